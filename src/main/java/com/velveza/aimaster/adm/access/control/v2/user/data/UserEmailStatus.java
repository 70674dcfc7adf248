package com.velveza.aimaster.adm.access.control.v2.user.data;

import unnamed.jy0;

public abstract class UserEmailStatus {
    public static final int $stable = 0;

    private UserEmailStatus() {
    }

    /**
     * The jy0 argument is ignored. Subclasses here pass null.
     */
    public UserEmailStatus(jy0 defaultConstructorMarker) {
        this();
    }
}
