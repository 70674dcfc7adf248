/*
 * Stateless singleton marking the mail reminder days as accepted, shared through INSTANCE.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data;

public final class MailReminderPass extends MailReminderStatus {
    public static final int $stable = 0;
    public static final MailReminderPass INSTANCE = new MailReminderPass();

    private MailReminderPass() {
        super(null);
    }
}
