/*
 * Declares Play services Feature descriptors, each a name plus a version, for block store and
 * restore-credential calls, and gathers all eleven in ALL_FEATURES. Five of them are also exposed
 * as named constants for direct use. The helper methods join a string array into one string with
 * the "__,__" separator and split such a string back into an array.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class FeatureUtils {
    public static final Feature BLOCKSTORE_CLOUD_BACKUP;
    public static final Feature BLOCKSTORE_DELETE_BYTES;
    public static final Feature BLOCKSTORE_E2E_AVAILABLE;
    public static final Feature BLOCKSTORE_RETRIEVE_BYTES;
    public static final Feature BLOCKSTORE_STORE_BYTES;
    public static final Feature[] ALL_FEATURES;

    static {
        // The array order is fixed: three features kept only in the array, then the five named
        // constants, then the three restore-credential features.
        Feature[] features = new Feature[11];
        features[0] = new Feature("auth_blockstore", 3L);
        features[1] = new Feature("blockstore_data_transfer", 1L);
        features[2] = new Feature("blockstore_notify_app_restore", 1L);
        BLOCKSTORE_STORE_BYTES = new Feature("blockstore_store_bytes_with_options", 2L);
        BLOCKSTORE_E2E_AVAILABLE = new Feature("blockstore_is_end_to_end_encryption_available", 1L);
        BLOCKSTORE_CLOUD_BACKUP = new Feature("blockstore_enable_cloud_backup", 1L);
        BLOCKSTORE_DELETE_BYTES = new Feature("blockstore_delete_bytes", 2L);
        BLOCKSTORE_RETRIEVE_BYTES = new Feature("blockstore_retrieve_bytes_with_options", 3L);
        Feature clearRestoreCredential = new Feature("auth_clear_restore_credential", 1L);
        Feature createRestoreCredential = new Feature("auth_create_restore_credential", 1L);
        Feature getRestoreCredential = new Feature("auth_get_restore_credential", 1L);
        features[3] = BLOCKSTORE_STORE_BYTES;
        features[4] = BLOCKSTORE_E2E_AVAILABLE;
        features[5] = BLOCKSTORE_CLOUD_BACKUP;
        features[6] = BLOCKSTORE_DELETE_BYTES;
        features[7] = BLOCKSTORE_RETRIEVE_BYTES;
        features[8] = clearRestoreCredential;
        features[9] = createRestoreCredential;
        features[10] = getRestoreCredential;
        ALL_FEATURES = features;
    }

    /**
     * A null array throws NullPointerException at values.length, whereas joinWithSeparator returns
     * "" for null.
     */
    public static String join(String[] values) {
        if (values.length == 0) {
            return "";
        }
        return joinWithSeparator("__,__", values);
    }

    public static String joinWithSeparator(String separator, String[] values) {
        if (values != null) {
            if (values.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            // A separator is appended after every value and the last one is then cut off, so
            // {"a","b"} builds "a__,__b__,__" and returns "a__,__b". A null element is appended as
            // the text "null".
            for (String value : values) {
                sb.append(value);
                sb.append(separator);
            }
            return sb.substring(0, sb.length() - separator.length());
        }
        return "";
    }

    public static String[] split(String text) {
        // Null or empty text gives an empty array rather than an array holding one empty string.
        if (text != null && !text.equalsIgnoreCase("")) {
            return splitWithSeparator(text, "__,__");
        }
        return new String[0];
    }

    public static String[] splitWithSeparator(String text, String separator) {
        if (text != null && !text.equalsIgnoreCase("")) {
            // String.split treats the separator as a regular expression, so it must have no
            // special meaning; "__,__" has none. split drops trailing empty strings: "a__,__"
            // splits to {"a"}, so joining {"a",""} and splitting the result does not return both
            // elements.
            return !text.contains(separator) ? new String[]{text} : text.split(separator);
        }
        return new String[0];
    }
}
