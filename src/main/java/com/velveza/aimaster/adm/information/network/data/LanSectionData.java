package com.velveza.aimaster.adm.information.network.data;

import unnamed.AlternateName;
import unnamed.Intrinsics;

/**
 * Section entry whose section is text rather than an int code.
 */
public final class LanSectionData extends NetworkData {
    public static final int $stable = 8;
    @AlternateName(value="section")
    private String section;

    /**
     * Null is rejected here and in setSection, so getSection never returns null.
     */
    public LanSectionData(String section) {
        Intrinsics.checkNotNullParameter(section, "section");
        super(null);
        this.section = section;
    }

    public final String getSection() {
        return this.section;
    }

    public final void setSection(String section) {
        Intrinsics.checkNotNullParameter(section, "<set-?>");
        this.section = section;
    }
}
