/*
 * A single shared UserPasswordStatus value that checkPassword picks for an empty password or
 * confirmation. equals accepts any instance, hashCode is constant and toString returns the class
 * name.
 */
package com.velveza.aimaster.adm.access.control.v2.user.data;

public final class PasswordEmptyError extends UserPasswordStatus {
    public static final int $stable = 0;
    public static final PasswordEmptyError INSTANCE = new PasswordEmptyError();

    private PasswordEmptyError() {
        super(null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordEmptyError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -506958878;
    }

    @Override
    public String toString() {
        return "PasswordEmptyError";
    }
}
