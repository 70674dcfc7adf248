package unnamed;

import java.util.ArrayList;

public abstract class IntListCodec {
    /**
     * Never returns an empty list; 1 is the fallback. "3,x,5" gives [3, 5], "x" gives [1], and
     * "x,y" gives [1].
     */
    public static ArrayList parseIntList(String str) {
        ArrayList arrayList = new ArrayList();
        if (str == null || str.length() == 0) {
            arrayList.add(1);
            return arrayList;
        }
        if (str.contains(",")) {
            for (String part : str.split(",")) {
                try {
                    // A part that does not parse is skipped, so the rest of the list is kept.
                    arrayList.add(Integer.valueOf(part));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                arrayList.add(Integer.valueOf(str));
            } catch (Exception e2) {
                e2.printStackTrace();
                arrayList.add(1);
            }
        }
        if (arrayList.size() == 0) {
            arrayList.add(1);
        }
        return arrayList;
    }

    public static String joinIntList(ArrayList arrayList) {
        // Null or empty gives "1", matching what parseIntList returns for empty input. For
        // example, [2, 4] gives "2,4".
        if (arrayList == null || arrayList.size() == 0) {
            return "1";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            int value = ((Integer) arrayList.get(i)).intValue();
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
