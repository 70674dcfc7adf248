package com.velveza.aimaster.adm.access.control.v2.advanced.data;

import unnamed.jy0;

/**
 * Outcome of the login reminder check: the pass or out-of-range singleton.
 */
public abstract class LoginReminderStatus {
    public static final int $stable = 0;

    private LoginReminderStatus() {
    }

    public /* synthetic */ LoginReminderStatus(jy0 defaultConstructorMarker) {
        this();
    }
}
