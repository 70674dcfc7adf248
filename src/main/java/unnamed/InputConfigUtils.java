/*
 * Splits a delimited ID string into a list, and returns an empty list for null or empty input.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public abstract class InputConfigUtils {
    public static List<String> splitIds(String text) {
        if (text == null || text.length() == 0) {
            return EmptyList.INSTANCE;
        }
        // The "///" delimiter is checked first. For example, "a///b|||c" gives ["a", "b|||c"].
        // Empty pieces are kept, so "a///" gives ["a", ""].
        if (StringsKt.contains(text, "///", false)) {
            return CollectionsKt.toList(StringsKt.split(text, new String[]{"///"}, false, 0));
        } else if (StringsKt.contains(text, "|||", false)) {
            return CollectionsKt.toList(StringsKt.split(text, new String[]{"|||"}, false, 0));
        } else {
            return CollectionsKt.listOf(text);
        }
    }
}
