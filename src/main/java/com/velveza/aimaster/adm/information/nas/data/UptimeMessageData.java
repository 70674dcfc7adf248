package com.velveza.aimaster.adm.information.nas.data;

import unnamed.AlternateName;

/**
 * Entry pairing a title code with a time kept as a long; negative values are not rejected.
 */
public final class UptimeMessageData extends NasInformationData {
    public static final int $stable = 8;
    @AlternateName(value="title")
    private int title;
    @AlternateName(value="time")
    private long time;

    public UptimeMessageData(int title, long time) {
        super(null);
        this.title = title;
        this.time = time;
    }

    public final long getTime() {
        return this.time;
    }

    public final int getTitle() {
        return this.title;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setTitle(int title) {
        this.title = title;
    }
}
