package com.velveza.aimaster.adm.information.temperature.data;

import unnamed.AlternateName;
import unnamed.Intrinsics;

/**
 * Entry wrapping one DiskInformation value.
 */
public final class DiskMessageData extends TemperatureData {
    public static final int $stable = 8;
    @AlternateName(value="diskInformation")
    private DiskInformation diskInformation;

    /**
     * Null is rejected here and in setDiskInformation, so getDiskInformation never returns null.
     */
    public DiskMessageData(DiskInformation diskInformation) {
        Intrinsics.checkNotNullParameter(diskInformation, "diskInformation");
        super(null);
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
