/*
 * Network entry with one integer section under the Gson key "section". LanSectionData uses the
 * same key but with a string value.
 */
package com.velveza.aimaster.adm.information.network.data;

import com.google.gson.annotations.SerializedName;

public final class SectionData extends NetworkData {
    public static final int $stable = 8;
    @SerializedName(value="section")
    private int section;

    public SectionData(int section) {
        super(null);
        this.section = section;
    }

    public final int getSection() {
        return this.section;
    }

    public final void setSection(int section) {
        this.section = section;
    }
}
