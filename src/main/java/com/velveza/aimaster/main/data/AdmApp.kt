package com.velveza.aimaster.main.data

import java.util.HashSet

import com.google.gson.annotations.SerializedName

/**
 * 管理 App 列表的徽章資訊。
 * @property id App ID。
 * @property icon App 圖示。
 * @property nameResourceId App 名字的資源 ID。
 * @property badgeText 徽章上面的文字，預設為 null，可自行設定。會需要外部指定顯示與否。
 * @property badgeIcon 徽章上面的圖像，預設為空，可自行設定。會需要外部指定顯示與否。
 * @property isShowBadge 是否顯示徽章，預設不顯示。
 * @property badgeTags 記錄需要顯示徽章的 Tag。
 */
data class AdmApp(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("icon")
    var icon: Int = 0,
    @SerializedName("nameResourceId")
    var nameResourceId: Int? = null,
    @SerializedName("badgeText")
    var badgeText: String? = null,
    @SerializedName("badgeIcon")
    var badgeIcon: Int? = null,
    @SerializedName("isShowBadge")
    var isShowBadge: Boolean = false,

    @SerializedName("badgeTags")
    val badgeTags: MutableSet<String> = HashSet()
) {
    /**
     * 新增一個徽章標籤。
     * @param tag 徽章的標籤。
     */
    fun addBadgeTag(tag: String) { badgeTags.add(tag) }
    /** 清除所有徽章。 */
    fun clearBadge() {
        // Resets every badge field to its constructor default, so afterwards getBadgeTagCount()
        // returns 0 and isUseIconBadge() returns false.
        badgeText = null
        badgeIcon = null
        isShowBadge = false
        badgeTags.clear()
    }
    /**
     * 移除指定的徽章標籤。
     * @param tag 欲移除標籤的內容。
     */
    fun removeBadgeTag(tag: String) { badgeTags.remove(tag) }

    /**
     * Duplicate tags count once, since badgeTags is a set.
     */
    fun getBadgeTagCount(): Int { return badgeTags.size }
    /**
     * True whenever badgeIcon is set, even if badgeText is also set.
     */
    fun isUseIconBadge(): Boolean { return badgeIcon != null }
}
