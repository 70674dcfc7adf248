/*
 * Stateless singleton marking the valid days as outside the allowed range, shared through
 * INSTANCE.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data;

public final class ValidDaysOutOfRangeError extends ValidDaysStatus {
    public static final int $stable = 0;
    public static final ValidDaysOutOfRangeError INSTANCE = new ValidDaysOutOfRangeError();

    private ValidDaysOutOfRangeError() {
        super(null);
    }
}
