/*
 * A single shared UserUidStatus value, reached through INSTANCE because the constructor is
 * private. Any instance equals another, hashCode is a fixed constant and toString returns the
 * class name.
 */
package com.velveza.aimaster.adm.access.control.v2.user.data;

public final class UidAlreadyExistError extends UserUidStatus {
    public static final int $stable = 0;
    public static final UidAlreadyExistError INSTANCE = new UidAlreadyExistError();

    private UidAlreadyExistError() {
        super(null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UidAlreadyExistError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1915422587;
    }

    @Override
    public String toString() {
        return "UidAlreadyExistError";
    }
}
