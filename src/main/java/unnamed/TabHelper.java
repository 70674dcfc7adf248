/*
 * Supplies the ordered list of tab entries and their titles, and measures horizontal shifts for
 * ellipsized text lines. loadTabs reads a JSON tab list saved per login display key and falls back
 * to defaultTabs whenever nothing usable is stored. Tab ids run 0 to 7, matching the indices
 * getTabTitle maps to strings. The two ellipsis methods are independent Layout helpers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;

import com.velveza.aimaster.adm.appcentral.bean.TabData;
import com.velveza.aimaster.utils.Define;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.gson.Gson;

import java.util.ArrayList;

public abstract class TabHelper {
    public static ArrayList defaultTabs() {
        ArrayList<Integer> integers = new ArrayList<>();
        integers.add(0);
        integers.add(1);
        integers.add(2);
        integers.add(3);
        integers.add(4);
        integers.add(5);
        integers.add(6);
        integers.add(7);

        ArrayList<TabData> list = new ArrayList<>();
        for (int i = 0; i < integers.size() ; i++) {
            final int integer = integers.get(i);
            final TabData tabData = new TabData();
            tabData.setId(integer);
            tabData.setChecked(true);
            list.add(tabData);
        }
        return list;
    }

    public static ArrayList loadTabs() {
        // The preference key is KEY_APP_CENTRAL_SORT followed by LoginSession's display key, so
        // each login has its own order. Missing preferences, a missing value or an empty string
        // all return defaultTabs.
        final String jsonString = AppPreferences.getInstance().primaryPrefs == null ? null : AppPreferences.getInstance().primaryPrefs.getString(Define.KEY_APP_CENTRAL_SORT + LoginSession.getDisplayKey(), null);
        if(jsonString == null || jsonString.isEmpty()){
            return defaultTabs();
        }

        ArrayList<TabData> tabList = null;
        try {
            tabList = new Gson().fromJson(jsonString, new TabListTypeToken().getType());
        }
        catch (Exception e) {
            // unreadable JSON falls back to the default tabs
        }

        // A JSON null or an empty array parses to null or an empty list, and both are also
        // replaced by the eight defaults.
        if (tabList == null || tabList.isEmpty()) {
            tabList = defaultTabs();
        }
        return tabList;
    }

    /**
     * A null context or an index outside 0–7 yields an empty string rather than an exception.
     */
    public static String getTabTitle(Context context, int index) {
        if (context == null) {
            return "";
        }

        if (index == 0) {
            return context.getString(2131886531);
        }
        else if (index == 1) {
            return context.getString(2131886530);
        }
        else if (index == 2) {
            return context.getString(2131886526);
        }
        else if (index == 3) {
            return context.getString(2131886528);
        }
        else if (index == 4) {
            return context.getString(2131886525);
        }
        else if (index == 5) {
            return context.getString(2131886527);
        }
        else if (index == 6) {
            return context.getString(2131886532);
        }
        else if (index == 7) {
            return context.getString(2131886529);
        }
        return "";
    }

    public static final float getEllipsisLeftOffset(Layout layout, int i, Paint paint) {
        float lineLeft = layout.getLineLeft(i);
        // Only for an ellipsized left-to-right line that starts left of 0.
        if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0.0f) {
            // Width of the visible text from line left to the ellipsis start, plus the measured
            // "…". Example: lineLeft −20, ellipsis start at x 60 and "…" 10 wide give 90. With a
            // layout width of 100, the leftover is 10, or 5 when centered, so the method returns
            // 30, or 25 when centered.
            float ellipsisWidth = (layout.getPrimaryHorizontal(layout.getLineStart(i) + layout.getEllipsisStart(i)) - lineLeft) + paint.measureText("…");
            float offset = (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER)
                    ? (layout.getWidth() - ellipsisWidth) / 2.0f
                    : layout.getWidth() - ellipsisWidth;
            return offset + Math.abs(lineLeft);
        }
        return 0.0f;
    }

    public static final float getEllipsisRightOffset(Layout layout, int i, Paint paint) {
        // Mirror case: an ellipsized right-to-left line that extends past the
        // layout's right edge.
        if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == Layout.DIR_RIGHT_TO_LEFT && layout.getWidth() < layout.getLineRight(i)) {
            // Mirror of the left case, measured from the ellipsis start to the line's right edge.
            // Example: width 100, lineRight 120, ellipsis start at x 40 and "…" 10 give 90, an
            // offset of 10 and a return of (100 − 120) − 10 = −30.
            float ellipsisWidth = (layout.getLineRight(i) - layout.getPrimaryHorizontal(layout.getLineStart(i) + layout.getEllipsisStart(i))) + paint.measureText("…");
            float offset = (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER)
                    ? (layout.getWidth() - ellipsisWidth) / 2.0f
                    : layout.getWidth() - ellipsisWidth;
            return (layout.getWidth() - layout.getLineRight(i)) - offset;
        }
        return 0.0f;
    }
}
