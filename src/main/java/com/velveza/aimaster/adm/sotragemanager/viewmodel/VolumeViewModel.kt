/*
 * Keeps a volume and disk-box screen's state, polls the storage repository and reports the outcome
 * of each user action. Each public method launches a coroutine in viewModelScope, calls the
 * repository, then switches to the main dispatcher to push the ApiResult into one of several
 * lazily created flows. pollingList has to run before diskBoxes is read, and selectedVolume has to
 * be assigned before ejectDiskBox is called. The polling loops end when viewModelScope is
 * cancelled or when a request fails.
 */
package com.velveza.aimaster.adm.sotragemanager.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.sotragemanager.data.DiskBox
import com.velveza.aimaster.adm.sotragemanager.data.DiskBoxContent
import com.velveza.aimaster.adm.sotragemanager.data.VolumeData
import com.velveza.aimaster.adm.sotragemanager.data.VolumeInformation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.PlainSharedFlow

class VolumeViewModel : ViewModel() {

    /**
     * Each flow is created only on first access; the list flows replay one value, so a collector
     * that subscribes late still gets the most recent result.
     */
    private val volumeListLazy = lazy {
        MutableSharedFlow<ApiResult>(1)
    }

    private val failureMessageLazy = lazy {
        PlainSharedFlow<ApiResult>()
    }

    private val infoMessageLazy = lazy {
        PlainSharedFlow<ApiResult>()
    }

    private val warningMessageLazy = lazy {
        PlainSharedFlow<ApiResult>()
    }

    private val errorMessageLazy = lazy {
        PlainSharedFlow<ApiResult>()
    }

    private val myArchiveListLazy = lazy {
        MutableSharedFlow<ApiResult>(1)
    }

    private val successMessageLazy = lazy {
        PlainSharedFlow<ApiResult>()
    }

    /**
     * Set only by pollingList from the latest successful box-list response; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var diskBoxes: List<DiskBox>
        private set

    lateinit var selectedVolume: VolumeData

    fun ejectDiskBox(boxName: String) {
        // selectedVolume is read on the calling thread before launch, so reassigning it later does
        // not change the target of a request already running.
        val volumeData = selectedVolume
        viewModelScope.launch {
            // A non-positive boxId selects the request by name; for example, boxId 0 uses boxName,
            // while boxId 7 uses the id.
            val result = if (volumeData.boxId <= 0) {
                repository.ejectDiskBox(boxName)
            } else {
                repository.ejectDiskBox(volumeData.boxId)
            }
            withContext(Dispatchers.Main) {
                failureMessageLazy.value.post(result)
            }
        }
    }

    /**
     * Every call starts a separate loop, so calling this twice makes two loops that poll in
     * parallel.
     */
    fun pollingDiskList() {
        viewModelScope.launch {
            if (this.isActive) {
                var result: ApiResult = repository.getDiskList()
                while (true) {
                    withContext(Dispatchers.Main) {
                        // The result is emitted before the failure check, so a Failure reaches
                        // collectors as the last value before the loop stops.
                        volumeListLazy.value.emit(result)
                    }
                    if (result is Failure) {
                        break
                    }
                    // Waits 2000 ms between requests.
                    delay(2000)
                    if (this.isActive) {
                        result = repository.getDiskList()
                    } else {
                        break
                    }
                }
            }
        }
    }

    fun pollingList() {
        viewModelScope.launch {
            if (this.isActive) {
                var result: ApiResult = repository.getDiskBoxList()
                while (true) {
                    // A new list is built on each pass, so deferred results never carry over from
                    // one cycle to the next.
                    val deferredInnerList: MutableList<Deferred<ApiResult>> = mutableListOf()
                    when (result) {
                        is DataResult<*> -> {
                            val diskBoxContent = result.data as DiskBoxContent
                            // Replaces the cached boxes on every successful pass.
                            diskBoxes = diskBoxContent.diskBoxList
                        }
                        is Failure -> {
                            val source = result
                            // The Failure is rebuilt from only its code and message before it is
                            // emitted.
                            val failure = Failure(source.code, source.message)
                            withContext(Dispatchers.Main) {
                                myArchiveListLazy.value.emit(failure)
                            }
                            return@launch
                        }
                    }

                    // The two requests run concurrently inside the launched coroutine, and
                    // awaitAll waits for both of them.
                    deferredInnerList.add(async {
                        getVolumeListData()
                    })

                    deferredInnerList.add(async {
                        getMyArchiveListData()
                    })

                    // Results are merged in the order they were added, volume data first; for
                    // example, 3 volumes and 2 archives give one list of 5 with the volumes
                    // leading.
                    val volumeList = ArrayList<VolumeData>()
                    // The first failed request stops polling and is reported instead of the list
                    deferredInnerList.awaitAll().forEach { data ->
                        when (data) {
                            is DataResult<*> -> volumeList.addAll(data.data as Collection<VolumeData>)
                            is Failure -> {
                                withContext(Dispatchers.Main) {
                                    myArchiveListLazy.value.emit(Failure(data.code, data.message))
                                }
                                return@launch
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        myArchiveListLazy.value.emit(DataResult(volumeList))
                    }
                    delay(2000)
                    // The next pass begins only after a full cycle has emitted and the delay has
                    // elapsed.
                    if (this.isActive) {
                        result = repository.getDiskBoxList()
                    } else {
                        break
                    }
                }
            }
        }
    }

    /**
     * The remount result, success or failure, goes to the warning flow.
     */
    fun remountMyArchive(id: Int, password: String) {
        viewModelScope.launch {
            val result = repository.remountMyArchive(id, password)
            withContext(Dispatchers.Main) {
                warningMessageLazy.value.post(result)
            }
        }
    }

    /**
     * The archive removal result goes to the error flow.
     */
    fun removeMyArchive(id: Int, password: String) {
        viewModelScope.launch {
            val result = repository.destroyMyArchive(id, password)
            withContext(Dispatchers.Main) {
                errorMessageLazy.value.post(result)
            }
        }
    }

    fun removeVolume(id: Int, password: String) {
        viewModelScope.launch {
            val result = repository.destroyVolume(id, password)
            // On error 50193 the volume's WORM list is fetched and reported instead
            if (result is Failure && result.code == 50193) {
                // This inner result shadows the outer one; only the information request's result
                // is used in this branch.
                when (val result = repository.getVolumeInformation(id)) {
                    is DataResult<*> -> {
                        withContext(Dispatchers.Main) {
                            // A WORM list of ["a", "b"] is posted as "a; b", and a null list is
                            // posted as an empty string.
                            successMessageLazy.value.post(
                                DataResult(
                                    (result.data as VolumeInformation).wormList?.joinToString(
                                        separator = "; "
                                    ) ?: ""
                                )
                            )
                        }
                    }
                    is Failure -> {
                        withContext(Dispatchers.Main) {
                            successMessageLazy.value.post(result)
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    errorMessageLazy.value.post(result)
                }
            }
        }
    }

    /**
     * The unmount result goes to the info flow.
     */
    fun unmountMyArchive(id: Int, password: String) {
        viewModelScope.launch {
            val result = repository.unmountMyArchive(id, password)
            withContext(Dispatchers.Main) {
                infoMessageLazy.value.post(result)
            }
        }
    }

}
