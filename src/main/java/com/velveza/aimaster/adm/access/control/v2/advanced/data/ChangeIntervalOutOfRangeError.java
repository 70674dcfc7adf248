/*
 * Stateless singleton marking the change-interval days as outside the allowed range; INSTANCE is
 * its only instance.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data;

public final class ChangeIntervalOutOfRangeError extends ChangeIntervalStatus {
    public static final int $stable = 0;
    public static final ChangeIntervalOutOfRangeError INSTANCE = new ChangeIntervalOutOfRangeError();

    private ChangeIntervalOutOfRangeError() {
        super(null);
    }
}
