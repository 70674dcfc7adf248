/*
 * A single shared UserEmailStatus value, reached only through INSTANCE because the constructor is
 * private. equals accepts any instance of the class, hashCode is a fixed constant and toString
 * returns the class name.
 */
package com.velveza.aimaster.adm.access.control.v2.user.data;

public final class EmailFormatInvalidError extends UserEmailStatus {
    public static final int $stable = 0;
    public static final EmailFormatInvalidError INSTANCE = new EmailFormatInvalidError();

    private EmailFormatInvalidError() {
        super(null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailFormatInvalidError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -83885576;
    }

    @Override
    public String toString() {
        return "EmailFormatInvalidError";
    }
}
