package com.velveza.aimaster.adm.access.control.v2.user.data;

import unnamed.jy0;

public abstract class UserUidStatus {
    public static final int $stable = 0;

    private UserUidStatus() {
    }

    /**
     * The jy0 argument is ignored. Subclasses here pass null.
     */
    public UserUidStatus(jy0 defaultConstructorMarker) {
        this();
    }
}
