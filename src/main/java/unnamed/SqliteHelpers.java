/*
 * Reads SQLite's changes() and last_insert_rowid() through a DatabaseConnection and compares
 * dotted version strings. lastInsertRowId first calls changes2 and asks for the row id only when
 * the last statement changed rows. Each query steps once, reads column 0 and hands the statement
 * to CloseableUtils.closeFinally with the error, or null on success.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class SqliteHelpers {
    public static final long lastInsertRowId(DatabaseConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // When the last statement changed no rows the answer is -1, with no second query.
        if (changes2(connection) == 0) {
            return -1L;
        }
        DatabaseStatement statement = connection.prepareStatement("SELECT last_insert_rowid()");
        long rowId;
        try {
            statement.step();
            rowId = statement.getLong(0);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableUtils.closeFinally(statement, th);
            }
        }
        CloseableUtils.closeFinally(statement, null);
        return rowId;
    }

    public static final int changes2(DatabaseConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        DatabaseStatement statement = connection.prepareStatement("SELECT changes()");
        long changes;
        try {
            statement.step();
            changes = statement.getLong(0);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableUtils.closeFinally(statement, th);
            }
        }
        CloseableUtils.closeFinally(statement, null);
        // The long count is cast to int.
        return (int) changes;
    }

    /**
     * True when the second string is the higher version. Commas count as dots and case is ignored.
     * Each numeric part must split into exactly three pieces, which are compared as numbers; if
     * all three are equal, the trailing characters decide. Example: ("1.0.0", "1.0.1") gives true,
     * and ("1,2,0", "1.1.9") gives false.
     */
    public static boolean isVersionNewerWithSuffix(String str, String str2) {
        String groupMatcher;
        String groupMatcher2;
        if (str2 == null || str2.length() == 0 || str.length() == 0) {
            return false;
        }
        String replace = StringMatchers.replace(StringSearchUtils.trim(str2).toString().toUpperCase(Locale.US), ",", ".");
        String replace2 = StringMatchers.replace(StringSearchUtils.trim(str).toString().toUpperCase(Locale.US), ",", ".");
        Object obj = null;
        int i = 0;
        try {
            List H = StringSearchUtils.split(StringSearchUtils.numericPart(replace), new String[]{"."});
            List H2 = StringSearchUtils.split(StringSearchUtils.numericPart(replace2), new String[]{"."});
            if (H.size() != 3 || H2.size() != 3) {
                return false;
            }
            while (true) {
                if (i >= 3) {
                    // major, minor and patch are equal: compare the suffixes
                    groupMatcher = replace.substring(replace.length() - 3);
                    Intrinsics.checkNotNullExpressionValue(groupMatcher, "substring(...)");
                    groupMatcher2 = replace2.substring(replace2.length() - 3);
                    Intrinsics.checkNotNullExpressionValue(groupMatcher2, "substring(...)");
                    for (int i2 = 0; i2 < 4; i2++) {
                        char charAt = groupMatcher.charAt(i2);
                        char charAt2 = groupMatcher2.charAt(i2);
                        if (Intrinsics.compare(charAt, charAt2) > 0) {
                            return true;
                        }
                        if (Intrinsics.compare(charAt, charAt2) < 0) {
                            return false;
                        }
                    }
                    obj = Boolean.FALSE;
                    break;
                }
                int parseInt = Integer.parseInt((String) H.get(i));
                int parseInt2 = Integer.parseInt((String) H2.get(i));
                if (parseInt > parseInt2) {
                    return true;
                }
                if (parseInt < parseInt2) {
                    return false;
                }
                i++;
            }
            return (Boolean) obj;
        } catch (Throwable th) {
            return ((Boolean) (Result.a(ResultKt.createFailure(th)) != null ? Boolean.FALSE : obj)).booleanValue();
        }
    }

    /**
     * True when the second string's three dot-separated numbers are at least the first's. Equal
     * versions give true: ("1.2.3", "1.2.3") gives true, ("1.2.3", "1.3.0") gives true and
     * ("2.0.0", "1.9.9") gives false. Any count other than three pieces, or an empty input, gives
     * false.
     */
    public static boolean isVersionNewer(String str, String str2) {
        if (str2 == null || str2.length() == 0 || str.length() == 0) {
            return false;
        }
        String upperCase = StringSearchUtils.trim(str2).toString().toUpperCase(Locale.US);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        String upperCase2 = StringSearchUtils.trim(str).toString().toUpperCase(Locale.US);
        Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
        Object obj = null;
        int i = 0;
        try {
            List H = StringSearchUtils.split(upperCase, new String[]{"."});
            List H2 = StringSearchUtils.split(upperCase2, new String[]{"."});
            if (H.size() != 3 || H2.size() != 3) {
                return false;
            }
            while (true) {
                if (i >= 3) {
                    obj = Boolean.TRUE;
                    break;
                }
                // A piece that is not a number makes parseInt throw, and the catch below decides
                // the result.
                int parseInt = Integer.parseInt((String) H.get(i));
                int parseInt2 = Integer.parseInt((String) H2.get(i));
                if (parseInt > parseInt2) {
                    return true;
                }
                if (parseInt < parseInt2) {
                    return false;
                }
                i++;
            }
            return ((Boolean) obj).booleanValue();
        } catch (Throwable th) {
            return ((Boolean) (Result.a(ResultKt.createFailure(th)) != null ? Boolean.FALSE : obj)).booleanValue();
        }
    }
}
