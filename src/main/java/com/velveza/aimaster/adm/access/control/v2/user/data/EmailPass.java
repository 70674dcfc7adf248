/*
 * A single shared UserEmailStatus value, available only as INSTANCE since the constructor is
 * private. Any two instances compare equal, hashCode is constant and toString gives the class
 * name.
 */
package com.velveza.aimaster.adm.access.control.v2.user.data;

public final class EmailPass extends UserEmailStatus {
    public static final int $stable = 0;
    public static final EmailPass INSTANCE = new EmailPass();

    private EmailPass() {
        super(null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailPass)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1395548639;
    }

    @Override
    public String toString() {
        return "EmailPass";
    }
}
