package com.velveza.aimaster.adm.access.control.v2.user.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UserPasswordStatus {
    public static final int $stable = 0;

    private UserPasswordStatus() {
    }

    /**
     * The DefaultConstructorMarker value is unused. Every shown subclass passes null.
     */
    public UserPasswordStatus(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
