/*
 * Base of the valid-days results; subclasses pass null to the marker constructor, since the other
 * one is private.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ValidDaysStatus {
    public static final int $stable = 0;

    private ValidDaysStatus() {
    }

    public /* synthetic */ ValidDaysStatus(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
