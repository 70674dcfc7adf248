package unnamed

import com.velveza.libraryasustorlogin.ui.password.model.PasswordException

/**
 * The local check of a new password before the NAS is asked (called by
 * checkPasswordFromNasBody): shorter than minLength throws PasswordException(9228), the code the
 * view model uses for an empty password.
 */
class PasswordValidator(private val password: String, private val minLength: Int) {
    fun validate() {
        if (password.length < minLength) throw PasswordException(9228)
    }
}
