package unnamed;

import java.util.regex.Pattern;

/**
 * The account checks of InitialOneClickSetupActivity's setup form, with the rules the
 * tree applies to NAS accounts elsewhere (SettingsUtils, the older setup screen).
 */
public final class AccountValidator {
    private AccountValidator() {
    }

    /** Names the NAS keeps for itself, compared ignoring case. */
    public static boolean isReservedName(String name) {
        return name.equalsIgnoreCase("root") || name.equalsIgnoreCase("guest") || name.equalsIgnoreCase("nobody")
                || name.equalsIgnoreCase("nvradmin") || name.equalsIgnoreCase("avahi");
    }

    /** 1 to 32 characters, none of # $ % * + = [ ] | \ : ; " ' < > , ? /, no leading '@', '-', '.' or space, no double or trailing space. */
    public static boolean isValidUsername(String name) {
        if (name.length() == 0 || name.length() > 32) return false;
        return !name.startsWith("@") && !name.startsWith("-") && !name.startsWith(".") && !name.startsWith(" ")
                && !name.contains("  ") && !name.endsWith(" ")
                && !Pattern.compile("[#$%*+=\\[\\]|\\\\:;\"'<>,?/]").matcher(name).find();
    }

    /** A straight run of character codes, rising or falling by one ("123456", "fedcba"). */
    public static boolean isForbiddenPassword(String password) {
        if (password.length() == 0) return false;
        boolean rising = true;
        boolean falling = true;
        for (int i = 0; i + 1 < password.length(); i++) {
            rising &= password.charAt(i + 1) == password.charAt(i) + 1;
            falling &= password.charAt(i + 1) == password.charAt(i) - 1;
        }
        return rising || falling;
    }
}
