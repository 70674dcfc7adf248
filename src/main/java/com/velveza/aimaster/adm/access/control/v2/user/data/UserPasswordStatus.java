package com.velveza.aimaster.adm.access.control.v2.user.data;

import unnamed.jy0;

public abstract class UserPasswordStatus {
    public static final int $stable = 0;

    private UserPasswordStatus() {
    }

    /**
     * The jy0 value is unused. Every shown subclass passes null.
     */
    public UserPasswordStatus(jy0 defaultConstructorMarker) {
        this();
    }
}
