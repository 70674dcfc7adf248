/*
 * Maps an add-user response and works out whether reset password links exist and which ones it
 * carries.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class AddUserResult(
    @SerializedName("rstlink_err") val resetLinkError: Int = -1,
    @SerializedName("rstpwd_link") val resetPasswordLink: String? = null,
    @SerializedName("link_life") val linkLife: Int = -1,
    @SerializedName("mail_success") val mailSuccess: Boolean = false,
    @SerializedName("success") val success: Boolean
) {
    /**
     * Only an error code of exactly zero counts, so the -1 default or any other code yields no
     * links.
     */
    val isResetPasswordLinkExist: Boolean
        get() = resetLinkError == 0

    // Several links arrive joined by '@'
    val resetPasswordLinks: List<String>
        get() = if (isResetPasswordLinkExist && !resetPasswordLink.isNullOrEmpty()) {
            if (resetPasswordLink.contains('@')) {
                resetPasswordLink.split('@').toList()
            } else {
                listOf(resetPasswordLink)
            }
        } else {
            emptyList()
        }
}
