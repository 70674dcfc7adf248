/*
 * Wraps a set of remote one-touch backup actions as suspend calls that each return an ApiResult.
 * Every method follows the same path: it builds an OneTouchBackupService for LoginSession's IP
 * URL, calls one action with a fixed action string and the session id, and hands the raw response
 * to ResponseParserTool together with a lambda that turns the JSON into the success value. The
 * class keeps no state of its own, so calls can be made in any order. Shared login state is read
 * on every call. start yields a pid string, while stop and getProgress each take a task id string.
 */
package com.velveza.aimaster.adm.usbbackup.model

import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings
import com.velveza.aimaster.adm.usbbackup.bean.Data
import com.velveza.aimaster.adm.usbbackup.bean.ListContent
import com.velveza.aimaster.adm.usbbackup.bean.ProgressData
import com.google.gson.Gson
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.Failure
import unnamed.ServiceFactory

/**
 * No fields are held; the service is rebuilt on each call, so a change to LoginSession's URL or
 * sid takes effect on the next request.
 */
class OneTouchBackupModel {
    /**
     * On success the value is a ListContent parsed by Gson from the whole response JSON for
     * targetFolderPath.
     */
    suspend fun getTargetFolderList(targetFolderPath:String):ApiResult {
        return try{
            var apiResponse =
                ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(),
                    OneTouchBackupService::class.java,null)!!.getTreeList("get_tree_list",LoginSession.getSid(),targetFolderPath)
            // The same catch pattern recurs below: any exception, including the
            // NullPointerException from !! when no service is created, becomes Failure with code
            // 9000 and the exception's message.
            return  ResponseParserTool.parseDefault(
                apiResponse,
                { json -> Gson().fromJson(json.toString(), ListContent::class.java) })
        }catch (e: Exception)
        {
            return Failure(
                9000, e.message
            )
        }
    }
    /**
     * Error codes are remapped through parseWithHandler instead of parseDefault, so callers see
     * distinct codes for this action; success carries Unit.
     */
    suspend fun createFolder(path: String,name:String) : ApiResult {
        return try{
            var apiResponse =
                ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(),
                    OneTouchBackupService::class.java,null)!!.createDir("createdir",LoginSession.getSid(),path,name)
            // For example, a server code 5025 becomes Failure(50252, message), 5019 becomes 50193,
            // 5008 becomes 50087, and every other code passes through unchanged.
            return  ResponseParserTool.parseWithHandler(
                apiResponse,
                { code, message -> Failure(when (code) { 5025 -> 50252; 5019 -> 50193; 5008 -> 50087; else -> code }, message) },
                { _ -> Unit }
            )
        }catch (e: Exception)
        {
            return Failure(
                9000, e.message
            )
        }
    }
    /**
     * Success carries only Unit; the response body is ignored.
     */
    suspend fun removeDevice() : ApiResult {
        return try{
            var apiResponse =
                ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(),
                    OneTouchBackupService::class.java,null)!!.removeDevice("remove_device",LoginSession.getSid())
            return  ResponseParserTool.parseDefault(
                apiResponse,
                { _ -> Unit })
        }catch (e: Exception)
        {
            return Failure(
                9000, e.message
            )
        }
    }

    /**
     * Yields a Boolean rather than the device data: true only when the JSON has a non-empty "data"
     * array.
     */
    suspend fun hasDeviceInformation() : ApiResult {
        return try{
            var apiResponse =
                ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(),
                    OneTouchBackupService::class.java,null)!!.getDeviceInfo("get_device_info",LoginSession.getSid())
            // A missing or non-array "data" gives length 0 through optJSONArray and the ?:
            // fallback, so the result is false rather than an error.
            return  ResponseParserTool.parseDefault(
                apiResponse,
                { json -> (json.optJSONArray("data")?.length() ?: 0) > 0 })
        }catch (e: Exception)
        {
            return Failure(
                9000, e.message
            )
        }

    }
    /**
     * The log is the "text" string of the response, or an empty string when that key is absent.
     */
    suspend fun getLog(): ApiResult {
        return try{
            var apiResponse =
                ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(),
                    OneTouchBackupService::class.java,null)!!.getErrorLog("get_error_log",LoginSession.getSid())
            return  ResponseParserTool.parseDefault(
                apiResponse,
                { json -> json.optString("text", "") })
        }catch (e: Exception)
        {
            return Failure(
                9000, e.message
            )
        }
    }
    /**
     * Gson maps the whole response JSON onto BackupSettings, the same type that editSettings later
     * takes.
     */
    suspend fun getSettings(): ApiResult {
        return try{
            var apiResponse =
                ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(),
                    OneTouchBackupService::class.java,null)!!.getPushBackupSets("get_pushbackup_sets",LoginSession.getSid())
            return  ResponseParserTool.parseDefault(
                apiResponse,
                { json -> Gson().fromJson(json.toString(), BackupSettings::class.java) })
        }catch (e: Exception)
        {
            return Failure(
                9000, e.message
            )
        }
    }
    /**
     * Only one Data entry of the settings is sent, chosen by transferMode; the remaining entries
     * are not transmitted.
     */
    suspend fun editSettings(oneTouchBackupData:BackupSettings): ApiResult {
        return try{
            val ejectDeviceAfterBackup = oneTouchBackupData.ejectDeviceAfterBackup
            val transferMode = oneTouchBackupData.transferMode
            // "off" takes the first entry, any other mode the first entry whose way matches it
            val usbBackupData: Data? = if(transferMode!="off"){
                // If no entry's way equals transferMode, the result is null, and the target,
                // method and folder format below are all sent as null.
                oneTouchBackupData.data.firstOrNull { it.way == oneTouchBackupData.transferMode }
            }
            else {
                // With an empty data list this index throws, and the catch turns it into Failure
                // 9000.
                oneTouchBackupData.data[0]
            }
            var usbBackupTarget: String? = usbBackupData?.localDirectories
            var usbBackupSettingMethod: String? = usbBackupData?.backupWay
            var usbBackupFolderFormat: String? = usbBackupData?.folderFormat
            // The eject flag and transfer mode are always sent as given; only the three entry
            // fields can be null.
            var apiResponse = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(),
                OneTouchBackupService::class.java,null)!!.editPushBackupSets("edit_pushbackup_sets",
                LoginSession.getSid(),
                ejectDeviceAfterBackup,
                transferMode, usbBackupTarget,
                usbBackupSettingMethod, usbBackupFolderFormat
            )
            // Code 5401 is remapped to 54010; any other code keeps its value.
            return  ResponseParserTool.parseWithHandler(
                apiResponse,
                { code, message -> Failure(if (code == 5401) 54010 else code, message) },
                { _ -> Unit })
        }catch (e: Exception)
        {
            return Failure(
                9000, e.message
            )
        }

    }

    /**
     * The pid comes from the response as a string, with "-1" when the key is missing.
     */
    suspend fun start(ejectDevice:Boolean): ApiResult {
        return try{
            var apiResponse =
                ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(),
                    OneTouchBackupService::class.java,null)!!.startPushBackup("start_push_bk",LoginSession.getSid(),ejectDevice)
            return  ResponseParserTool.parseDefault(
                apiResponse,
                { json -> json.optString("pid", "-1") })
        }catch (e: Exception)
        {
            return Failure(
                9000, e.message
            )
        }
    }
    /**
     * taskId is passed through unchecked, and success carries Unit.
     */
    suspend fun stop(taskId:String): ApiResult {
        return try{
            var apiResponse =
                ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(),
                    OneTouchBackupService::class.java,null)!!.stopPushBackup("stop_push_bk",LoginSession.getSid(),taskId)
            return  ResponseParserTool.parseDefault(
                apiResponse,
                { _ -> Unit })
        }catch (e: Exception)
        {
            return Failure(
                9000, e.message
            )
        }

    }
    /**
     * Each call returns one ProgressData snapshot parsed with Gson; repeated progress needs
     * repeated calls.
     */
    suspend fun getProgress(taskId:String): ApiResult {
        return try{
            var apiResponse =
                ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(),
                    OneTouchBackupService::class.java,null)!!.getPushBackupProgress("get_push_bk_progress",LoginSession.getSid(),taskId)
            return  ResponseParserTool.parseDefault(
                apiResponse,
                { json -> Gson().fromJson(json.toString(), ProgressData::class.java) })
        }catch (e: Exception)
        {
            return Failure(
                9000, e.message
            )
        }

    }
    /**
     * Only success or failure matters here, since the parsed value is always Unit.
     */
    suspend fun checkOneTouchBackup(): ApiResult {
        return try{
            var apiResponse =
                ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(),
                    OneTouchBackupService::class.java,null)!!.checkPushBackupDir("check_pushbk_dir",LoginSession.getSid())
            return  ResponseParserTool.parseDefault(
                apiResponse,
                { _ -> Unit })
        }catch (e: Exception)
        {
            return Failure(
                9000, e.message
            )
        }

    }
}
