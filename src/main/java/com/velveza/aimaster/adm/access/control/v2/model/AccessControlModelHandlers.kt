package com.velveza.aimaster.adm.access.control.v2.model

import com.google.gson.Gson
import com.velveza.aimaster.adm.access.control.v2.advanced.data.AdvancedPasswordSettings
import com.velveza.aimaster.adm.access.control.v2.data.AddUserResult
import com.velveza.aimaster.adm.access.control.v2.data.AppListContent
import com.velveza.aimaster.adm.access.control.v2.data.DefaultQuotaListContent
import com.velveza.aimaster.adm.access.control.v2.data.GroupListContent
import com.velveza.aimaster.adm.access.control.v2.data.QuotaSettingContent
import com.velveza.aimaster.adm.access.control.v2.data.ResetPasswordLinkResult
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolderAccessContent
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolderListContent
import com.velveza.aimaster.adm.access.control.v2.data.UserInformationContent
import com.velveza.connection.kt.VelvezaConnectionException
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoadFailure
import unnamed.LoadResult
import unnamed.LoadSuccess
import unnamed.PasswordInvalidFailure
import unnamed.SqliteUtils

/*
 * The success and failure handlers AccessControlModel hands to ResponseParserTool: each ...Success()
 * parses the answer (parsed<T>(), or done when the answer is ignored), each ...Failure() turns the NAS
 * error code into the code this screen shows (mapped(...)).
 * A success handler gets the answer's JSON; a failure handler gets error_code and error_msg.
 */

private inline fun <reified T> parsed(): suspend (JSONObject) -> Any? = { json -> Gson().fromJson(json.toString(), T::class.java) }

private val done: suspend (JSONObject) -> Any? = { Unit }

/** Each failure handler maps one or more NAS codes to this screen's own code and keeps the rest. */
private fun mapped(vararg codes: Pair<Int, Int>): suspend (Int, String) -> Any? = { code, message ->
    LoadFailure(codes.firstOrNull { it.first == code }?.second ?: code, message)
}

/** ResponseParserTool answers DataResult or Failure; the model's callers read LoadSuccess or LoadFailure. */
internal fun ApiResult.toLoadResult(): LoadResult = when (this) {
    is LoadResult -> this
    is DataResult -> LoadSuccess(data)
    is Failure -> LoadFailure(code, message)
}

internal fun loadUserInformationSuccess() = parsed<UserInformationContent>()
internal fun loadUserInformationFailure() = mapped(5401 to 54011)
internal fun loadShareFolderAccessListSuccess() = parsed<ShareFolderAccessContent>()
internal fun loadShareFolderAccessListFailure() = mapped(5006 to 50061)
internal fun loadShareFolderListSuccess() = parsed<ShareFolderListContent>()
internal fun loadShareFolderListFailure() = mapped(5006 to 50062)
internal fun loadDefaultQuotaListSuccess() = parsed<DefaultQuotaListContent>()
internal fun loadAppListSuccess() = parsed<AppListContent>()
internal fun loadAppListFailure() = mapped(5006 to 50063)
internal fun setUserAppPrivilegeSuccess() = done
internal fun loadQuotaListSuccess() = parsed<QuotaSettingContent>()

/** DateFormat, TimeFormat and LocalTimeGmtOffset, each 0 when missing. */
internal fun getDataAndTimeFormatSuccess(): suspend (JSONObject) -> Any? = { json ->
    Triple(json.optInt("DateFormat", 0), json.optInt("TimeFormat", 0), json.optInt("LocalTimeGmtOffset", 0))
}

/** ask_disconnect: 1 when the user's other sessions should be offered a disconnect. */
internal fun setUserInformationSuccess(): suspend (JSONObject) -> Any? = { json -> json.optInt("ask_disconnect", 0) }
internal fun setUserInformationFailure() = mapped(5005 to 50051, 5013 to 50131, 5401 to 54013)
internal fun loadGroupListSuccess() = parsed<GroupListContent>()
internal fun loadGroupListFailure() = mapped(5401 to 54012)
internal fun setUserQuotaSuccess() = done
internal fun setUserQuotaFailure() = mapped(5401 to 54015)

/** priv_change: 1 when the user's rights changed, so a signed-in user must be disconnected. */
internal fun setUserShareFolderAccessSuccess(): suspend (JSONObject) -> Any? = { json -> json.optInt("priv_change", 0) }
internal fun setUserShareFolderAccessFailure() = mapped(5401 to 54014)

internal fun getUnusedUidSuccess(): suspend (JSONObject) -> Any? = { json ->
    val uid = json.optInt("uid", -1)
    if (uid < 0) {
        throw VelvezaConnectionException(9302, "Uid is incorrect!")
    }
    uid
}
internal fun getUnusedUidFailure() = mapped(5005 to 50052)
internal fun checkUserNameSuccess() = done
internal fun checkUserNameFailure() = mapped(5008 to 50081)
internal fun checkUserPasswordSuccess() = done

/** Reads the error itself: 5013 (password breaks the policy) keeps the rule broken and the minimum size. */
internal fun checkUserPasswordFailure(): suspend (JSONObject) -> Any? = { json ->
    val errorCode = json.optInt("error_code", 9999)
    val errorMsg = json.optString("error_msg", SqliteUtils.errorMessageOf(errorCode))
    if (errorCode == 5013) {
        PasswordInvalidFailure(errorMsg, json.optInt("invalid_type"), json.optInt("pwd_min_size"), errorCode)
    } else {
        LoadFailure(if (errorCode == 5401) 54018 else errorCode, errorMsg)
    }
}
internal fun checkUserUidSuccess() = done
internal fun getResetPasswordLinkSuccess() = parsed<ResetPasswordLinkResult>()
internal fun getResetPasswordLinkFailure() = mapped(5401 to 540113)
internal fun disconnectUserSuccess() = done
internal fun disconnectUserFailure() = mapped(5401 to 540111)
internal fun disconnectUserForUpdatePrivilegeSuccess() = done
internal fun disconnectUserForUpdatePrivilegeFailure() = mapped(5401 to 540112)
internal fun setAdministratorShareFolderAccessSuccess() = done
internal fun setAdministratorShareFolderAccessFailure() = mapped(5401 to 540110)
internal fun cleanAskDisconnectFidSuccess() = done
internal fun addUserSuccess() = parsed<AddUserResult>()
internal fun addUserFailure() = mapped(5008 to 50082, 5401 to 54019)
internal fun getAdvancedPasswordSettingsSuccess() = parsed<AdvancedPasswordSettings>()
internal fun getAdvancedPasswordSettingsFailure() = mapped(5401 to 54016)
internal fun setAdvancedPasswordSettingsSuccess() = done
internal fun setAdvancedPasswordSettingsFailure() = mapped(5401 to 54017)
