package com.velveza.aimaster.adm.access.control.v2.advanced.data;

import unnamed.jy0;

/**
 * Outcome of the change-interval check: the pass or out-of-range singleton.
 */
public abstract class ChangeIntervalStatus {
    public static final int $stable = 0;

    private ChangeIntervalStatus() {
    }

    public /* synthetic */ ChangeIntervalStatus(jy0 defaultConstructorMarker) {
        this();
    }
}
