package com.velveza.aimaster.adm.access.control.v2.data

import unnamed.AlternateName
import unnamed.ListFactory
import unnamed.ListUtils
import unnamed.StringSearchUtils

data class ResetPasswordLinkResult(
    @AlternateName("link_life") val life: Int,
    @AlternateName("rstpwd_link") val link: String?,
    @AlternateName("success") val success: Boolean
) {
    // Several links arrive joined by '@'
    val resetPasswordLinks: List<String>
        get() = if (!link.isNullOrEmpty()) {
            if (StringSearchUtils.contains(link, '@')) {
                ListUtils.toList(StringSearchUtils.split(link, charArrayOf('@')))
            } else {
                ListFactory.listOf(link)
            }
        } else {
            emptyList()
        }
}
