package com.velveza.aimaster.login.data

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

/**
 * The state of the monitor's login flow (MainStatusMonitor, NetworkChangeActivity) while a re-login
 * is under way; loginInfo is the login being retried (none at start).
 */
class LoginProcessing @JvmOverloads constructor(val loginInfo: NasLoginInfoEntity? = null)
