/*
 * Decides whether a TokenEntry counts as expired, treating a token as expired from one hour before
 * its end.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryChecker {
    public static final long TOKEN_EXPIRY_THRESHOLD_SEC = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches a whole string made of an "A" followed by 38 word characters or hyphens.
     */
    public static final Pattern pattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenExpiryChecker instance;
    public final ContextKeyObject clock;

    public TokenExpiryChecker(ContextKeyObject clock) {
        this.clock = clock;
    }

    public final boolean isExpired(TokenEntry entry) {
        // Times are in seconds. With issueTime 0 and a lifetime of 7200, the token counts as
        // expired once the current time passes 3600. A null or empty value counts as expired
        // regardless of time.
        if (TextUtils.isEmpty(entry.value) || entry.issueTime + entry.lifetimeSeconds < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + TOKEN_EXPIRY_THRESHOLD_SEC) {
            return true;
        }
        return false;
    }
}
