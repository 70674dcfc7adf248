package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The account a session belongs to, as user.cgi act=get_by_sid reports it (read by
 * PasswordModel.getBySid: the login name and domain sent back with a password change).
 */
data class AccountInfo(
    @SerializedName("login_name") val loginName: String? = null,
    @SerializedName("domain") val domain: String? = null,
)
