/*
 * Quota entry that Gson maps by the key on each field. The id, limit, unit and used amount are all
 * kept as strings.
 */
package com.velveza.aimaster.adm.access.control.v1.bean;

import com.google.gson.annotations.SerializedName;

public class QuotaSetting {

    @SerializedName("id")
    private String id;

    @SerializedName("limitSize")
    private String limitSize;

    @SerializedName("unit")
    private String unit;

    @SerializedName("used")
    private String used;

    /**
     * Starts false. Gson builds the object through its implicit no-argument constructor, so a
     * response without this key leaves it false.
     */
    @SerializedName("isSettingShown")
    private boolean isSettingShown = false;

    public String getId() {
        return id;
    }

    public String getLimitSize() {
        return limitSize;
    }

    public String getUnit() {
        return unit;
    }

    public String getUsed() {
        return used;
    }

    public boolean isSettingShown() {
        return isSettingShown;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimitSize(String limitSize) {
        this.limitSize = limitSize;
    }

    public void setSettingShown(boolean settingShown) {
        isSettingShown = settingShown;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    @Override public boolean equals(Object obj) {
        try {
            if (obj instanceof QuotaSetting) {
                QuotaSetting d = (QuotaSetting) obj;
                // Equality needs id, limit and unit to match, while used and isSettingShown are
                // ignored. So id "1", limit "10", unit "GB" with used "2" equals the same entry
                // with used "7".
                if (getId().equals(d.getId()) &&
                        getLimitSize().equals(d.getLimitSize()) &&
                        getUnit().equals(d.getUnit())) {
                    return true;
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }
}
