package com.velveza.aimaster.adm.monitor.model

import com.velveza.aimaster.adm.monitor.bean.ProcessListContent
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.Failure
import unnamed.JsonSupport
import unnamed.ProcessService
import unnamed.ServiceFactory

class ProcessModel {

    suspend fun getProcessList(tabCategory: String, tabChange: Boolean): ApiResult<ProcessListContent> {
        return try {
            LoginSession.reviveHelper.client
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ProcessService::class.java, null)!!
            LoginSession.reviveHelper.client
            // The session id is read on every call, so each poll uses the current session.
            val sid = LoginSession.getSid()
            // The tab-change flag goes over the wire as "1" or "0".
            val response = api.fetchList("list", sid, tabCategory, if (tabChange) "1" else "0")
            ResponseParserTool.parseDefault(response) {
                val data = JsonSupport.newParser(Unit).parse(ProcessListContent::class.java, it.toString())
                data
            }
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }
}
