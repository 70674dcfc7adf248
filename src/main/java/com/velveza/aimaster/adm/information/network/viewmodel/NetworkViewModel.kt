/*
 * Loads a device's network interfaces and its WAN IP in parallel on the IO dispatcher, then
 * flattens them into an ordered list of section and label/value rows that is posted through a live
 * data holder. The interface fetch and the WAN lookup run as two async tasks. A non-data result
 * from either is posted unchanged and ends the load, so observers receive either that result or a
 * DataResult wrapping the row list. When the stored login info already has a WAN IP, the network
 * lookup for it is skipped.
 */
package com.velveza.aimaster.adm.information.network.viewmodel

import com.velveza.aimaster.R
import com.velveza.aimaster.adm.information.model.SystemInformationModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.velveza.aimaster.adm.information.network.data.NetworkInformation
import com.velveza.aimaster.adm.information.network.data.LanSectionData
import com.velveza.aimaster.adm.information.network.data.MessageData
import com.velveza.aimaster.adm.information.network.data.NetworkData
import com.velveza.aimaster.adm.information.network.data.SectionData
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.AnyThreadLiveData

class NetworkViewModel : ViewModel() {
    private val reviveHelper by lazy {
        LoginSession.reviveHelper
    }

    private val repository: SystemInformationModel by lazy {
        SystemInformationModel()
    }

    private val mutableNetworkInformation by lazy {
        AnyThreadLiveData()
    }
    /**
     * Observers read results here. Each call to loadNetworkInformation posts its own result.
     */
    val networkInformation: AnyThreadLiveData get() = mutableNetworkInformation

    fun loadNetworkInformation() {
        viewModelScope.launch(Dispatchers.IO) { loadNetworkRows() }
    }

    private suspend fun loadNetworkRows() = coroutineScope {
        // Both async tasks start at once, so the interface request and the WAN lookup overlap.
        val networkInterfacesResult = async { repository.fetchNetworkInterfaces() }
        val wanIpResult = async {
            // A missing login or a missing wanIp both become the empty string, which selects the
            // network fetch.
            val savedWanIp = LoginSession.currentLoginInfo?.wanIp ?: ""

            if (savedWanIp.isNotEmpty()) {
                DataResult(LoginSession.currentLoginInfo?.wanIp ?: "")
            } else {
                repository.fetchWanIp()
            }
        }

        val interfacesData = networkInterfacesResult.await()
        // The WAN task is not awaited on this path, but coroutineScope still waits for it to
        // finish before the early return completes.
        if (interfacesData is Failure) {
            withContext(Dispatchers.Main) {
                mutableNetworkInformation.postValue(interfacesData)
            }

            return@coroutineScope
        }


        // The cast assumes that any result other than Failure is a DataResult holding
        // NetworkInformation.
        val networkInformation = (interfacesData as DataResult).data as NetworkInformation
        val wanIpData = wanIpResult.await()

        // An empty WAN string keeps whatever wanIp the interface response already carried. Any
        // other result type is posted as-is.
        if (wanIpData is DataResult) {
            val wanIp = wanIpData.data as String
            if (wanIp.isNotEmpty()) {
                networkInformation.wanIp = wanIp
            }
        } else {
            withContext(Dispatchers.Main) {
                mutableNetworkInformation.postValue(wanIpData)
            }

            return@coroutineScope
        }

        val networkInformationList = mutableListOf<NetworkData>()

        networkInformationList.add(SectionData(R.string.network_information))

        // WAN IP
        val savedWanIp = networkInformation.wanIp
        // "--" is the placeholder for every missing value in the rows below.
        val wanIp: String = if (savedWanIp.isNullOrEmpty()) "--" else savedWanIp
        networkInformationList.add(MessageData(R.string.wan_ip, wanIp))

        // DNS
        var dns: String
        val trimmedDns = networkInformation.dns?.trim()?.replace(" ", "\n")
        val dns2 = networkInformation.dns2

        if (trimmedDns.isNullOrEmpty()) {
            dns = "--"
        } else {
            dns = trimmedDns

            // dns2 is appended only when a primary DNS exists. Otherwise it is dropped and "--" is
            // shown.
            if (!dns2.isNullOrEmpty()) {
                dns += "\n$dns2"
            }
        }

        networkInformationList.add(MessageData(R.string.dns_short, dns))

        // Gateway
        var gateway: String = if (networkInformation.gatewayIp.isNullOrEmpty()) {
            "--"
        } else {
            "${networkInformation.gatewayIp} (${networkInformation.gateway ?: "--"})"
        }

        // The row reads as the gateway IP followed by the gateway name in parentheses, with "--"
        // standing in for a missing name.
        networkInformationList.add(MessageData(R.string.gateway, gateway))

        // Network Interfaces
        with (networkInformation.networkInterfaces) {
            // Each interface adds a header row, then IPv4, IPv6 and MAC rows. A link aggregation
            // row follows only when that mode is set.
            forEach { networkInterface ->
                val name = networkInterface.name?.uppercase() ?: "Lan"

                networkInformationList.add(LanSectionData(name))

                val interfaceIpv4 = networkInterface.ipv4
                val ipv4: String = if (interfaceIpv4.isNullOrEmpty()) "--" else interfaceIpv4
                networkInformationList.add(MessageData(R.string.ipv4, ipv4))

                var ipv6: String = ""
                if (networkInterface.ipv6.isNullOrEmpty()) {
                    ipv6 = "--"
                } else {
                    ipv6 = networkInterface.ipv6 ?: "--"
                    // Comma-separated IPv6 addresses each go on their own line, so "a,b" becomes
                    // "a,\nb".
                    ipv6 = ipv6.replace(",", ",\n")
                }

                networkInformationList.add(MessageData(R.string.ipv6, ipv6))

                val interfaceMac = networkInterface.mac
                val mac: String = if (interfaceMac.isNullOrEmpty()) "--" else interfaceMac

                networkInformationList.add(MessageData(R.string.mac, mac))

                if (!networkInterface.linkAggregateMode.isNullOrEmpty()) {
                    networkInformationList.add(MessageData(R.string.link_aggregate_mode
                        , networkInterface.linkAggregateMode ?: ""))
                }
            }
        }

        withContext(Dispatchers.Main) {
            // The row order is the insertion order above: section header, WAN, DNS, gateway, then
            // one block per interface.
            mutableNetworkInformation.postValue(DataResult(networkInformationList))
        }
    }
}
