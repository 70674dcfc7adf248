/*
 * Converts between comma-separated text and an ArrayList of Integer. Both directions fall back to
 * the single value 1 when there is nothing to use.
 */
package unnamed;

import java.util.ArrayList;

public abstract class IntListCodec {
    public static ArrayList parseIntList(String text) {
        ArrayList values = new ArrayList();
        // A null or empty text yields [1].
        if (text == null || text.length() == 0) {
            values.add(1);
            return values;
        }
        if (text.contains(",")) {
            // A part that fails to parse is printed and skipped, so "3,x,5" gives [3, 5].
            for (String part : text.split(",")) {
                try {
                    values.add(Integer.valueOf(part));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                values.add(Integer.valueOf(text));
            } catch (Exception e) {
                e.printStackTrace();
                values.add(1);
            }
        }
        // Covers text such as ",," whose split leaves no parts, or parts that all failed to parse.
        // The result then becomes [1].
        if (values.size() == 0) {
            values.add(1);
        }
        return values;
    }

    public static String joinIntList(ArrayList values) {
        // A null or empty list becomes "1", matching parseIntList's fallback.
        if (values == null || values.size() == 0) {
            return "1";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            int value = ((Integer) values.get(i)).intValue();
            // The first value is written without a separator and later ones with a leading comma,
            // so [2, 7] becomes "2,7". Each element must be an Integer or the cast throws.
            if (sb.length() == 0) {
                sb.append(value);
            } else {
                sb.append(",");
                sb.append(value);
            }
        }
        return sb.toString();
    }
}
