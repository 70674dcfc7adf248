/*
 * Logs in to a NAS portal over HTTP with automatic redirects turned off, so the method follows 3xx
 * answers itself. It cuts the Location header back to the text before "portal/", marks the entity
 * as redirected and calls itself again with that base URL. Any other status goes to
 * ResponseParserTool.parse, with redirect and data handlers built from the same entity, params,
 * context and base URL. The result is either a Failure or whatever the parser returns.
 */
package com.velveza.libraryasustorlogin.login.kt.connection.model

import android.content.Context
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

class LoginTaskModel {

    suspend fun loginNas(
        context: Context,
        baseUrl: String,
        param: Map<String, String?>,
        loginNasInfoEntity: NasLoginInfoEntity,
    ): Any {
        val clientBuilder = ServiceFactory.createHttpClientBuilder()
        // With redirects off, the 3xx response reaches this code and its Location header can be
        // read.
        clientBuilder.followRedirects = false
        val contextInterceptor = ContextInterceptor(context)
        clientBuilder.addInterceptor(contextInterceptor)
        val apiService = ServiceFactory.createServiceWithClient(
            baseUrl,
            PortalApi::class.java,
            HttpClientFactory(clientBuilder)
        )
        val response = apiService.login(
            param["act"],
            param["account"],
            param["password"],
            param["two-step-auth"],
            param["verifycode"],
            param["stay"],
            param["passport"],
        )
        val httpResponse = response.getResponse()
        // Integer division groups status codes, so 301, 302 and 307 all give 3.
        return if (httpResponse.getCode() / 100 == 3) {
            val redirectUrl = httpResponse.getHeaders()["Location"]
                ?: return Failure(9001, "redirectUrl is null")
            val portalIndex = redirectUrl.indexOf("portal/")
            if (portalIndex < 0) return Failure(9001, "redirectUrl is invalid")
            loginNasInfoEntity.setRedirect(true)
            loginNas(
                context,
                redirectUrl.substring(0, portalIndex),
                param,
                loginNasInfoEntity
            )
        } else {
            ResponseParserTool.parse(
                apiResponse = response,
                redirectHandler = loginNasRedirectHandler(
                    loginNasInfoEntity, context
                ),
                dataHandler = loginNasDataHandler(
                    loginNasInfoEntity,
                    param,
                    context,
                    baseUrl
                )
            )
        }
    }
}
