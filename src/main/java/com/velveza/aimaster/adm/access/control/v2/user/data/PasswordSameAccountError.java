/*
 * A single shared UserPasswordStatus value that checkPassword picks when the password equals the
 * stored name exactly. equals accepts any instance, hashCode is fixed and toString returns the
 * class name.
 */
package com.velveza.aimaster.adm.access.control.v2.user.data;

public final class PasswordSameAccountError extends UserPasswordStatus {
    public static final int $stable = 0;
    public static final PasswordSameAccountError INSTANCE = new PasswordSameAccountError();

    private PasswordSameAccountError() {
        super(null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordSameAccountError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -156310200;
    }

    @Override
    public String toString() {
        return "PasswordSameAccountError";
    }
}
