/*
 * Base of the login reminder results; subclasses pass null to the marker constructor because the
 * no-argument one is private.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoginReminderStatus {
    public static final int $stable = 0;

    private LoginReminderStatus() {
    }

    public /* synthetic */ LoginReminderStatus(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
