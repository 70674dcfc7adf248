/*
 * Maps a reset password link response and splits its link field into a list.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class ResetPasswordLinkResult(
    @SerializedName("link_life") val life: Int,
    @SerializedName("rstpwd_link") val link: String?,
    @SerializedName("success") val success: Boolean
) {
    // Several links arrive joined by '@'
    val resetPasswordLinks: List<String>
        get() = if (!link.isNullOrEmpty()) {
            if (link.contains('@')) {
                // For example, "a@b" gives ["a", "b"], and "a@" gives ["a", ""] since split keeps
                // empty parts.
                link.split('@').toList()
            } else {
                listOf(link)
            }
        } else {
            emptyList()
        }
}
