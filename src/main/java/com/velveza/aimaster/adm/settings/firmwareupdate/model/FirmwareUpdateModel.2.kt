package com.velveza.aimaster.adm.settings.firmwareupdate.model

import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareUpdateSetting
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.FirmwareApi
import unnamed.Failure
import unnamed.ServiceFactory
import unnamed.getDefaultLocaleTag
import unnamed.isEqual
import unnamed.isVersionNewerWithSuffix
import unnamed.runScoped

/**
 * Each method wraps one firmware request and reports errors as ApiResult values instead of
 * throwing. Unexpected exceptions become Failure 9000.
 */
class FirmwareUpdateModel {
    suspend fun disableAutoUpdateSettings(): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            // A new service is built on every call from the current ipUrl2 and sid, so a changed
            // address or sid is picked up by the next call.
            val service = ServiceFactory.createServiceWithClient(
                url = reviveHelper.loginManager.ipUrl2,
                target = FirmwareApi::class.java,
                styleable = null
            )

            val sid = reviveHelper.loginManager.sid
            val apiResponse = service.setAutoUpdate(
                cmd = "disable",
                sid = sid
            )

            ResponseParserTool.parseDefault(response = apiResponse) {
                it
            }
        } catch (cause: Exception) {
            // Any exception from building the service, sending the request or parsing becomes
            // Failure 9000 with the exception message, which may be null.
            Failure(9000, cause.message)
        }

    suspend fun enableAutoUpdateSettings(settings: FirmwareUpdateSetting): ApiResult =
        try {
            val power_on_mode: String?
            val hour: String?
            val minute: String?
            val week: String?
            val day: String?
            val scheduleType = settings.scheduleType
            // These labels must match the ones getFirmwareUpdateSetting produces. Any other label
            // sends every schedule field as null.
            when (scheduleType) {
                "Power On" -> {
                    // Power-on mode sends only "startup"; the time and day fields stay null.
                    power_on_mode = "startup"
                    hour = null
                    minute = null
                    week = null
                    day = null
                }

                "Daily" -> {
                    power_on_mode = null
                    hour = settings.hour.toString()
                    minute = settings.minute.toString()
                    week = null
                    day = null
                }

                "Weekly" -> {
                    power_on_mode = null
                    hour = settings.hour.toString()
                    minute = settings.minute.toString()
                    // Selected days are joined in set iteration order, e.g. {"1", "3"} becomes
                    // "1,3".
                    week = settings.weeklySelectedSet.joinToString(",")
                    day = null
                }

                "Monthly" -> {
                    power_on_mode = null
                    hour = settings.hour.toString()
                    minute = settings.minute.toString()
                    week = null
                    day = settings.monthlySelectedSet.joinToString(",")
                }

                else -> {
                    power_on_mode = null
                    hour = null
                    minute = null
                    week = null
                    day = null
                }
            }

            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createServiceWithClient(
                url = reviveHelper.loginManager.ipUrl2,
                target = FirmwareApi::class.java,
                styleable = null
            )

            val sid = reviveHelper.loginManager.sid
            val apiResponse = service.applySchedule(
                cmd = "enable_and_apply_schedule",
                sid = sid,
                power_on_mode = power_on_mode,
                hour = hour,
                min = minute,
                week = week,
                day = day
            )

            // Both handlers pass their value through unchanged, so success and failure codes reach
            // the caller as parsed.
            ResponseParserTool.parseWithHandler(
                response = apiResponse,
                goodCodeHandler = { result: ApiResult ->
                    result
                },
                badCodeHandler = { failure: Failure ->
                    failure
                }
            )
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    suspend fun getDataAndTimeFormat(): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createServiceWithClient(
                url = reviveHelper.loginManager.ipUrl2,
                target = FirmwareApi::class.java,
                styleable = null
            )

            val sid = reviveHelper.loginManager.sid
            val apiResponse = service.getSetting(
                cmd = "get",
                sid = sid,
                share = "Timezone"
            )

            ResponseParserTool.parseDefault(response = apiResponse) { value: String ->
                val split = value.replace("-", "").split(":")
                Triple(
                    first = split[1].toInt(),
                    second = split[2].toInt(),
                    third = split[0].toInt()
                )
            }
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    suspend fun getFirmwareUpdateSetting(): ApiResult =
        try {
            // The date format is fetched first. If that fails, the failure is returned as is and
            // the settings request is never made.
            when (val result = getDataAndTimeFormat()) {
                is DataResult -> {
                    val dataFormat = result.data
                    val reviveHelper = LoginSession.reviveHelper

                    val service = ServiceFactory.createServiceWithClient(
                        url = reviveHelper.loginManager.ipUrl2,
                        target = FirmwareApi::class.java,
                        styleable = null
                    )

                    val sid = reviveHelper.loginManager.sid
                    val apiResponse = service.getSettings(
                        cmd = "get_settings",
                        sid = sid
                    )

                    ResponseParserTool.parseDefault(response = apiResponse) { value: FirmwareUpdateModelEtcApiResponse.GetSettings ->
                        val hour: Int
                        val minute: Int
                        val weekly_selected_set: Set<String>
                        val monthly_selected_set: Set<String>
                        val enabled = value.auto_update_enabled == "yes"
                        // Only an enabled flag of exactly "yes" with one of the four known
                        // schedule types gives a named schedule. Anything else reads as
                        // "Disabled".
                        val scheduleType =
                            if (enabled && value.auto_update_schedule_type == "power_on") {
                                "Power On"
                            } else if (enabled && value.auto_update_schedule_type == "daily") {
                                "Daily"
                            } else if (enabled && value.auto_update_schedule_type == "weekly") {
                                "Weekly"
                            } else if (enabled && value.auto_update_schedule_type == "monthly") {
                                "Monthly"
                            } else {
                                "Disabled"
                            }
                        // "Power On" and "Disabled" both take the else branch, so they report hour
                        // 0, minute 0 and empty sets.
                        when (scheduleType) {
                            "Daily" -> {
                                // A non-numeric hour or minute throws and ends up as Failure 9000.
                                hour = value.auto_update_daily.hour.toInt()
                                minute = value.auto_update_daily.min.toInt()
                                weekly_selected_set = emptySet()
                                monthly_selected_set = emptySet()
                            }

                            "Weekly" -> {
                                hour = value.auto_update_weekly.hour.toInt()
                                minute = value.auto_update_weekly.min.toInt()
                                // The comma list is split as is, so an empty string gives a set
                                // holding one empty string.
                                weekly_selected_set =
                                    value.auto_update_weekly.weekly_selected_set.split(",").toSet()
                                monthly_selected_set = emptySet()
                            }

                            "Monthly" -> {
                                hour = value.auto_update_monthly.hour.toInt()
                                minute = value.auto_update_monthly.min.toInt()
                                weekly_selected_set = emptySet()
                                // As with the weekly list, an empty string gives a set holding one
                                // empty string.
                                monthly_selected_set =
                                    value.auto_update_monthly.monthly_selected_set.split(",").toSet()
                            }

                            else -> {
                                hour = 0
                                minute = 0
                                weekly_selected_set = emptySet()
                                monthly_selected_set = emptySet()
                            }
                        }
                        FirmwareUpdateSetting(
                            enabled = enabled,
                            scheduleType = scheduleType,
                            hour = hour,
                            minute = minute,
                            weeklySelectedSet = weekly_selected_set,
                            monthlySelectedSet = monthly_selected_set,
                            isNewApk = value.auto_update_new_CloudConnect_apk_flag,
                            isNewFw = value.auto_update_new_fw_flag,
                            lastCheckDate = value.auto_update_last_check_date,
                            lastCheckTime = value.auto_update_last_check_time,
                            dateFormat = dataFormat
                        )
                    }
                }

                is Failure -> result
            }
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    suspend fun setFirmwareUpdateSetting(settings: FirmwareUpdateSetting): ApiResult =
        runScoped {
            // When disabled, none of the schedule fields in settings are sent.
            if (settings.enabled) {
                enableAutoUpdateSettings(settings = settings)
            } else {
                disableAutoUpdateSettings()
            }
        }

    suspend fun liveUpdateFirmware(forceUpdate: Boolean): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper
            val isNeedCheckIntents = forceUpdate.not()
            // The nonstop check runs only when the update is not forced and
            // isVersionNewerWithSuffix holds for the fixed "4.3.0.A000" threshold and the
            // logged-in version. Otherwise the update request is sent directly.
            val isNewOSVersion = isNeedCheckIntents &&
                    isVersionNewerWithSuffix("4.3.0.A000", reviveHelper.loginManager.version)

            // Unless forced, make sure no nonstop operation is running before updating
            if (isNewOSVersion) {
                when (val result = getNonstopOperation()) {
                    is DataResult -> {
                        // Any nonstop value other than "none" stops the update with Failure 9300
                        // before the update request is sent. Passing forceUpdate = true skips this
                        // check.
                        if (isEqual(result.data, "none")) {
                        } else {
                            return Failure(9300, "need to check user intent!")
                        }
                    }

                    is Failure -> return result
                }
            }

            val service = ServiceFactory.createServiceWithClient(
                url = reviveHelper.loginManager.ipUrl2,
                target = FirmwareApi::class.java,
                styleable = null
            )

            val sid = reviveHelper.loginManager.sid
            val apiResponse = service.updateViaLiveUpdate(
                cmd = "update_via_liveupdate",
                sid = sid
            )

            ResponseParserTool.parseDefault(response = apiResponse) {
                it
            }
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    suspend fun setFirmwareLiveUpdateStatus(enable: Boolean): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createServiceWithClient(
                url = reviveHelper.loginManager.ipUrl2,
                target = FirmwareApi::class.java,
                styleable = null
            )

            val sid = reviveHelper.loginManager.sid
            val apiResponse = service.setLiveUpdateStatus(
                cmd = "set",
                sid = sid,
                enable = enable,
                apply = "apply"
            )

            ResponseParserTool.parseWithHandler(
                response = apiResponse,
                goodCodeHandler = { result: ApiResult ->
                    result
                },
                badCodeHandler = { failure: Failure ->
                    failure
                }
            )
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    suspend fun getNonstopOperation(): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createServiceWithClient(
                url = reviveHelper.loginManager.ipUrl2,
                target = FirmwareApi::class.java,
                styleable = null
            )

            val sid = reviveHelper.loginManager.sid
            val apiResponse = service.getNonstop(
                cmd = "get-nonstop",
                sid = sid
            )

            ResponseParserTool.parseDefault(response = apiResponse) {
                it
            }
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    suspend fun getNasFirmwareInformation(): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createServiceWithClient(
                url = reviveHelper.loginManager.ipUrl2,
                target = FirmwareApi::class.java,
                styleable = null
            )

            val sid = reviveHelper.loginManager.sid
            val apiResponse = service.getStaticInfo(
                cmd = "get_static_info",
                sid = sid
            )

            // Double quotes and semicolons are stripped from the raw response text.
            ResponseParserTool.parseNonStandardResponse(
                response = apiResponse
            ) { it.replace("\"", "").replace(";", "") }
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    suspend fun getNewFirmwareInformation(): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            // The client timeout of 65 is set above the 60 passed in the request, so the remote
            // lookup has room to finish or time out on its own first.
            val service = ServiceFactory.createService(
                timeout = 65,
                target = FirmwareApi::class.java,
                baseUrl = reviveHelper.loginManager.ipUrl2
            )

            val sid = reviveHelper.loginManager.sid
            val apiResponse = service.getNewAdmInfo(
                cmd = "get_new_adm_info_from_remote_server",
                sid = sid,
                timeout = 60,
                lang = getDefaultLocaleTag()
            )

            // Only double quotes are stripped here; semicolons are kept.
            ResponseParserTool.parseNonStandardResponse(
                response = apiResponse
            ) { it.replace("\"", "") }
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    suspend fun setKeepCurrentMajorVersionStatus(enable: Boolean): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createServiceWithClient(
                url = reviveHelper.loginManager.ipUrl2,
                target = FirmwareApi::class.java,
                styleable = null
            )

            val sid = reviveHelper.loginManager.sid
            // The flag is sent as 1 or 0, while setLiveUpdateStatus passes the Boolean itself.
            val apiResponse = service.setKeepCurrentMajorVersion(
                cmd = "set",
                sid = sid,
                enable = if (enable) 1 else 0,
                apply = "apply"
            )

            ResponseParserTool.parseWithHandler(
                response = apiResponse,
                goodCodeHandler = { result: ApiResult ->
                    result
                },
                badCodeHandler = { failure: Failure ->
                    failure
                }
            )
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }
}
