/*
 * Gathers the four settings groups into one Gson-mapped object; each group is nullable and
 * defaults to null, so a JSON key that is absent leaves it null.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class DrVelvezaAllSettingsData(
    @SerializedName("networkSettings")
    var networkSettings: NetworkSettings? = null,
    @SerializedName("accountSettings")
    var accountSettings: AccountSettings? = null,
    @SerializedName("servicesSettings")
    var servicesSettings: SystemServicesSettings? = null,
    @SerializedName("updateSettings")
    var updateSettings: UpdateSettings? = null,
)
