package com.velveza.aimaster.adm.defender.adm500.packet.data;

import unnamed.jy0;

public abstract class NumberOfPacketsEditStatus {
    public static final int $stable = 0;

    /**
     * Subclasses construct through here, and the argument is never read.
     */
    public NumberOfPacketsEditStatus(jy0 marker) {
        this();
    }

    private NumberOfPacketsEditStatus() {
    }
}
