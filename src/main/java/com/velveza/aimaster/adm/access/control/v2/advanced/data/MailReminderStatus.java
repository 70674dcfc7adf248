/*
 * Base of the mail reminder results; subclasses pass null to the marker constructor because the
 * no-argument one is private.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MailReminderStatus {
    public static final int $stable = 0;

    private MailReminderStatus() {
    }

    public /* synthetic */ MailReminderStatus(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
