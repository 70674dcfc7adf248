package com.velveza.aimaster.adm.access.control.v2.user.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UserEmailStatus {
    public static final int $stable = 0;

    private UserEmailStatus() {
    }

    /**
     * The DefaultConstructorMarker argument is ignored. Subclasses here pass null.
     */
    public UserEmailStatus(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
