/*
 * Abstract base of the NAS entry types; subclasses reach it only through the marker constructor,
 * and each of them passes null.
 */
package com.velveza.aimaster.adm.information.nas.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NasInformationData {
    public static final int $stable = 0;

    private NasInformationData() {
    }

    public NasInformationData(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
