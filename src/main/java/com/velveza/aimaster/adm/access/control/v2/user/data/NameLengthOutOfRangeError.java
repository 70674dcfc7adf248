/*
 * A single shared UserNameStatus value that checkName picks when a name is longer than 32 chars.
 * Any instance equals another, hashCode is constant and toString returns the class name.
 */
package com.velveza.aimaster.adm.access.control.v2.user.data;

public final class NameLengthOutOfRangeError extends UserNameStatus {
    public static final int $stable = 0;
    public static final NameLengthOutOfRangeError INSTANCE = new NameLengthOutOfRangeError();

    private NameLengthOutOfRangeError() {
        super(null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NameLengthOutOfRangeError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1106137805;
    }

    @Override
    public String toString() {
        return "NameLengthOutOfRangeError";
    }
}
