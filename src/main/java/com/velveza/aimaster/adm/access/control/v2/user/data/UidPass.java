/*
 * A single shared UserUidStatus value available only as INSTANCE. equals accepts any instance of
 * the class, hashCode is constant and toString gives the class name.
 */
package com.velveza.aimaster.adm.access.control.v2.user.data;

public final class UidPass extends UserUidStatus {
    public static final int $stable = 0;
    public static final UidPass INSTANCE = new UidPass();

    private UidPass() {
        super(null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UidPass)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -747396651;
    }

    @Override
    public String toString() {
        return "UidPass";
    }
}
