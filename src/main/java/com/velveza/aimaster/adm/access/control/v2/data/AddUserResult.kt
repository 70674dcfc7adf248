package com.velveza.aimaster.adm.access.control.v2.data

import unnamed.AlternateName
import unnamed.ListFactory
import unnamed.ListUtils
import unnamed.StringSearchUtils

data class AddUserResult(
    @AlternateName("rstlink_err") val resetLinkError: Int = -1,
    @AlternateName("rstpwd_link") val resetPasswordLink: String? = null,
    @AlternateName("link_life") val linkLife: Int = -1,
    @AlternateName("mail_success") val mailSuccess: Boolean = false,
    @AlternateName("success") val success: Boolean
) {
    val isResetPasswordLinkExist: Boolean
        get() = resetLinkError == 0

    // Several links arrive joined by '@'
    val resetPasswordLinks: List<String>
        get() = if (isResetPasswordLinkExist && !resetPasswordLink.isNullOrEmpty()) {
            if (StringSearchUtils.contains(resetPasswordLink, '@')) {
                ListUtils.toList(StringSearchUtils.split(resetPasswordLink, charArrayOf('@')))
            } else {
                ListFactory.listOf(resetPasswordLink)
            }
        } else {
            emptyList()
        }
}
