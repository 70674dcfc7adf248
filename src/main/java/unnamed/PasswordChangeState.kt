package unnamed

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

/**
 * What the password-change screen is opened for (used by LoginDialogClickListener,
 * the password models and PasswordChangeActivity). PC_CONNECTION is the login whose password has
 * expired: its sid is the change-password sid login answered with (chpwd_sid); errorCode is the login
 * error that opened the screen (5620, 5621, 56210, 56211, 56212).
 */
object PasswordChangeState {
    @JvmField
    var PC_CONNECTION: NasLoginInfoEntity? = null

    @JvmField
    var errorCode: Int = 5620
}
