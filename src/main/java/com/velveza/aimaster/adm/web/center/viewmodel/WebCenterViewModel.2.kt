/*
 * Verifies the app setup and, when it passes, restores the built-in settings. checkSetting runs on
 * the IO dispatcher and stores the check result in secondStateFlow. Only on a true result does it
 * call recoverSettings, which posts the repository's result to firstStateFlow on the main thread.
 */
package com.velveza.aimaster.adm.web.center.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.web.center.data.AppListContent
import com.velveza.aimaster.adm.web.center.model.WebCenterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

internal class WebCenterViewModel : ViewModel() {
    /** lazy.value仅被初始化一次 */
    private val firstState by lazy { MutableStateFlow<Any?>(null) }

    /**
     * Reading the lazy delegate here forces it at construction, so the public flow is the same
     * instance the private writes go to.
     */
    val firstStateFlow = firstState

    /** lazy.value仅被初始化一次 */
    private val secondState by lazy { MutableStateFlow<Any?>(null) }

    val secondStateFlow = secondState

    /** lazy.value仅被初始化一次 */
    private val thirdState by lazy { MutableStateFlow<Any?>(null) }

    val thirdStateFlow = thirdState

    /** lazy.value仅被初始化一次 */
    private val fourthState by lazy { MutableStateFlow<Any?>(null) }

    val fourthStateFlow = fourthState

    /** lazy.value仅被初始化一次 */
    private val repository by lazy { WebCenterModel() }

    /**
     * 检测App 设置是否正常
     */
    private suspend fun checkAppIsEnable() =
        when (val ir = repository.getAppList()) {
            is DataResult -> {
                val appListContent = ir.data as AppListContent
                val array = appListContent.appList
                // Entries whose packageName equals "php" in any letter case form one group;
                // entries with null names fall into the other group.
                val phpAppList =
                    array.filter {
                        it.packageName?.equals(
                            "php",
                            ignoreCase = true,
                        ) == true
                    }
                val otherAppList = array.filter { !phpAppList.contains(it) }
                val activatedPhp = phpAppList.firstOrNull { it.installed && it.enabled }
                val activatedOther = otherAppList.firstOrNull { it.installed && it.enabled }

                // True only if both groups have an installed, enabled entry; for example, an
                // enabled php app with only disabled others gives false. Failures pass through
                // unchanged.
                DataResult(activatedPhp != null && activatedOther != null)
            }

            is Failure -> ir
        }

    /**
     * 还原配置
     */
    private suspend fun recoverSettings() {
        val ir = repository.inheritBuiltinSettings()
        withContext(Dispatchers.Main) {
            firstState.value = ir
        }
    }

    /**
     * 检测App 设置是否正常
     */
    fun checkSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = checkAppIsEnable()
            secondState.value = result
            // A Failure or a false check leaves firstStateFlow untouched.
            if (result is DataResult && result.data == true) {
                recoverSettings()
            }
        }
    }
}
