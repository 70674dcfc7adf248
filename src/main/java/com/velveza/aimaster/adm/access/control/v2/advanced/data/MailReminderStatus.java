package com.velveza.aimaster.adm.access.control.v2.advanced.data;

import unnamed.jy0;

/**
 * Outcome of the mail reminder check: the pass or out-of-range singleton.
 */
public abstract class MailReminderStatus {
    public static final int $stable = 0;

    private MailReminderStatus() {
    }

    public /* synthetic */ MailReminderStatus(jy0 defaultConstructorMarker) {
        this();
    }
}
