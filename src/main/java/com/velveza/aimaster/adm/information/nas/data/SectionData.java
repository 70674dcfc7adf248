/*
 * NAS information entry holding a single integer section, mapped by Gson to the key "section".
 * Unlike its sibling types, it carries no title or value.
 */
package com.velveza.aimaster.adm.information.nas.data;

import com.google.gson.annotations.SerializedName;

public final class SectionData extends NasInformationData {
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
