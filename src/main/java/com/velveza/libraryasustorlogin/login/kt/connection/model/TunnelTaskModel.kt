/*
 * Connects to the EzConnect server, passing null arguments on as empty strings, in the order host
 * name, uid, service URL.
 */
package com.velveza.libraryasustorlogin.login.kt.connection.model

import kotlinx.coroutines.coroutineScope

object TunnelTaskModel {

    suspend fun connectToEzConnectServer(serviceUrl: String?, hostName: String?, uid: String?) = coroutineScope {
        connectToEzConnectServerBlock(hostName.orEmpty(), uid.orEmpty(), serviceUrl.orEmpty())
    }
}
