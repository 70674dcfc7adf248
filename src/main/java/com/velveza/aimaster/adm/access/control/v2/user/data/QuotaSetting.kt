/*
 * Holds one quota entry, with its size, usage, unit, file system and expanded flag, under Gson
 * field names.
 */
package com.velveza.aimaster.adm.access.control.v2.user.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

// quota setting
data class QuotaSetting(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("size")
    var size: Double = 0.0,

    @SerializedName("used")
    var used: Double = 0.0,

    @SerializedName("unit")
    var unit: String = "GB",

    @SerializedName("fileSystem")
    var fileSystem: String = "ext4",

    @SerializedName("isExpand")
    var isExpand: Boolean = false
) {

    // ---------------------------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------------------------

    fun deepCopy(): QuotaSetting {
        // Copies through a Gson round trip, so the result is a new object with every serialized
        // field.
        return Gson().fromJson(Gson().toJson(this), QuotaSetting::class.java)
    }

    /**
     * Equality ignores used and isExpand.
     */
    override fun equals(other: Any?): Boolean {
        return other is QuotaSetting
                && other.id == id
                && other.size == size
                && other.unit == unit
                && other.fileSystem == fileSystem
    }

    override fun hashCode(): Int {
        // Uses only fields that equals also checks, so equal objects get equal hashes: id 3, size
        // 2.0 and unit GB hash the string "32.0GB".
        return ("" + id + size + unit).hashCode()
    }
}
