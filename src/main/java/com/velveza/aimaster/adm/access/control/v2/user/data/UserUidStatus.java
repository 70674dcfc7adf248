package com.velveza.aimaster.adm.access.control.v2.user.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UserUidStatus {
    public static final int $stable = 0;

    private UserUidStatus() {
    }

    /**
     * The DefaultConstructorMarker argument is ignored. Subclasses here pass null.
     */
    public UserUidStatus(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
