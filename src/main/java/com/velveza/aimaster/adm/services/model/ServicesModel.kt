package com.velveza.aimaster.adm.services.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.AdmService
import unnamed.ApiResult
import unnamed.Failure
import unnamed.ServiceFactory

class ServicesModel {
    /**
     * 需要有正確的SID, 已登入成功
     */
    suspend fun setSimplyServiceStatus(): ApiResult {
        try {
            val admHelper = LoginSession.reviveHelper
            admHelper.loginManager
            // A null client throws here through !! and reaches the catch.
            val client = ServiceFactory.createServiceWithClient(LoginSession.ipURL2, AdmService::class.java, null)!!
            admHelper.loginManager
            val sid = LoginSession.getSid()
            val response = client.request("simply_set", sid, null, "0")

            val apiResult = ResponseParserTool.parseDefault(response){

            }

            return apiResult
        } catch (e: Exception) {
            // Any Exception, including a null client, comes back as Failure code 9000 with its
            // message instead of being thrown.
            return Failure(9000, e.message)
        }
    }
}
