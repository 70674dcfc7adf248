/*
 * Network entry whose section is a string rather than an int, serialized by Gson under "section".
 * The constructor and the setter both throw on null, so neither can store a null section.
 */
package com.velveza.aimaster.adm.information.network.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LanSectionData extends NetworkData {
    public static final int $stable = 8;
    @SerializedName(value="section")
    private String section;

    public LanSectionData(String section) {
        super(null);
        Intrinsics.checkNotNullParameter(section, "section");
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
