/*
 * Holds the editable settings of one user account as a Gson-mapped data class, with fixed defaults
 * for every field. clone turns the whole object into JSON and back to make an independent copy, so
 * edits to that copy never reach the original. The Kotlin property shareFolderAccessList is read
 * from and written to the JSON key shareFolderAccessRightList, so any JSON for this class must use
 * that key.
 */
package com.velveza.aimaster.adm.access.control.v2.user.edit.data

import com.velveza.aimaster.adm.access.control.v2.data.Group
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolder
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting
import com.google.gson.Gson

import java.util.ArrayList

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class UserEditData(
    @SerializedName("uid")
    val uid: Int = -1,
    @SerializedName("primaryGroupId")
    val primaryGroupId: Int = -1,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("password")
    var password: String = "\u2070\u2070\u2070\u2070\u2070\u2070\u2070\u2070",
    @SerializedName("confirmPassword")
    var confirmPassword: String = "\u2070\u2070\u2070\u2070\u2070\u2070\u2070\u2070",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("changePassword")
    var changePassword: Boolean = false,
    @SerializedName("isAlwaysValidEnable")
    var isAlwaysValidEnable: Boolean = true,
    @SerializedName("changePasswordTime")
    var changePasswordTime: String = "--",
    @SerializedName("allowGenerateResetPasswordLink")
    var allowGenerateResetPasswordLink: Boolean = false,
    @SerializedName("expire")
    var expire: Boolean = false,
    @SerializedName("expireYear")
    var expireYear: Int = -1,
    @SerializedName("expireMonth")
    var expireMonth: Int = -1,
    @SerializedName("expireDay")
    var expireDay: Int = -1,
    @SerializedName("dateFormat")
    var dateFormat: Int = 0,
    @SerializedName("disable")
    var disable: Boolean = false,
    @SerializedName("is2StepAuthenticationEnable")
    var is2StepAuthenticationEnable: Boolean = false,
    @SerializedName("groupList")
    var groupList: ArrayList<Group> = ArrayList(),
    @SerializedName("quotaSettingList")
    var quotaSettingList: ArrayList<QuotaSetting> = ArrayList(),
    @SerializedName("shareFolderAccessRightList")
    var shareFolderAccessList: ArrayList<ShareFolder> = ArrayList()
) {
    // Deep copy through a Gson round trip, lists included
    fun clone(): UserEditData {
        // A single Gson instance serves every round trip below, so the object and its lists are
        // all written and read with the same settings.
        val gson = Gson()
        // Writing to JSON and parsing it back builds a new UserEditData whose nested objects are
        // new instances too, not references shared with this one.
        val clone = gson.fromJson(gson.toJson(this), UserEditData::class.java)
        // Each list is written out and parsed again, with a TypeToken giving the full element
        // type, then assigned to the clone. Changing an element in the clone's list therefore
        // leaves this object's list unchanged.
        clone.groupList = gson.fromJson(gson.toJson(this.groupList), object : TypeToken<ArrayList<Group>>() {}.type)
        clone.quotaSettingList = gson.fromJson(gson.toJson(this.quotaSettingList), object : TypeToken<ArrayList<QuotaSetting>>() {}.type)
        clone.shareFolderAccessList = gson.fromJson(gson.toJson(this.shareFolderAccessList), object : TypeToken<ArrayList<ShareFolder>>() {}.type)
        return clone
    }
}
