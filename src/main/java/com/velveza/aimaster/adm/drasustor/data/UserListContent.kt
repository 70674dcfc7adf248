package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * total is read on its own and never checked against users.size.
 */
data class UserListContent(
    @AlternateName("datas")
    val users:List<UserData>,
    @AlternateName("total")
    val total:Int,
    @AlternateName("success")
    val success:Boolean)
