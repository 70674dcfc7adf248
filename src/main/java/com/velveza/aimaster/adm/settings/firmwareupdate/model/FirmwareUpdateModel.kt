/*
 * Reads and writes a NAS's firmware update settings through the "adm_advinfo_change" CGI, with
 * each public method building one CgiRequest that differs by its "func" parameter. Reads go
 * through request, which closes the response, checks it for failure and hands the JSON to a
 * parsing block, so any failure escapes as an exception. Writes go through requestResult, which
 * turns a VelvezaConnectionException into a Failure and can remap its code.
 * getFirmwareUpdateSetting fetches the date and time formats before it parses the auto-update
 * trigger into schedule fields. setFirmwareUpdateSetting runs three writes concurrently and
 * reports the first failure in a fixed order.
 */
package com.velveza.aimaster.adm.settings.firmwareupdate.model

import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareInformation
import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareUpdateSetting
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareInformation
import com.velveza.connection.kt.VelvezaConnectionException
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import unnamed.DataResult
import unnamed.Failure
import unnamed.SqliteUtils
import unnamed.Success

/**
 * Declares no fields, so each call builds its own requests and shares nothing with other calls.
 */
class FirmwareUpdateModel {

    /**
     * 執行請求並解析回傳的JSON，失敗時拋出 VelvezaConnectionException
     */
    private suspend fun <T> request(
        cgiRequest: CgiRequest,
        block: suspend (json: JSONObject) -> T
    ): T = cgiRequest.execute().use { response ->
        response.confirmIfFailed()
        // The block runs inside use, so the response stays open while it parses and is closed even
        // if the block throws; a failure from confirmIfFailed skips the block.
        block(response.json)
    }

    /**
     * 執行請求，失敗時以 onError 將錯誤碼與訊息轉成 Failure
     */
    private suspend fun <T> requestResult(
        cgiRequest: CgiRequest,
        onError: suspend (code: Int, message: String) -> Failure = { code, message -> Failure(code, message) },
        block: suspend (json: JSONObject) -> T
    ): DataResult<T> = try {
        Success(request(cgiRequest, block))
    } catch (exception: VelvezaConnectionException) {
        // Only VelvezaConnectionException becomes a Failure, including one thrown from block;
        // other exceptions propagate. A null message becomes empty.
        onError(exception.code, exception.message.orEmpty())
    }

    /**
     * 取得自動更新設定
     */
    suspend fun getFirmwareUpdateSetting(): FirmwareUpdateSetting {
        // Sent as a separate request before the setting request, so its failure throws before
        // get_autoupdate is sent; only the second element, TimeFormat, is used below.
        val formats = getDataAndTimeFormat()

        val getSettingRequest = CgiRequest
            .Builder()
            .setCgiName("adm_advinfo_change")
            .addRequestParameter("func", "get_autoupdate")
            .build()

        return request(getSettingRequest) {
            // Starts from the class defaults; schedule fields are overwritten only when enable is
            // true and a trigger object is present.
            val setting = FirmwareUpdateSetting().apply {
                this.timeFormat = formats.second
            }
            // Gives false when "enable" is absent, which leaves every schedule field at its
            // default.
            val autoUpdateEnable = it.optBoolean(
                "enable"
            )
            setting.autoUpdateEnable = autoUpdateEnable

            val triggerJson = it.optJSONObject(
                "trigger"
            )

            if (autoUpdateEnable && triggerJson != null) {
                // Any trigger holding an "at" key counts as Power On, whatever its value, and
                // match_local_time is not read.
                if (triggerJson.has("at")) {
                    setting.scheduleType = "Power On"
                } else {
                    val dateTime = triggerJson.optJSONObject(
                        "match_local_time"
                    )
                    if (dateTime != null) {
                        // Only the first element is read; a missing or empty array gives 0.
                        val hour = dateTime.optJSONArray(
                            "hour"
                        )?.optInt(0) ?: 0
                        val minute = dateTime.optJSONArray(
                            "minute"
                        )?.optInt(0) ?: 0


                        // The {1} defaults survive only when the matching array is absent; a
                        // present array clears its set first, so an empty array leaves the set
                        // empty.
                        val weeklySelectedSet = hashSetOf(1)
                        val monthlySelectedSet = hashSetOf(1)

                        // The type moves Daily, then Weekly, then Monthly. If both arrays exist,
                        // Monthly wins because it is checked last, but the weekly set is still
                        // filled.
                        var scheduleType = "Daily"

                        dateTime.optJSONArray(
                            "day_of_week"
                        )?.let { dayOfWeekJsonArray ->
                            weeklySelectedSet.clear()
                            scheduleType = "Weekly"

                            for (i in 0 until dayOfWeekJsonArray.length()) {
                                // Example: day_of_week [0, 3] gives a weekly set of {7, 3} and
                                // type Weekly.
                                val dayOfWeek = dayOfWeekJsonArray.optInt(i)

                                // 星期日以 7 表示
                                if (dayOfWeek == 0) {
                                    weeklySelectedSet.add(7)
                                } else {
                                    weeklySelectedSet.add(dayOfWeek)
                                }
                            }
                        }

                        dateTime.optJSONArray(
                            "day_of_month"
                        )?.let { dayOfMonthJsonArray ->
                            monthlySelectedSet.clear()
                            scheduleType = "Monthly"

                            for (i in 0 until dayOfMonthJsonArray.length()) {
                                // Days of the month are stored exactly as sent, with no mapping.
                                monthlySelectedSet.add(
                                    dayOfMonthJsonArray.optInt(i)
                                )
                            }
                        }

                        setting.scheduleType = scheduleType
                        setting.weeklySelectedSet = weeklySelectedSet
                        setting.monthlySelectedSet = monthlySelectedSet
                        setting.hour = hour
                        setting.minute = minute
                    }
                }
            }

            setting
        }
    }

    suspend fun enableAutoUpdateSettings(setting: FirmwareUpdateSetting): DataResult<Unit> {
        // The schedule goes out as a crontab string in "trigger", with enable always true on this
        // path.
        val crontabString = CrontabStringUtils.getCrontabString(setting)

        // 安裝排程
        val request = CgiRequest
            .Builder()
            .setCgiName("adm_advinfo_change")
            .addRequestParameter(
                "func",
                "advinfo_change"
            )
            .addRequestParameter(
                "enable",
                true
            )
            .addRequestParameter(
                "trigger",
                crontabString
            )
            .build()

        // The empty block means a response that passes its check yields Success(Unit).
        return requestResult(
            request,
            onError = { code, message ->
                // 轉換為自動更新專用的錯誤碼
                val errorCode = when (code) {
                    5025 -> 50251
                    // The same server code 5052 maps to 50521 here, 50522 in
                    // setFirmwareLiveUpdateStatus and 50523 in setKeepCurrentMajorVersionStatus,
                    // so a caller can tell which write failed.
                    5052 -> 50521
                    5302 -> 53021
                    else -> code
                }
                Failure(errorCode, message)
            }
        ) { }
    }

    /**
     * Sends enable false with no trigger.
     */
    suspend fun disableAutoUpdateSettings(): DataResult<Unit> {
        val request = CgiRequest
            .Builder()
            .setCgiName("adm_advinfo_change")
            .addRequestParameter(
                "func",
                "advinfo_change"
            )
            .addRequestParameter(
                "enable",
                false
            )
            .build()

        return requestResult(request) { }
    }

    /**
     * 取得NAS的線上韌體更新資訊
     */
    suspend fun getNewFirmwareInformation(): NewFirmwareInformation {
        val request = CgiRequest
            .Builder()
            .setCgiName("adm_advinfo_change")
            .addRequestParameter("func", "get_liveupgrade_info")
            .build()

        return request(request) {
            // Reached only after confirmIfFailed passes, so an error that the CGI reports in the
            // body is handled here.
            if (it.has("error_code")) {
                // A missing or non-integer error_code becomes 9999, and a missing error_msg falls
                // back to SqliteUtils.getErrorMessage for that code.
                val code = it.optInt(
                    "error_code",
                    9999
                )
                val message = it.optString(
                    "error_msg",
                    SqliteUtils.getErrorMessage(code)
                )

                // Only these codes are reported as status 2 without an exception, so the caller
                // can show that online update info is unreachable. Any other code leaves this
                // method as an VelvezaConnectionException rather than a Failure.
                when (code) {
                    5005,
                    5026,
                    5303,
                    5601,
                    5608,
                    5814,
                    6209,
                    6215 -> {
                        // 線上更新無法訪問wepapi資訊，
                        NewFirmwareInformation(status = 2)
                    }
                    else -> {
                        // Thrown inside request's block, so the response is still closed and the
                        // exception reaches the caller unwrapped.
                        throw VelvezaConnectionException(code, message)
                    }
                }
            } else {
                // Maps the whole body with Gson; status 1 means update information came back,
                // while 2 marks it unreachable.
                Gson().fromJson(it.toString(), NewFirmwareInformation::class.java).apply {
                    status = 1
                }
            }
        }
    }

    suspend fun getNasFirmwareInformation(): FirmwareInformation {
        val request = CgiRequest
            .Builder()
            .setCgiName("adm_advinfo_change")
            .addRequestParameter("func", "get_firmware_info")
            .build()

        return request(request) {
            Gson().fromJson(
                it.toString(),
                FirmwareInformation::class.java
            )
        }
    }

    suspend fun getDataAndTimeFormat(): Triple<Int, Int, Int> {
        val request = CgiRequest
            .Builder()
            .setCgiName("adm_advinfo_change")
            .addRequestParameter("func", "get_date_time")
            .build()

        return request(request) {
            // Missing keys give 0 for each of the date format, time format and GMT offset.
            Triple(
                it.optInt("DateFormat", 0),
                it.optInt("TimeFormat", 0),
                it.optInt("LocalTimeGmtOffset", 0)
            )
        }
    }

    suspend fun getNonstopOperation(): String {
        val request = CgiRequest
            .Builder()
            .setCgiName("adm_advinfo_change")
            .addRequestParameter("func", "get_nonstop")
            .build()

        return request(request) {
            // Gives an empty string when "nonstop" is absent.
            it.optString("nonstop")
        }
    }

    suspend fun setFirmwareUpdateSetting(setting: FirmwareUpdateSetting): DataResult<Unit> = coroutineScope {
        // The three async children start concurrently. A non-Velveza exception in any of them
        // cancels the scope and is rethrown from this method.
        val liveUpdateTask = async<DataResult<Unit>> {
            // 設定線上更新
            setFirmwareLiveUpdateStatus(setting.notificationEnable)
        }

        val keepMajorVersionTask = async<DataResult<Unit>> {
            // 設定保留當前主要版號
            if (!setting.isKeepMajorVersionOptionVisible) {
                // When the option is hidden, nothing is sent and the task reports success.
                return@async Success(Unit)
            }
            setKeepCurrentMajorVersionStatus(setting.isKeepMajorVersionEnable)
        }

        val settingTask = async<DataResult<Unit>> {
            when (setting.autoUpdateEnable) {
                true -> enableAutoUpdateSettings(setting)
                false -> disableAutoUpdateSettings()
            }
        }

        // 依序等待，遇到第一個失敗即回傳
        for (task in listOf(liveUpdateTask, keepMajorVersionTask, settingTask)) {
            // Results are checked in list order, so a live-update Failure is returned even if a
            // later task also failed; coroutineScope still waits for the other writes to finish
            // before returning.
            when (val result = task.await()) {
                is Success -> Unit
                is Failure -> return@coroutineScope result
            }
        }

        Success(Unit)
    }

    /**
     * 設定線上更新韌體下載
     */
    suspend fun setFirmwareLiveUpdateStatus(enable: Boolean): DataResult<Unit> {
        val setObjectRequest = CgiRequest
            .Builder()
            .setCgiName("adm_advinfo_change")
            .addRequestParameter("func", "set_object_bool")
            .addRequestParameter("list_parm", "notification_liveupgrade")
            .addRequestParameter("notification_liveupgrade", enable)
            .build()

        return requestResult(
            setObjectRequest,
            onError = { code, message ->
                Failure(if (code == 5052) 50522 else code, message)
            }
        ) { }
    }

    suspend fun liveUpdateFirmware(enable: Boolean): DataResult<Unit> {
        // Disabled means nothing is sent and the result is still Success.
        if (!enable) {
            return Success(Unit)
        }

        // 更新一次
        val request = CgiRequest
            .Builder()
            .setCgiName("adm_advinfo_change")
            .addRequestParameter(
                "func",
                "setup_liveupgrade"
            )
            .build()

        // Uses the default onError, so error codes pass through unchanged.
        return requestResult(request) { }
    }

    suspend fun setKeepCurrentMajorVersionStatus(enable: Boolean): DataResult<Unit> {
        val setObjectRequest = CgiRequest
            .Builder()
            .setCgiName("adm_advinfo_change")
            .addRequestParameter(
                "func",
                "set_object_bool"
            )
            .addRequestParameter(
                "list_parm",
                "keep_current_major_version"
            )
            .addRequestParameter(
                "keep_current_major_version",
                enable
            )
            .build()

        // Remaps only 5052, to 50523; every other code passes through unchanged.
        return requestResult(
            setObjectRequest,
            onError = { code, message ->
                Failure(if (code == 5052) 50523 else code, message)
            }
        ) { }
    }
}
