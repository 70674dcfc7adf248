package com.velveza.libraryasustorlogin.login.kt.connection.model

object TunnelTaskModel {

    /**
     * The block takes hostName and uid before serviceUrl, unlike this signature.
     */
    suspend fun connectToEzConnectServer(serviceUrl: String, hostName: String, uid: String) = ScopeUtils.runScoped {
        connectToEzConnectServerBlock(hostName, uid, serviceUrl)
    }
}
