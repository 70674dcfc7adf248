/*
 * Stateless singleton marking the valid days as accepted, shared through INSTANCE.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced.data;

public final class ValidDaysPass extends ValidDaysStatus {
    public static final int $stable = 0;
    public static final ValidDaysPass INSTANCE = new ValidDaysPass();

    private ValidDaysPass() {
        super(null);
    }
}
