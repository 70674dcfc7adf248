/*
 * TitleStatus variant carrying one limit value, fixed at construction and read back through
 * getMaximum.
 */
package com.velveza.aimaster.adm.settings.notification.data;

public final class TitleTooLongError extends TitleStatus {

    private final int maximum;

    public final int getMaximum() {
        return this.maximum;
    }

    public static final int $stable = 0;

    public TitleTooLongError(int maximum) {
        super(null);
        this.maximum = maximum;
    }
}
