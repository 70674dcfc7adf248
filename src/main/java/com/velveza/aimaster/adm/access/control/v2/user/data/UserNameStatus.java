package com.velveza.aimaster.adm.access.control.v2.user.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UserNameStatus {
    public static final int $stable = 0;

    private UserNameStatus() {
    }

    /**
     * The DefaultConstructorMarker argument is never read. Subclasses here pass null.
     */
    public UserNameStatus(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
