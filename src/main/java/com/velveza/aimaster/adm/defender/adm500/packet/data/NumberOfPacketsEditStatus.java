/*
 * Abstract base with no state; the public constructor taking a DefaultConstructorMarker only
 * delegates to the protected no-argument constructor.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NumberOfPacketsEditStatus {
    public static final int $stable = 0;

    public NumberOfPacketsEditStatus(DefaultConstructorMarker marker) {
        this();
    }

    protected NumberOfPacketsEditStatus() {
    }
}
