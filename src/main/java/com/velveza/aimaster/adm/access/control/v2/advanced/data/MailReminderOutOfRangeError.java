/*
 * Stateless singleton marking the mail reminder days as outside the allowed range; INSTANCE is
 * shared.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data;

public final class MailReminderOutOfRangeError extends MailReminderStatus {
    public static final int $stable = 0;
    public static final MailReminderOutOfRangeError INSTANCE = new MailReminderOutOfRangeError();

    private MailReminderOutOfRangeError() {
        super(null);
    }
}
