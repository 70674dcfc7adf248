/*
 * One adapter class for three accessibility properties of a view, selected by kind: 0 is the pane
 * title, 1 the state description, and any other value screen-reader focusability. readValue and
 * writeValue dispatch to AccessibilityApiHelper or ViewInsetsHelper to match, and shouldUpdate
 * reports whether two values differ. The tag key, value type, change type and minimum SDK are
 * stored in the FlatBufferTable fields.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAdapter extends FlatBufferTable {
    public final int kind;

    public ViewPropertyAdapter(int tagKey, Class valueType, int changeType,
                               int minSdk, int kind) {
        super(0);
        this.kind = kind;
        this.tagKey = tagKey;
        this.valueType = valueType;
        this.changeType = changeType;
        this.minSdk = minSdk;
    }

    @Override
    public final Object readValue(View view) {
        switch (kind) {
            case 0:
                return AccessibilityApiHelper.getPaneTitle(view);
            case 1:
                return ViewInsetsHelper.getStateDescription(view);
            default:
                return AccessibilityApiHelper.isScreenReaderFocusable(view);
        }
    }

    /**
     * obj must match kind, a CharSequence for kinds 0 and 1 and a Boolean otherwise, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void writeValue(View view, Object obj) {
        switch (kind) {
            case 0:
                AccessibilityApiHelper.setPaneTitle(view, (CharSequence) obj);
                break;
            case 1:
                ViewInsetsHelper.setStateDescription(view, (CharSequence) obj);
                break;
            default:
                AccessibilityApiHelper.setScreenReaderFocusable(view, (Boolean) obj);
                break;
        }
    }

    /**
     * Returns true when the values differ. Text kinds compare with TextUtils.equals, so two nulls
     * are equal but null and an empty string are not. The boolean kind treats null as false, so
     * null and FALSE need no update.
     */
    @Override
    public final boolean shouldUpdate(Object a, Object b) {
        CharSequence l;
        CharSequence x;
        boolean result;
        switch (kind) {
            case 0:
                x = ((CharSequence) a);
                l = ((CharSequence) b);
                result = TextUtils.equals(x, l);
                break;
            case 1:
                x = ((CharSequence) a);
                l = ((CharSequence) b);
                result = TextUtils.equals(x, l);
                break;
            default:
                Boolean la = ((Boolean) a);
                Boolean lb = ((Boolean) b);
                boolean aval = la != null && la.booleanValue();
                boolean bval = lb != null && lb.booleanValue();
                result = aval == bval;
                break;
        }
        return !result;
    }
}
