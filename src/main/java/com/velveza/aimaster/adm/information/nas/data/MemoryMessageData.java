/*
 * Carries one NAS information entry that pairs an integer title with a double memory amount. Gson
 * reads and writes the fields under the keys "title" and "memory", and both stay mutable through
 * their setters.
 */
package com.velveza.aimaster.adm.information.nas.data;

import com.google.gson.annotations.SerializedName;

public final class MemoryMessageData extends NasInformationData {
    public static final int $stable = 8;
    @SerializedName(value="title")
    private int title;
    @SerializedName(value="memory")
    private double memory;

    public MemoryMessageData(int title, double memory) {
        // Passing null selects the base class's marker constructor, the only one a subclass can
        // reach.
        super(null);
        this.title = title;
        this.memory = memory;
    }

    public final double getMemory() {
        return this.memory;
    }

    public final int getTitle() {
        return this.title;
    }

    public final void setMemory(double memory) {
        this.memory = memory;
    }

    public final void setTitle(int title) {
        this.title = title;
    }
}
