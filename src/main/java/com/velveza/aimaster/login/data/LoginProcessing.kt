package com.velveza.aimaster.login.data

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

/**
 * Written from its callers (MainStatusMonitor, NetworkChangeActivity): the state of the monitor's
 * login flow while a re-login is under way; loginInfo is the login being retried (none at start).
 */
class LoginProcessing @JvmOverloads constructor(val loginInfo: NasLoginInfoEntity? = null)
