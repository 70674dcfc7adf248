package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The password-reset links last fetched for the user being edited, and how long they stay valid
 * (the v2 user edit view model sets both, the reset-link screen shows them).
 */
public final class ResetLinkStore {
    public static List<String> links = Collections.emptyList();
    public static int expiry = 24;

    private ResetLinkStore() {
    }
}
