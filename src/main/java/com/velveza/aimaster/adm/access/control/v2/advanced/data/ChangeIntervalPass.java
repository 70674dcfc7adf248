/*
 * Stateless singleton marking the change-interval days as accepted; INSTANCE is its only instance.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data;

public final class ChangeIntervalPass extends ChangeIntervalStatus {
    public static final int $stable = 0;
    public static final ChangeIntervalPass INSTANCE = new ChangeIntervalPass();

    private ChangeIntervalPass() {
        super(null);
    }
}
