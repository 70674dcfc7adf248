package com.velveza.aimaster.adm.access.control.v2.user.data;

/**
 * Chosen by checkPassword only when the password is non-empty, differs from the stored name and
 * test (below) returns true. Single instance.
 */
public final class PasswordContainsConsecutiveCharactersError extends UserPasswordStatus {
    public static final int $stable = 0;
    public static final PasswordContainsConsecutiveCharactersError INSTANCE = new PasswordContainsConsecutiveCharactersError();

    private PasswordContainsConsecutiveCharactersError() {
        super(null);
    }

    /**
     * The rule the create and edit screens check: three or more
     * characters in a row that repeat one character ("aaa") or run up or down by one ("abc", "321").
     */
    public static boolean test(String password) {
        for (int i = 2; i < password.length(); i++) {
            int a = password.charAt(i - 2), b = password.charAt(i - 1), c = password.charAt(i);
            if ((a == b && b == c) || (b - a == 1 && c - b == 1) || (a - b == 1 && b - c == 1)) {
                return true;
            }
        }
        return false;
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
