/*
 * Wraps the server's access-control requests as suspend functions that each return a LoadResult,
 * one per action the user screens need. Every method follows the same path: it reads the address
 * from LoginSession.getIpUrl2, gets an AccessControlService from ServiceFactory, reads the session
 * id, calls one endpoint with a fixed action string, and hands the response to a
 * ResponseParserTool variant with the matching success and failure handlers before converting it
 * with toLoadResult. Any exception raised in those steps is turned into LoadFailure(9000,
 * message), so callers receive a result rather than an exception. No state is kept between calls,
 * so a login session must exist before any method runs. getUserEditData composes the others: a
 * privilege-update disconnect, a two-second wait, then seven loads whose results are bundled into
 * one UserInfo.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.advanced.data.AdvancedPasswordSettings
import com.velveza.aimaster.adm.access.control.v2.data.App
import com.velveza.aimaster.adm.access.control.v2.user.create.data.UserInformationData
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import unnamed.AccessControlService
import unnamed.DateTimeFormats
import unnamed.LoadFailure
import unnamed.LoadResult
import unnamed.ServiceFactory

/**
 * Holds no fields. Each method asks ServiceFactory for a service and reads the address and session
 * id again on every call, so a change in LoginSession is picked up by the next request.
 */
class AccessControlModel {
    /**
     * Requests one user's details with the "get" action for the given name. Failures reported by
     * the server go to loadUserInformationFailure, and thrown exceptions go to the catch below.
     */
    suspend fun loadUserInformation(userName: String): LoadResult {
        return try {
            // Read inside the try, so a failure while reading the address also ends up as
            // LoadFailure rather than escaping to the caller.
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.getUserInformation("get", sid, userName)
            ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = loadUserInformationSuccess(),
                handler = loadUserInformationFailure()
            ).toLoadResult()
        } catch (e: Exception) {
            // The code 9000 is shared by every catch in this class. The message can be null when
            // the exception carries none, and it is passed on unchanged.
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Both arguments are passed straight to the request; getUserEditData uses 1 and "ID". Only
     * these two vary, and the other listing arguments are fixed.
     */
    suspend fun loadShareFolderAccessList(hasAdvancedFolderPermission: Int, sortBy: String): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            // The trailing "user" matches the type string that setUserShareFolderAccess sends when
            // it writes the privileges back.
            val response = accessControlService.listShareFolderAccess("privilege", sid, sortBy, hasAdvancedFolderPermission, "0", "", "1", "0", "-1", "user")
            ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = loadShareFolderAccessListSuccess(),
                handler = loadShareFolderAccessListFailure()
            ).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    suspend fun loadShareFolderList(): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            // Lists share folder names with the "names" action. The result goes through the same
            // parse-with-handler path as the other loads.
            val response = accessControlService.listShareFolderNames("names", sid, "1")
            ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = loadShareFolderListSuccess(),
                handler = loadShareFolderListFailure()
            ).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Uses parseDefault, which takes only a success handler, so server-side failures are handled
     * by the parser's default path rather than by a handler from this class.
     */
    suspend fun loadDefaultQuotaList(): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.listDefaultQuota("list_dft_quota", sid, "0")
            ResponseParserTool.parseDefault(response, loadDefaultQuotaListSuccess()).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Fetches the app list with "get-user-app-list". Only the session id is sent, so no user is
     * named in this request.
     */
    suspend fun loadAppList(): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.getUserAppList("get-user-app-list", sid)
            ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = loadAppListSuccess(),
                handler = loadAppListFailure()
            ).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Sends the set of apps to grant as one JSON string. Every element of list must be an App; any
     * other element, including null, makes the cast throw, and the method returns
     * LoadFailure(9000, …) without sending anything.
     */
    suspend fun setUserAppPrivilege(
        appPackage: String,
        list: List<Any?>
    ): LoadResult {
        return try {
            val appPrivilegeSet = JsonObject()
            // mapNotNull drops apps whose packageName is null. For example, apps with package
            // names "a", null and "b" produce {"a":true,"b":true}, and an empty list produces
            // "{}".
            val listApps =
                list.mapNotNull { (it as App).packageName }

            // Each granted app is sent as "packageName": true
            listApps.forEach {
                // A package name that appears twice is written to the same key, so it occurs only
                // once in the JSON object.
                appPrivilegeSet.add(it, JsonPrimitive(true))
            }

            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            // Besides the JSON, the call carries the appPackage argument and the fixed "local"
            // value; appPrivilegeSet.toString() serializes the object built above.
            val response = accessControlService.setAppsByUser(
                "set-apps-by-user",
                sid,
                "local",
                appPackage,
                appPrivilegeSet.toString()
            )
            ResponseParserTool.parseDefault(response, setUserAppPrivilegeSuccess()).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Reads the quotas of one user with "list_quota". The fixed "1" arguments are sent as they
     * are, and the response is parsed with parseDefault.
     */
    suspend fun loadQuotaList(userName: String): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.listQuota("list_quota", sid, userName, "1", "1")
            ResponseParserTool.parseDefault(response, loadQuotaListSuccess()).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Requests the "Timezone" setting with the "get" action. getUserEditData includes its result
     * as datetimeFormatResult.
     */
    suspend fun getDataAndTimeFormat(): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.getDataAndTimeFormat("get", sid, "Timezone")
            ResponseParserTool.parseDefault(response, getDataAndTimeFormatSuccess()).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Delegates to setUserInformation, taking the uid from the edit data itself, so the caller
     * only supplies the account.
     */
    suspend fun editUser(
        userEditData: UserEditData, account: String
    ): LoadResult = coroutineScope {
        setUserInformation(userEditData, userEditData.uid, account)
    }

    /**
     * The uid is a separate parameter from userEditData.uid, so callers other than editUser can
     * choose which uid is written.
     */
    suspend fun setUserInformation(
        userEditData: UserEditData, uid: Int, account: String
    ): LoadResult {
        return try {
            // Build expire date
            val expireDate = DateTimeFormats.formatDate(userEditData.expireYear, userEditData.expireMonth, userEditData.expireDay, 0)
            // Only send password when it is not empty and not placeholder
            val editedPassword = userEditData.password.takeIf { it.isNotEmpty() && it != "⁰⁰⁰⁰⁰⁰⁰⁰" }
            // oldName is set only when a new password is being sent and the logged-in account
            // equals the edited name, ignoring case. For example, logged in as "Admin", editing
            // "admin" with a new password sends account; editing "bob", or sending no password,
            // sends null.
            val oldName = if (editedPassword != null && LoginSession.getAccount().equals(userEditData.name, ignoreCase = true)) {
                account
            } else {
                null
            }

            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()

            // editedPassword and oldName may both be null, and they are passed to the service as
            // they are. Each Boolean flag is turned into 1 or 0.
            val response = accessControlService.setUserInformation(
                "set",
                sid,
                userEditData.name,
                editedPassword,
                oldName,
                userEditData.email,
                userEditData.description,
                if (userEditData.changePassword) 1 else 0,
                if (userEditData.expire) 1 else 0,
                expireDate,
                if (userEditData.disable) 1 else 0,
                userEditData.groupList.joinToString(",") { it.gid.toString() },
                uid,
                if (userEditData.isAlwaysValidEnable) 1 else 0
            )
            ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = setUserInformationSuccess(),
                handler = setUserInformationFailure()
            ).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Lists groups with the "list" action and fixed arguments, including "NAME". The result is
     * parsed with loadGroupList's own success and failure handlers.
     */
    suspend fun loadGroupList(): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.listGroups(
                "list",
                sid,
                "0",
                "",
                "NAME",
                "1",
                "1",
                "0",
                "-1"
            )
            ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = loadGroupListSuccess(),
                handler = loadGroupListFailure()
            ).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Every element must be a QuotaSetting, or the cast throws and the method returns LoadFailure.
     * Entries whose fileSystem is exactly "btrfs" are not sent.
     */
    suspend fun setUserQuota(
        userName: String,
        list: List<Any?>
    ): LoadResult {
        return try {
            // For example, settings on ext4, btrfs and ext4 send the two ext4 entries joined by a
            // comma. Each entry's text comes from its toString. If all entries are btrfs, an empty
            // string is sent.
            val quotaList = list.filter {
                (it as QuotaSetting).fileSystem != "btrfs"
            }.joinToString(",") {
                it.toString()
            }

            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.setUserQuota("set_quota", sid, userName, quotaList)
            ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = setUserQuotaSuccess(),
                handler = setUserQuotaFailure()
            ).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Sends each element's toString joined by commas, with the "user" type. A null element becomes
     * the text "null", because toString on a null Any? returns "null".
     */
    suspend fun setUserShareFolderAccess(
        userName: String,
        list: List<Any?>
    ): LoadResult {
        return try {
            val folderList = list.joinToString(",") { it.toString() }

            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.setUserShareFolderAccess("set_privilege", sid, userName, folderList, "user")
            ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = setUserShareFolderAccessSuccess(),
                handler = setUserShareFolderAccessFailure()
            ).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * First asks the server to disconnect the account with the privilege-update action. Its result
     * is not part of UserInfo, so the loads run whether or not it succeeds.
     */
    suspend fun getUserEditData(account: String): UserInfo = coroutineScope {
        disconnectUserForUpdatePrivilege(account)
        // Waits 2 × 1000 = 2000 ms after the disconnect before any load starts. If the coroutine
        // is cancelled during this wait, no UserInfo is produced.
        delay(2 * 1000.toLong())
        // The loads run one after another, not in parallel, so the total time is the sum of all
        // seven. Each one turns its own errors into a LoadFailure field, so a single failing load
        // still yields a full UserInfo.
        val loadUserInformationResult = loadUserInformation(account)
        val loadAppListResult = loadAppList()
        val loadShareFolderAccessListResult = loadShareFolderAccessList(1, "ID")
        val loadQuotaListResult = loadQuotaList(account)
        val datetimeFormatResult = getDataAndTimeFormat()
        val defaultQuotaListResult = loadDefaultQuotaList()
        val groupListResult = loadGroupList()
        UserInfo(
            info = loadUserInformationResult,
            shareFolderListResult = loadShareFolderAccessListResult,
            quotaList = loadQuotaListResult,
            appList = loadAppListResult,
            datetimeFormatResult = datetimeFormatResult,
            defaultQuotaList = defaultQuotaListResult,
            groupList = groupListResult,

            )

    }

    /**
     * Asks the server for an unused uid with the "unused" action. Here the return statements sit
     * inside the try and the catch rather than in front of them.
     */
    suspend fun getUnusedUid() : LoadResult {
        try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService = ServiceFactory.createServiceWithClient(ipUrl,AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.getUnusedUid("unused",sid)
            return ResponseParserTool.parseWithHandler(
                    response = response,
                    onSuccess = getUnusedUidSuccess(),
                    handler = getUnusedUidFailure()
                ).toLoadResult()
        }catch (e : Exception){
            return LoadFailure(9000,e.message)
        }
    }

    /**
     * Checks a user name with the "check" action. The server's answer is interpreted by
     * checkUserNameSuccess and checkUserNameFailure.
     */
    suspend fun checkUserName(userName: String): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService = ServiceFactory.createServiceWithClient(ipUrl,AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.checkUserName("check",sid,userName)
            return ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = checkUserNameSuccess(),
                handler = checkUserNameFailure()
            ).toLoadResult()
        }catch (ex : Exception){
            return LoadFailure(9000,ex.message)
        }
    }

    /**
     * Unlike the other methods, this one uses ResponseParserTool.parse with an onFailure callback
     * instead of a handler. The password is sent together with the "chk_pwd" action.
     */
    suspend fun checkUserPassword(password: String): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService = ServiceFactory.createServiceWithClient(ipUrl,AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.checkUserPassword(sid = sid, password = password, force = "chk_pwd")

            return ResponseParserTool.parse(
                response = response,
                onSuccess = checkUserPasswordSuccess(),
                onFailure = checkUserPasswordFailure()
            ).toLoadResult()
        } catch (ex : Exception){
            return LoadFailure(9000, ex.message)
        }
    }

    /**
     * Checks a uid with the "check" action, passed by named arguments. Only a success handler is
     * given, through parseDefault.
     */
    suspend fun checkUserUid(uid: Int): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService = ServiceFactory.createServiceWithClient(ipUrl,AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.checkUserUid(sid = sid, uid = uid, force = "check")
            return ResponseParserTool.parseDefault(
                response = response,
                onSuccess = checkUserUidSuccess()
            ).toLoadResult()
        } catch (ex : Exception){
            return LoadFailure(9000, ex.message)
        }
    }

    /**
     * Requests a reset-password link for the given user with "get_rstpwd_link". The response goes
     * to getResetPasswordLinkSuccess and getResetPasswordLinkFailure.
     */
    suspend fun getResetPasswordLink(userName: String): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService = ServiceFactory.createServiceWithClient(ipUrl,AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.getResetPasswordLink("get_rstpwd_link", sid, userName)
            return ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = getResetPasswordLinkSuccess(),
                handler = getResetPasswordLinkFailure()
            ).toLoadResult()
        } catch (ex : Exception){
            return LoadFailure(9000, ex.message)
        }
    }

    /**
     * Disconnects a user with the "disc_chpwd" action, a different action from the
     * privilege-update disconnect below.
     */
    suspend fun disconnectUser(user: String): LoadResult {
        return  try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService = ServiceFactory.createServiceWithClient(ipUrl,AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.disconnectUser(force = "disc_chpwd", sid, user)
            return ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = disconnectUserSuccess(),
                handler = disconnectUserFailure()
            ).toLoadResult()
        } catch (ex : Exception){
            return LoadFailure(9000, ex.message)
        }
    }

    /**
     * Uses the "disc_updpriv" action with the fixed value 2. getUserEditData calls this before it
     * loads any data.
     */
    suspend fun disconnectUserForUpdatePrivilege(user: String): LoadResult {
        return  try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService = ServiceFactory.createServiceWithClient(ipUrl,AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.disconnectUserForUpdatePrivilege(force = "disc_updpriv", sid, 2, user)
            return ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = disconnectUserForUpdatePrivilegeSuccess(),
                handler = disconnectUserForUpdatePrivilegeFailure()
            ).toLoadResult()
        } catch (ex : Exception){
            return LoadFailure(9000, ex.message)
        }
    }

    /**
     * Sends "same_privilege" with the user and the fixed value 2, and parses the response with its
     * own handler pair.
     */
    suspend fun setAdministratorShareFolderAccess(user: String): LoadResult {
        return  try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService = ServiceFactory.createServiceWithClient(ipUrl,AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.setAdministratorShareFolderAccess(force = "same_privilege", sid, user, 2)
            return ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = setAdministratorShareFolderAccessSuccess(),
                handler = setAdministratorShareFolderAccessFailure()
            ).toLoadResult()
        } catch (ex : Exception){
            return LoadFailure(9000, ex.message)
        }
    }

    /**
     * Sends the folder id with "clean_askdisc". The response is parsed with parseDefault and a
     * success handler only.
     */
    suspend fun cleanAskDisconnectFid(folderId: String): LoadResult {
        return  try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService = ServiceFactory.createServiceWithClient(ipUrl,AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.cleanAskDisconnectFid(force = "clean_askdisc", sid, folderId)

            return ResponseParserTool.parseDefault(
                response = response,
                onSuccess = cleanAskDisconnectFidSuccess()
            ).toLoadResult()
        } catch (ex : Exception){
            return LoadFailure(9000, ex.message)
        }
    }
    /**
     * Creates a user. Unlike setUserInformation, the expiry date is built only when expiration is
     * enabled and is otherwise sent as "".
     */
    suspend fun addUser(userInformation: UserInformationData, groups: List<Any?>, passwordMode: Int, userType: Int): LoadResult {
        try {
            val expires = if (userInformation.isExpirationEnable)
                DateTimeFormats.formatDate(
                    userInformation.expirationYear,
                    userInformation.expirationMonth,
                    userInformation.expirationDay,
                    0
                )
            else
                ""
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService = ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val response = accessControlService.addUser(
                "add",
                LoginSession.getSid(),
                userInformation.name,
                userInformation.uid,
                userInformation.password,
                userInformation.mail,
                userInformation.description,
                userInformation.isChangePasswordEnable.let { if (it) 1 else 0 },
                userInformation.isExpirationEnable.let { if (it) 1 else 0 },
                expires,
                groups.joinToString(",") { it.toString() },
                passwordMode,
                userType,
                userInformation.isAlwaysValidEnable.let { if (it) 1 else 0 })
            return ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = addUserSuccess(),
                handler = addUserFailure()
            ).toLoadResult()
        } catch (e : Exception){
            return LoadFailure(9000,e.message)
        }
    }
    /**
     * Reads the advanced password settings with "get_advpwd_settings" and parses them with its own
     * handler pair.
     */
    suspend fun getAdvancedPasswordSettings(): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.getAdvancedPasswordSettings(
                force = "get_advpwd_settings",
                sid = sid,
            )
            ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = getAdvancedPasswordSettingsSuccess(),
                handler = getAdvancedPasswordSettingsFailure()
            ).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Copies every AdvancedPasswordSettings field into a named argument of the
     * "set_advpwd_settings" request. Because the arguments are named, the mapping does not depend
     * on the parameter order of the service method.
     */
    suspend fun setAdvancedPasswordSettings(advancedPasswordSettings: AdvancedPasswordSettings): LoadResult {
        return try {
            val ipUrl = LoginSession.getIpUrl2()
            val accessControlService =
                ServiceFactory.createServiceWithClient(ipUrl, AccessControlService::class.java, null)
            val sid = LoginSession.getSid()
            val response = accessControlService.setAdvancedPasswordSettings(
                force = "set_advpwd_settings",
                sid = sid,
                containNumbersAndLettersEnable = advancedPasswordSettings.containNumbersAndLetters,
                containUppercaseAndLowercaseEnable = advancedPasswordSettings.containUppercaseAndLowercase,
                containSymbolsEnable = advancedPasswordSettings.containSymbols,
                excludeCommonlyPasswordsEnable = advancedPasswordSettings.excludeCommonlyPasswords,
                uniqueFromPreviousPasswordEnable = advancedPasswordSettings.uniqueFromPreviousPasswordEnable,
                uniqueFromPreviousPasswordCount = advancedPasswordSettings.uniqueFromPreviousPasswordCount,
                passwordMinimumLength = advancedPasswordSettings.passwordMinimumLength,
                passwordExpirationEnable = advancedPasswordSettings.passwordExpirationEnable,
                validDays = advancedPasswordSettings.validDays,
                loginReminderDays = advancedPasswordSettings.loginReminderDays,
                mailReminderEnable = advancedPasswordSettings.mailReminderEnable,
                mailReminderDays = advancedPasswordSettings.mailReminderDays,
                changeIntervalEnable = advancedPasswordSettings.changeIntervalEnable,
                changeIntervalDays = advancedPasswordSettings.changeIntervalDays,
                changePasswordWhenFirstTimeLogin = advancedPasswordSettings.changePasswordWhenFirstTimeLogin,
                keepCurrentPassword = advancedPasswordSettings.keepCurrentPassword,
                resetPasswordViaMailEnable = advancedPasswordSettings.resetPasswordViaMailEnable,
                linkValidHours = advancedPasswordSettings.linkValidHours
            )
            ResponseParserTool.parseWithHandler(
                response = response,
                onSuccess = setAdvancedPasswordSettingsSuccess(),
                handler = setAdvancedPasswordSettingsFailure()
            ).toLoadResult()
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }
}
