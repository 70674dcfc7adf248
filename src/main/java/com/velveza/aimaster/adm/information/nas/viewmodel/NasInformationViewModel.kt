/*
 * Loads NAS system information off a shared model and turns it into display rows for a list
 * screen. loadNasInformationList starts a coroutine that fetches the data, then either builds the
 * row list or passes the failure through, and publishes the outcome on the information LiveData.
 * getListOfNasInformation fixes both the row order and the placeholder text for missing values, so
 * the screen only renders what it receives.
 */
package com.velveza.aimaster.adm.information.nas.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.information.model.SystemInformationModel
import com.velveza.aimaster.adm.information.nas.data.MemoryMessageData
import com.velveza.aimaster.adm.information.nas.data.MessageData
import com.velveza.aimaster.adm.information.nas.data.NasInformationContent
import com.velveza.aimaster.adm.information.nas.data.SectionData
import com.velveza.aimaster.adm.information.nas.data.UptimeMessageData
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.DateTimeFormats
import unnamed.Failure
import unnamed.NumberParser

/**
 * Placeholder text shown in a row whenever a field has no usable value.
 */
private const val NOT_AVAILABLE = "--"

class NasInformationViewModel : ViewModel() {

    // Message notification
    private val _information = MutableLiveData<ApiResult>()
    /**
     * Read-only view of the private mutable holder, so only this class can publish results.
     */
    val information: LiveData<ApiResult>
        get() = _information

    /**
     * Created on first use, which is the first call to loadNasInformationList.
     */
    private val defaultFactory by lazy { SystemInformationModel() }

    // network
    fun loadNasInformationList() {
        viewModelScope.launch {
            // A successful fetch is mapped into rows before publishing, while a Failure is
            // published unchanged so the observer can show its message.
            when (val apiResult = defaultFactory.fetchInformation()) {
                is DataResult -> {
                    val it = apiResult.data
                    getListOfNasInformation(it as NasInformationContent).let { results ->
                        withContext(Dispatchers.Main) {
                            // LiveData.value may only be set on the main thread, so publishing
                            // switches to Dispatchers.Main.
                            _information.value = DataResult(results)
                        }
                    }
                }

                is Failure -> {
                    withContext(Dispatchers.Main) {
                        _information.value = apiResult
                    }
                }
            }

        }
    }

    /**
     * Builds two sections, host then hardware, and each section header is followed by its message
     * rows. The order of the add calls is the order shown on screen.
     */
    private fun getListOfNasInformation(nas: NasInformationContent): List<Any> {
        // The time row multiplies nas.time by 1000, treating it as seconds, so 60 becomes 60000
        // milliseconds. The OS row falls back to the login session's version and then to the
        // placeholder. Time zone, AID, CPU and serial also show the placeholder for an empty
        // string, but BIOS and model show it only for null. Fan speeds ["1200", "900"] become
        // "1200RPM / 900RPM", and an empty list shows the placeholder.
        val list = ArrayList<Any>()

        // host information
        list.add(SectionData(R.string.host_information))

        // serverName
        list.add(
            MessageData(
                R.string.adm,
                LoginSession.currentLoginInfo?.serverName ?: NOT_AVAILABLE
            )
        )

        // operation
        list.add(
            MessageData(
                R.string.operating_system,
                nas.os ?: LoginSession.currentNasInfo?.version ?: NOT_AVAILABLE
            )
        )

        // bios
        list.add(MessageData(R.string.bios, nas.bios ?: NOT_AVAILABLE))

        // time
        list.add(
            MessageData(
                R.string.time,
                DateTimeFormats.formatDateTimeWithOffset(nas.dateFormat, nas.timeFormat, 0, nas.time * 1000, 0)
            )
        )

        // time zone
        list.add(MessageData(R.string.time_zone, nas.timezone?.ifEmpty { NOT_AVAILABLE } ?: NOT_AVAILABLE))

        // uptime
        list.add(UptimeMessageData(R.string.uptime, NumberParser.parseLong(nas.uptime)))

        // aid
        list.add(MessageData(R.string.aid, nas.aid?.ifEmpty { NOT_AVAILABLE } ?: NOT_AVAILABLE))

        // hardware information
        list.add(SectionData(R.string.hardware_information))

        // model information
        list.add(MessageData(R.string.model, nas.model ?: NOT_AVAILABLE))

        // cpu information
        list.add(MessageData(R.string.cpu, nas.cpu?.ifEmpty { NOT_AVAILABLE } ?: NOT_AVAILABLE))

        // memory information
        list.add(MemoryMessageData(R.string.memory, nas.memory))

        // serial information
        list.add(MessageData(R.string.serial, nas.serial?.ifEmpty { NOT_AVAILABLE } ?: NOT_AVAILABLE))

        // fan speed information
        list.add(
            MessageData(
                R.string.fan_rpm, nas.fanSpeed?.ifEmpty { null }
                    ?.joinToString(separator = " / ", transform = { s -> s.plus("RPM") })
                    ?: NOT_AVAILABLE
            )
        )

        // The list is typed as Any, so its consumer must tell rows apart by their class.
        return list
    }
}
