/*
 * A single shared UserNameStatus value, reached through INSTANCE because the constructor is
 * private. equals accepts any instance of this class, hashCode is a fixed constant and toString
 * returns the class name.
 */
package com.velveza.aimaster.adm.access.control.v2.user.data;

public final class NameAlreadyExistError extends UserNameStatus {
    public static final int $stable = 0;
    public static final NameAlreadyExistError INSTANCE = new NameAlreadyExistError();

    private NameAlreadyExistError() {
        super(null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NameAlreadyExistError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1720234286;
    }

    @Override
    public String toString() {
        return "NameAlreadyExistError";
    }
}
