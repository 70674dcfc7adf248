package com.velveza.aimaster.adm.defender.adm500.trusted.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import unnamed.AppUtils
import unnamed.ViewModelProviderHelper

class TrustedListAddViewModel : ViewModel() {
    val resultStateLazy = lazy { MutableLiveData<Any?>() }
    val resultState: MutableLiveData<Any?> get() = resultStateLazy.value
    val errorStateLazy = lazy { MutableLiveData<Any?>() }
    val errorState: MutableLiveData<Any?> get() = errorStateLazy.value
    /** One IpData per entry type (0 single IP, 1 range, 2 mask), so each type keeps its own input. */
    val ipMapLazy = lazy { mutableMapOf(0 to IpData(ruleType = 0), 1 to IpData(ruleType = 1), 2 to IpData(ruleType = 2)) }
    val ipDataLazy = lazy { AdmDefenderModel() }

    /** Same numbering as AdmDefenderDefine: 0 is a single IP, 1 is a range, 2 is a mask. */
    @JvmField
    var selectedIndex: Int = 0
    var selectedType: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }

    /** Null when the map holds no entry for selectedIndex; callers treat that as missing input. */
    fun currentIpData(): IpData? = ipMapLazy.value[selectedIndex]

    /** Applies the entry for the current type; a missing entry posts 9301 and sends nothing. */
    fun applySettings() {
        val data = currentIpData()
        if (data != null) applySettings(data) else ViewModelProviderHelper.postError(9301, "settings is missing!", errorStateLazy.value)
    }

    /** Publishes whether the current entry is valid for its type; never throws. */
    fun validate() {
        val ip = currentIpData()?.ip ?: ""
        val second = currentIpData()?.ip2 ?: ""
        val valid = when (selectedIndex) {
            0 -> AppUtils.isIpv4Address(ip) || AppUtils.isIpv6Address(ip)
            1 -> (AppUtils.isIpv4Address(ip) || AppUtils.isIpv6Address(ip)) &&
                (AppUtils.isIpv4Address(second) || AppUtils.isIpv6Address(second)) &&
                AppUtils.isIpv4Address(ip) == AppUtils.isIpv4Address(second)
            2 -> (AppUtils.isIpv4Address(ip) || AppUtils.isIpv6Address(ip)) && if (AppUtils.isIpv4Address(ip)) {
                isValidMask(second)
            } else {
                (second.toIntOrNull() ?: -1) in 0..128
            }
            else -> false
        }
        resultStateLazy.value.setValue(valid)
    }

    /** A dotted IPv4 netmask: four octets whose bits are ones then zeros (255.255.255.0 passes, 255.0.255.0 fails). */
    fun isValidMask(mask: String): Boolean {
        val parts = mask.split(".")
        if (parts.size != 4) return false
        var bits = 0L
        for (part in parts) {
            val n = part.toIntOrNull() ?: return false
            if (n !in 0..255) return false
            bits = (bits shl 8) or n.toLong()
        }
        val inverted = bits.inv() and 0xFFFFFFFFL
        return inverted and (inverted + 1) == 0L
    }

    /**
     * Fire-and-forget: the result reaches the error handler, never the caller, and is dropped if
     * the ViewModel is cleared before the request returns.
     */
    fun applySettings(settings:IpData){
        viewModelScope.launch {
            val reqUi2=
                ipDataLazy.value.addTrustedListIp(settings)

            // Publish the result on the main thread
            withContext(Dispatchers.Main) {
                        errorStateLazy.value.setValue(reqUi2)
            }
        }
    }

}
