package com.velveza.aimaster;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Where a window's views lie, as a phone lays them out: each shown view's place and size, and the faults that leave
 * a control or text unusable: 0 px, off the window (and in nothing that scrolls), or under another view, so that a
 * touch at its middle reaches something else.
 */
final class LayoutCheck {
    private LayoutCheck() {
    }

    /** The view's place on the screen and size, "[x,y w×h]", and its faults. */
    static String where(View v) {
        String fault = fault(v);
        return position(v) + (fault == null ? "" : " !" + fault);
    }

    private static String position(View v) {
        int[] at = locationOf(v);
        return " [" + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + "]";
    }

    /** The middle of the view, in its window's coordinates: where a finger touches it. */
    static float[] middle(View v) {
        int[] at = locationOf(v), origin = locationOf(v.getRootView());
        return new float[] {at[0] - origin[0] + v.getWidth() / 2f, at[1] - origin[1] + v.getHeight() / 2f};
    }

    /** The faults of the shown controls and texts under root, one line each with the view's name. */
    static List<String> faults(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View v, List<String> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        String fault = fault(v);
        if (fault != null) found.add(name(v) + " " + fault + position(v));
        if (v instanceof ViewGroup g && !(v instanceof AbsListView && fault != null)) {
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), found);
        }
    }

    /** The view's id name, else its class and text. */
    static String name(View v) {
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f) return "#" + v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + (v instanceof TextView t ? " \"" + t.getText() + "\"" : "");
    }

    /** Why the user can't see or reach the view ("0 px", "off the screen", "under X"), or null. */
    static String fault(View v) {
        return matters(v) ? place(v) : null;
    }

    /** Why the user can't see or reach the view, whatever it is, or null. */
    static String place(View v) {
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return "0 px";
        View scroller = scroller(v);
        View root = v.getRootView();
        // the whole of it in each of its parents up to the list or scroll view that brings it into sight, else in the window
        RectF box = new RectF(0, 0, v.getWidth(), v.getHeight());
        for (View u = v; u != scroller && u.getParent() instanceof View p; u = p) {
            box.offset(u.getLeft() + u.getTranslationX() - p.getScrollX(), u.getTop() + u.getTranslationY() - p.getScrollY());
            if (p != scroller && (box.left < -0.5f || box.top < -0.5f || box.right > p.getWidth() + 0.5f || box.bottom > p.getHeight() + 0.5f)) {
                return p == root ? "off the screen" : "cut off by " + name(p);
            }
        }
        if (scroller != null) {
            String hidden = place(scroller);
            if (hidden != null) return "in " + name(scroller) + ", " + hidden;
            if (!new RectF(0, 0, scroller.getWidth(), scroller.getHeight()).contains(box)) return null; // scrolled (partly) away
        }
        float[] middle = middle(v);
        float x = middle[0], y = middle[1];
        View top = drawnAt(root, x, y);
        if (top != null && !related(top, v)) return "under " + name(top);
        if (v.isClickable() && v.isEnabled()) {
            View reached = touched(root, x, y);
            if (reached != null && !related(reached, v)) return "a touch reaches " + name(reached);
        }
        return null;
    }

    /** A control or text the user works with: a field, a text with words, a picture, something that takes a tap. */
    private static boolean matters(View v) {
        for (View u = v; u != null; u = u.getParent() instanceof View p ? p : null) {
            if (u.getVisibility() != View.VISIBLE) return false;
        }
        if (v instanceof EditText || v instanceof Checkable) return true;
        if (v instanceof TextView t) return t.getText().length() > 0;
        if (v instanceof ImageView i) return i.getDrawable() != null;
        return (v.isClickable() || v.hasOnClickListeners()) && !(v instanceof ViewGroup g && g.getChildCount() > 0 && !hasShown(g));
    }

    private static boolean hasShown(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i).getVisibility() == View.VISIBLE) return true;
        return false;
    }

    /** The nearest parent that scrolls its content (a list, a scroll view, a pager), or null. */
    private static View scroller(View v) {
        for (View u = v.getParent() instanceof View p ? p : null; u != null; u = u.getParent() instanceof View p ? p : null) {
            if (u instanceof ScrollView || u instanceof NestedScrollView || u instanceof HorizontalScrollView || u instanceof AbsListView
                    || u instanceof RecyclerView || u instanceof ViewPager || u instanceof ViewPager2) return u;
        }
        return null;
    }

    private static int[] locationOf(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at;
    }

    /** One view holds the other, or they are the same. */
    private static boolean related(View a, View b) {
        return holds(a, b) || holds(b, a);
    }

    private static boolean holds(View outer, View inner) {
        for (View u = inner; u != null; u = u.getParent() instanceof View p ? p : null) if (u == outer) return true;
        return false;
    }

    /** The topmost shown view that draws something (a background, words, a picture) at x,y of root. */
    private static View drawnAt(View root, float x, float y) {
        List<View> under = new ArrayList<>();
        stack(root, x, y, under);
        for (int i = under.size() - 1; i >= 0; i--) {
            View u = under.get(i);
            if (u.getBackground() != null || (u instanceof TextView t && t.getText().length() > 0)
                    || (u instanceof ImageView im && im.getDrawable() != null)) return u;
        }
        return null;
    }

    /** The shown views at x,y of v in drawing order, bottom first (a parent before its children, children by Z then order). */
    private static void stack(View v, float x, float y, List<View> out) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return;
        out.add(v);
        if (!(v instanceof ViewGroup g)) return;
        List<View> kids = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) kids.add(g.getChildAt(i));
        kids.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
        for (View k : kids) {
            stack(k, x + v.getScrollX() - k.getLeft() - k.getTranslationX(), y + v.getScrollY() - k.getTop() - k.getTranslationY(), out);
        }
    }

    /** The view a finger put down at x,y of root reaches (the deepest one the touch is handed to), then lifted off. */
    private static View touched(View root, float x, float y) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        View reached = root;
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (reached instanceof ViewGroup g && first.get(g) != null) {
                Object target = first.get(g);
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                reached = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0);
            root.dispatchTouchEvent(cancel);
        }
        return reached == root ? null : reached;
    }
}
