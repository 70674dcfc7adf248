package com.velveza.aimaster.adm.bean;

import java.util.HashSet;
import java.util.Set;

/**
 * Plain holder for one item: icon resource, id, name and badge state. The badge flags, badge text
 * and tag set are independent. Nothing here keeps showBadge, isUseIconBadge, the text or the tag
 * count in step.
 */
public class ADMItem {

    /**
     * Resource ID of the icon
     */
    private int icon;

    /**
     * Item identity
     */
    private long id;

    /**
     * Item name
     */
    private String name;

    /**
     * Whether to use a badge on the icon.
     * Set to 'true' if that's the case.
     */
    private boolean isUseIconBadge = false;

    /**
     * A flag for showing the badge
     */
    private boolean showBadge = false;

    /**
     * Text displayed in badge
     */
    private String badgeText;

    /**
     * A collection of badge tags
     */
    private final Set<String> badgeTags = new HashSet<>();

    /**
     * Get the item name
     *
     * @return Item name in {@link String}
     */
    public String getName() {
        return name;
    }

    /**
     * Get the resource ID of the icon
     *
     * @return Icon resource ID
     */
    public int getIcon() {
        return icon;
    }

    /**
     * Get the item identity
     *
     * @return Item identity in {@code long}
     */
    public long getId() {
        return id;
    }

    /**
     * Set the item name
     *
     * @param name New name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set the resource ID of the icon
     *
     * @param icon Icon resource ID
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Set the item identity
     *
     * @param id Item identity
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Whether to use a badge on the icon.
     *
     * @return 'true' if that's the case.
     */
    public boolean isUseIconBadge() {
        return isUseIconBadge;
    }

    /**
     * Set whether to use a badge on the icon.
     * Set to 'true' if that's the case.
     *
     * @param useIconBadge Whether to use a badge on the icon
     */
    public void setUseIconBadge(boolean useIconBadge) {
        this.isUseIconBadge = useIconBadge;
    }


    /**
     * @param badgeTag Tag to add
     */
    public void addBadgeTag(String badgeTag) {
        // Tags live in a set, so adding a tag that is already present changes nothing, and
        // getBadgeTagCount does not grow.
        badgeTags.add(badgeTag);
    }

    /**
     * @param badgeTag Tag to remove
     */
    public void removeBadgeTag(String badgeTag) {
        // Removing a tag that was never added leaves the set and the count unchanged.
        badgeTags.remove(badgeTag);
    }

    /**
     * Reset all tags
     */
    public void resetBadgeTags() {
        badgeTags.clear();
    }

    /**
     * The amount of tags currently added
     *
     * @return Number of added tags
     */
    public int getBadgeTagCount() {
        // Counts distinct tags only. A tag added twice and removed once gives 0.
        return badgeTags.size();
    }

    /**
     * Set text in badge
     */
    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    /**
     * Get text in badge
     *
     * @return Text in badge
     */
    public String getBadgeText() {
        return badgeText;
    }

    /**
     * Separate from isUseIconBadge and from the tag count. Setting one does not change the others.
     */
    public boolean isShowBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }
}
