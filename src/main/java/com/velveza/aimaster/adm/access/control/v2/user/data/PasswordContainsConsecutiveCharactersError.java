package com.velveza.aimaster.adm.access.control.v2.user.data;

/**
 * Chosen by checkPassword only when the password is non-empty, differs from the stored name and
 * DialogFactory.hasConsecutiveCharacters returns true. Single instance.
 */
public final class PasswordContainsConsecutiveCharactersError extends UserPasswordStatus {
    public static final int $stable = 0;
    public static final PasswordContainsConsecutiveCharactersError INSTANCE = new PasswordContainsConsecutiveCharactersError();

    private PasswordContainsConsecutiveCharactersError() {
        super(null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordContainsConsecutiveCharactersError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1769720742;
    }

    @Override
    public String toString() {
        return "PasswordContainsConsecutiveCharactersError";
    }
}
