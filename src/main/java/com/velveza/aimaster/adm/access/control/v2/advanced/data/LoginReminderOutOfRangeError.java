/*
 * Stateless singleton marking the login reminder days as outside the allowed range; INSTANCE is
 * shared.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data;

public final class LoginReminderOutOfRangeError extends LoginReminderStatus {
    public static final int $stable = 0;
    public static final LoginReminderOutOfRangeError INSTANCE = new LoginReminderOutOfRangeError();

    private LoginReminderOutOfRangeError() {
        super(null);
    }
}
