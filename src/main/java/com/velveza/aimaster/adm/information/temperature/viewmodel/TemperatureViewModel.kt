/*
 * Builds the rows of a temperature screen from three concurrent requests: system and CPU
 * temperature, per-disk data, and disk box contents. loadTemperature starts the work on the IO
 * dispatcher, and loadTemperatureRows waits for all three results before it looks at any of them.
 * The results are then checked in a fixed order: system, disks, then boxes. The first LoadFailure
 * in that order is published and ends the load, so later results are dropped. Otherwise one
 * LoadSuccess holding section and message rows is published, and every update to the shared live
 * data is made on the Main dispatcher.
 */
package com.velveza.aimaster.adm.information.temperature.viewmodel

import com.velveza.aimaster.R
import com.velveza.aimaster.adm.information.nas.data.NasInformationContent
import com.velveza.aimaster.adm.information.temperature.data.Disk
import com.velveza.aimaster.adm.information.temperature.data.DiskBox
import com.velveza.aimaster.adm.information.temperature.data.DiskBoxContent
import com.velveza.aimaster.adm.information.temperature.data.DiskInformation
import com.velveza.aimaster.adm.information.temperature.data.DiskMessageData
import com.velveza.aimaster.adm.information.temperature.data.DiskSmartInformationData
import com.velveza.aimaster.adm.information.temperature.data.MessageData
import com.velveza.aimaster.adm.information.temperature.data.SectionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.information.model.SystemInformationModel
import kotlinx.coroutines.launch
import unnamed.AnyThreadLiveData
import unnamed.LoadFailure
import unnamed.LoadSuccess

class TemperatureViewModel : ViewModel() {

    /** What the screen observes: LoadSuccess(rows) or the LoadFailure that ended the load. */
    private val mutableTemperature by lazy { AnyThreadLiveData() }
    /**
     * Returns the lazily created holder, so observers and all updates made by the load share one
     * instance.
     */
    val temperature: AnyThreadLiveData get() = mutableTemperature

    private val systemInformationModel by lazy { SystemInformationModel() }

    /** Each call starts a new load in the view model's scope. */
    fun loadTemperature() {
        viewModelScope.launch(Dispatchers.IO) { loadTemperatureRows() }
    }

    /**
     * The three requests run as children of this scope, so if one of them throws, the others are
     * cancelled and the exception reaches the launching coroutine; return@coroutineScope ends the
     * whole load.
     */
    private suspend fun loadTemperatureRows() = coroutineScope {
        val systemTemperatureJob = async { systemInformationModel.getSystemTemperatureInfo() }
        val diskInformationJob = async { systemInformationModel.getDiskInfo() }
        val diskBoxInfoJob = async { systemInformationModel.getDiskBoxInfo() }

        // All three requests are awaited before any result is evaluated
        val systemTemperatureData = systemTemperatureJob.await()
        val diskInformationData = diskInformationJob.await()
        val diskBoxInfoData = diskBoxInfoJob.await()

        val systemTemperature: String?
        val cpuTemperature: String?
        when(systemTemperatureData) {
            is LoadSuccess -> {
                // Assumes a successful system result always carries NasInformationContent; any
                // other type throws here.
                val nasInformationContent = systemTemperatureData.data as NasInformationContent
                systemTemperature = nasInformationContent.systemTemperature
                cpuTemperature = nasInformationContent.cpuTemperature
            }
            is LoadFailure -> {
                // Publishing this failure ends the load, so the disk and box results are not used
                // even if they succeeded.
                withContext(Dispatchers.Main) {
                    temperature.update(systemTemperatureData)
                }
                return@coroutineScope
            }
            else -> {
                // A result that is neither LoadSuccess nor LoadFailure does not stop the load; it
                // only leaves these values null.
                systemTemperature = null
                cpuTemperature = null
            }
        }

        val disks: Collection<Disk>?
        when(diskInformationData) {
            is LoadSuccess -> {
                val diskSmartInformationData = diskInformationData.data as DiskSmartInformationData
                disks = diskSmartInformationData.disks
            }
            is LoadFailure -> {
                withContext(Dispatchers.Main) {
                    temperature.update(diskInformationData)
                }
                return@coroutineScope
            }
            else -> disks = null
        }

        val diskBoxInfoList: Collection<DiskBox>?
        when(diskBoxInfoData) {
            is LoadSuccess -> {
                val diskBoxInfoContent = diskBoxInfoData.data as DiskBoxContent
                diskBoxInfoList = diskBoxInfoContent.diskBoxList
            }
            is LoadFailure -> {
                withContext(Dispatchers.Main) {
                    temperature.update(diskBoxInfoData)
                }
                return@coroutineScope
            }
            else -> diskBoxInfoList = null
        }

        val list = ArrayList<Any>()
        list.add(SectionData(R.string.system_temperature))
        // The system row is left out when the value is null or empty, but the CPU row below is
        // always added: "45" becomes "45°C" and null becomes "--".
        if (!systemTemperature.isNullOrEmpty()) {
            list.add(MessageData(R.string.temperature, systemTemperature + "°C"))
        }
        val cpuTemperatureTemp = (cpuTemperature?.plus("°C")) ?: "--"
        list.add(MessageData(R.string.cpu_temperature, cpuTemperatureTemp))
        list.add(SectionData(R.string.drive_temperature))

        // Each disk is paired with the first box that lists a disk with the same did, or with null
        // if no box does or the box list is null; rows keep the order of disks.
        disks?.forEach { disk ->
            val diskBoxInfo = diskBoxInfoList?.firstOrNull { diskBox ->
                diskBox.disks.any { it.did == disk.did }
            }
            list.add(DiskMessageData(DiskInformation(disk, diskBoxInfo)))
        }

        // The finished list is published in a single update, so observers never see a partial
        // list.
        withContext(Dispatchers.Main) {
            temperature.update(LoadSuccess(list))
        }
    }
}
