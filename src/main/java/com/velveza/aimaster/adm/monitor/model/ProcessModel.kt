/*
 * Requests the process list for one tab from the server and maps the reply into
 * ProcessListContent. It builds a ProcessService for the session's address and sends the session
 * id, the category and a tab-change flag. The raw response goes to
 * ResponseParserTool.parseDefault, whose lambda reads the body through fromJson.
 */
package com.velveza.aimaster.adm.monitor.model

import com.velveza.aimaster.adm.monitor.bean.ProcessListContent
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.Failure
import unnamed.ProcessService
import unnamed.ServiceFactory
import unnamed.ViewModelProviderHelper

class ProcessModel {

    suspend fun getProcessList(tabCategory: String, tabChange: Boolean): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ProcessService::class.java, null)!!
            LoginSession.reviveHelper.getLoginManager()
            val sid = LoginSession.getSid()
            // tabChange is sent as the string "1" when true and "0" when false.
            val response = api.fetchList("list", sid, tabCategory, if (tabChange) "1" else "0")
            ResponseParserTool.parseDefault(response) {
                val data = ViewModelProviderHelper.fromJson(ProcessListContent::class.java, it.toString())
                data
            }
        } catch (e: Exception) {
            // Any exception, including the NullPointerException thrown by !! on a null service,
            // becomes a Failure with code 9000 instead of propagating.
            Failure(9000, e.message)
        }
    }
}
