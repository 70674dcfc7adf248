/*
 * Holds the volume screen's state for the storage manager. Two coroutine loops on the IO
 * dispatcher refresh the volume, MyArchive and disk data into StateFlows every 5 seconds. The
 * volume loop reads diskBoxes, which only the disk loop writes, so box types fall back to "sata"
 * until the disk loop has loaded boxes. Each one-shot action posts its raw repository result to a
 * fixed LiveData, so observers must tell success from failure by the result type.
 */
package com.velveza.aimaster.adm.sotragemanager.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.sotragemanager.data.DiskBox
import com.velveza.aimaster.adm.sotragemanager.data.DiskBoxContent
import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveInformation
import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveListContent
import com.velveza.aimaster.adm.sotragemanager.data.VolumeData
import com.velveza.aimaster.adm.sotragemanager.data.VolumeListContent
import com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.ViewModelProviderHelper.postFailure

open class VolumeViewModel : ViewModel() {
	var selectedVolume: VolumeData? = null
	private var pollingListJob: Job? = null
	private var pollingDiskListJob: Job? = null
	private val volumeListLazy = lazy { MutableStateFlow<ApiResult?>(null) }
	/**
	 * The lazy is read right away, so the flow exists from construction; null means no poll has
	 * finished yet.
	 */
	val volumeList = volumeListLazy.value
	private val myArchiveListLazy = lazy { MutableStateFlow<ApiResult?>(null) }
	val myArchiveList = myArchiveListLazy.value
	// The disk list the volume screen reads to show its create item when a disk is free; pollingDiskList fills it.
	val diskList = MutableStateFlow<ApiResult?>(null)
	private val errorMessageLazy = lazy { MutableLiveData<ApiResult>() }
	val errorMessage = errorMessageLazy.value
	private val successMessageLazy = lazy { MutableLiveData<ApiResult>() }
	val successMessage = successMessageLazy.value
	private val warningMessageLazy = lazy { MutableLiveData<ApiResult>() }
	val warningMessage = warningMessageLazy.value
	private val infoMessageLazy = lazy { MutableLiveData<ApiResult>() }
	val infoMessage = infoMessageLazy.value
	private val failureMessageLazy = lazy { MutableLiveData<ApiResult>() }
	val failureMessage = failureMessageLazy.value
	private val repositoryLazy = lazy { StorageManagerModel() }
	/**
	 * The disk loop writes this and both list builders read it to match boxes by name. It stays
	 * empty until the first successful getDiskBoxList.
	 */
	var diskBoxes: List<DiskBox> = emptyList()

	val getRepository get() = (repositoryLazy.value)

	// Restarts the periodic refresh of the volume and MyArchive lists
	fun pollingList() {
		// Cancelling the old job first means repeated calls leave only one loop running.
		pollingListJob?.cancel()
		pollingListJob = viewModelScope.launch(Dispatchers.IO) {
			while (isActive) {
				// The delay comes after the fetches, so the first refresh happens at once. Volumes
				// are fetched before MyArchives on every pass.
				volumeList.value = getVolumeListData()
				myArchiveList.value = getMyArchiveListData()
				delay(5000)
			}
		}
	}
	// Restarts the periodic refresh of the disk box list
	fun pollingDiskList(){
		pollingDiskListJob?.cancel()
		pollingDiskListJob = viewModelScope.launch(Dispatchers.IO) {
			while (isActive) {
				val result = getRepository.getDiskBoxList()
				// diskList is updated whatever the result is, but diskBoxes changes only on a
				// DataResult. A failed box fetch keeps the previous boxes.
				diskList.value = getRepository.getDiskList()
				if (result is DataResult) {
					diskBoxes = (result.data as DiskBoxContent).diskBoxList
				}
				delay(5000)
			}
		}
	}
	fun ejectDiskBox(boxName: String?) {
		// With no selected volume, error code 53031 is posted and no coroutine is launched.
		val volume = selectedVolume ?: run {
			postFailure(53031, "", failureMessage)
			return
		}
		viewModelScope.launch(Dispatchers.IO) {
			// A positive boxId ejects by id; otherwise the box is ejected by name. For example,
			// boxId 0 with a null boxName calls ejectDiskBox("").
			failureMessage.postValue(if (volume.boxId > 0) getRepository.ejectDiskBox(volume.boxId) else getRepository.ejectDiskBox(boxName ?: ""))
		}
	}
	fun removeMyArchive(id: Int, password: String) {
		viewModelScope.launch(Dispatchers.IO) {
			successMessage.postValue(getRepository.destroyMyArchive(id, password))
		}
	}

	private suspend fun getVolumeListData(): ApiResult = getRepository.run {
		when (val result = getVolumeList()) {
			is DataResult -> {
				// mapNotNull drops null entries from the repository list.
				val list = (result.data as VolumeListContent).volumes.mapNotNull { volume ->
					volume?.let {
						val diskBox = diskBoxes.find { it.boxName == volume.boxName }
						val boxType = diskBox?.type ?: "sata"
						// For example, a volume on box "B1" of type "usb" at port 2 gets boxName
						// "B1-2". For any other type boxName is null. A box not found in diskBoxes
						// counts as "sata".
						val portController =
							if (boxType == "usb") "${volume.boxName}-${volume.port}"
							else null
						VolumeData(
							id = it.vid,
							boxId = it.boxId,
							raidLevel = it.level,
							status = it.state,
							capacity = it.capacity,
							used = it.used,
							volumeType = "volume",
							boxName = portController,
							diskBoxSource = boxType,
							volume = it
						)
					}
				}

				DataResult(list)
			}
			is Failure -> Failure(result.code, result.message)
		}

	}
	private suspend fun getMyArchiveListData(): ApiResult = getRepository.run {
		when (val result = getMyArchiveList()) {
			is DataResult -> {
				val list = (result.data as MyArchiveListContent).archives.mapNotNull {
					myArchive ->
					myArchive?.let {
						// Archives whose information cannot be loaded are left out of the list
						val information = getMyArchiveInformation(myArchive.aid)
						if (information is DataResult) {
							// Capacity and used come from the per-archive information, not from
							// the list entry.
							val data = information.data as MyArchiveInformation
							val diskBox = diskBoxes.find { it.boxName == myArchive.boxName }
							val boxType = diskBox?.type ?: "sata"
							val portController =
								if(boxType == "usb") "${myArchive.boxName}-${myArchive.port}"
								else null
							VolumeData(
								id = myArchive.aid,
								boxId = myArchive.boxId,
								status = myArchive.state,
								capacity = data.capacity,
								used = data.used,
								volumeType = "myArchive",
								boxName = portController,
								diskBoxSource = boxType,
								myArchive = data
							)
						} else null
					}
				}
				DataResult(list)
			}
			is Failure -> Failure(result.code, result.message)
		}
	}

	fun removeVolume(id: Int, password: String){
		viewModelScope.launch(Dispatchers.IO) {
			warningMessage.postValue(getRepository.destroyVolume(id, password))
		}
	}
	fun unmountMyArchive(id: Int, password: String?) {
		viewModelScope.launch(Dispatchers.IO) {
			// A null password is sent as an empty string.
			infoMessage.postValue(getRepository.unmountMyArchive(id, password ?: ""))
		}
	}

	fun remountMyArchive(id: Int, password: String?) {
		viewModelScope.launch(Dispatchers.IO) {
			// Like the other actions, the result is posted whether it is a success or a failure.
			errorMessage.postValue(getRepository.remountMyArchive(id, password ?: ""))
		}
	}
}
