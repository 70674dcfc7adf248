package com.velveza.aimaster.adm.onlineuser.bean

import unnamed.AlternateName

/**
 * total is read on its own; nothing keeps it equal to list.size.
 */
data class OnlineUserListContent(
    @AlternateName("datas") var list:List<OnlineUserData>,
    @AlternateName("success") val success:Boolean,
    @AlternateName("total") val total:Int,
)
