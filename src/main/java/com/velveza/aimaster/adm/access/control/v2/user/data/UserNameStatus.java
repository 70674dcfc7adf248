package com.velveza.aimaster.adm.access.control.v2.user.data;

import unnamed.jy0;

public abstract class UserNameStatus {
    public static final int $stable = 0;

    private UserNameStatus() {
    }

    /**
     * The jy0 argument is never read. Subclasses here pass null.
     */
    public UserNameStatus(jy0 defaultConstructorMarker) {
        this();
    }
}
