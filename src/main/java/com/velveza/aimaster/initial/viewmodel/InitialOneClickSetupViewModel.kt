/*
 * Drives the one-click initial-setup screen through the InitialManager singleton: it turns the
 * current disk list into a RAID summary string, runs the setup request and polls the disk list.
 * Both background jobs run on the IO dispatcher in viewModelScope and switch to the main thread
 * only to set LiveData values. diskListContent starts as the manager's cached list, and each
 * changed poll replaces it. describeRaid then reads the replaced list.
 */
package com.velveza.aimaster.initial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.R
import com.velveza.aimaster.initial.InitialOneClickSetupActivity
import com.velveza.aimaster.initial.data.DiskListContent
import com.velveza.aimaster.initial.data.InitialSettings
import com.velveza.aimaster.initial.model.InitialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.ConfirmDialogs
import unnamed.DataResult
import unnamed.Failure
import unnamed.RaidLevels

class InitialOneClickSetupViewModel : ViewModel() {
    private val settingsLazy: Lazy<MutableLiveData<ApiResult>> = lazy { MutableLiveData<ApiResult>() }
    private val diskListLazy: Lazy<MutableLiveData<ApiResult>> = lazy { MutableLiveData<ApiResult>() }

    /** The one-click setup's result (the screen observes it). */
    @JvmField
    val diskList: MutableLiveData<ApiResult> = diskListLazy.value

    /** The disk list while it is polled: DataResult(DiskListContent) when it changed, or the Failure. */
    @JvmField
    val settings: MutableLiveData<ApiResult> = settingsLazy.value

    /** The disk list the screen shows: the one the setup manager read last, then each changed poll. */
    @JvmField
    var diskListContent: DiskListContent = InitialManager.getInstance().diskListContent

    /**
     * Builds the "RAID type : capacity" summary for RAID option 0, 1 or 2 over the main disks
     * (useMainDisks) or the M.2 disks; fewer than two disks always give single.
     */
    fun describeRaid(activity: InitialOneClickSetupActivity, raidLevelNumber: Int, useMainDisks: Boolean): String {
        val disks = if (useMainDisks) diskListContent.disks else diskListContent.md2Disks
        // A null disk list gives -1, so it takes the single branch, as a list of zero or one disk
        // does.
        val raidCount = disks?.size ?: -1
        val raidLevel = if (raidCount > 1) {
            when (raidLevelNumber) {
                0 -> "raid0"
                // Option 1 picks by disk count: 2 gives raid1, 3 raid5, 4 raid10, and 5 or more
                // raid6.
                1 -> if (raidCount == 2) "raid1" else if (raidCount == 3) "raid5" else if (raidCount == 4) "raid10" else "raid6"
                // Option 2 gives raid1 for two disks and raid5 for three or more. Option 0 gives
                // raid0 for any count from two up, and any other option number gives single.
                2 -> if (raidCount == 2) "raid1" else "raid5"
                else -> "single"
            }
        } else {
            "single"
        }
        // Capacity is worked out for the chosen level over the same disk list, so a null list is
        // passed along unchanged.
        val capacity = ConfirmDialogs.formatCapacity(activity, RaidLevels.usableCapacity(raidLevel, disks), 12)
        return activity.getString(R.string.fragment_raid_setting_concept_title) + " : " + RaidLevels.label(raidLevel) +
            ", " + activity.getString(R.string.fragement_storage_setting_title) + " : " + capacity
    }

    fun startInitial(
        serverName: String,
        account: String,
        password: String,
        useBtrfs: Boolean,
        useHardDisk: Boolean,
        storageType: Int
    ) {
        // Setup runs off the main thread. Its result, a success or a Failure, is published to
        // diskList once, with no retry.
        viewModelScope.launch(Dispatchers.IO) {
            val initialSettings = InitialSettings().apply {
                this.serverName = serverName
                this.account = account
                this.password = password
                this.useBtrfs = useBtrfs
                this.useHardDisk = useHardDisk
                this.storageType = storageType
            }
            InitialManager.getInstance().startOneClickInitial(initialSettings).apply {
                withContext(Dispatchers.Main) {
                    // LiveData.value may only be set on the main thread, hence the Main context;
                    // this@apply is the ApiResult the manager returned.
                    diskListLazy.value.value = this@apply
                }
            }
        }
    }

    fun pollingDiskList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Checks every two seconds until a Failure arrives or viewModelScope is cancelled;
            // each call starts its own loop.
            while (true) {
                when (val response = InitialManager.getInstance().checkDiskList()) {
                    is DataResult -> {
                        // Only publish when the disk list has changed
                        if (response.data != diskListContent) {
                            // Lists are compared with equals.
                            diskListContent = response.data as DiskListContent
                            withContext(Dispatchers.Main) {
                                settingsLazy.value.value = response
                            }
                        }
                        delay(2000L)
                    }
                    is Failure -> {
                        withContext(Dispatchers.Main) {
                            settingsLazy.value.value = response
                        }
                        // One failed check ends this loop; polling resumes only if pollingDiskList
                        // is called again.
                        return@launch
                    }
                }
            }
        }
    }

}
