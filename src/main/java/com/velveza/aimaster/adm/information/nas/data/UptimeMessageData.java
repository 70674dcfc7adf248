/*
 * NAS information entry pairing an integer title with a long time value, serialized by Gson as
 * "title" and "time". The long type lets the time exceed the int range without overflowing.
 */
package com.velveza.aimaster.adm.information.nas.data;

import com.google.gson.annotations.SerializedName;

public final class UptimeMessageData extends NasInformationData {
    public static final int $stable = 8;
    @SerializedName(value="title")
    private int title;
    @SerializedName(value="time")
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
