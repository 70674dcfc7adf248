/*
 * Temperature entry wrapping one DiskInformation object, which Gson nests under the key
 * "diskInformation".
 */
package com.velveza.aimaster.adm.information.temperature.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DiskMessageData extends TemperatureData {
    public static final int $stable = 8;
    @SerializedName(value="diskInformation")
    private DiskInformation diskInformation;

    public DiskMessageData(DiskInformation diskInformation) {
        super(null);
        // This check and the one in the setter both throw on null, so a null disk object cannot be
        // stored through the constructor or through setDiskInformation.
        Intrinsics.checkNotNullParameter(diskInformation, "diskInformation");
        this.diskInformation = diskInformation;
    }

    public final DiskInformation getDiskInformation() {
        return this.diskInformation;
    }

    public final void setDiskInformation(DiskInformation diskInformation) {
        Intrinsics.checkNotNullParameter(diskInformation, "<set-?>");
        this.diskInformation = diskInformation;
    }
}
