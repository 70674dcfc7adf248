/*
 * Stateless singleton marking the login reminder days as accepted, shared through INSTANCE.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data;

public final class LoginReminderPass extends LoginReminderStatus {
    public static final int $stable = 0;
    public static final LoginReminderPass INSTANCE = new LoginReminderPass();

    private LoginReminderPass() {
        super(null);
    }
}
