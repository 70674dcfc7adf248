/*
 * Reads one Variant element's attributes from an XML parser into optional width and height bounds.
 * When the constraints attribute names a layout, it also builds a constraint set from that
 * inflated layout. matches then tests a size against whichever bounds were given.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintVariant {
    /**
     * NaN marks a bound as unset and matches skips every NaN bound, so a variant with no region
     * attributes matches any size.
     */
    public float minWidth = Float.NaN;
    public float minHeight = Float.NaN;
    public float maxWidth = Float.NaN;
    public float maxHeight = Float.NaN;
    public int constraintsId = -1;
    public androidx.constraintlayout.widget.d constraintSet;

    public ConstraintVariant(Context context, XmlResourceParser parser) {
        // The attribute set comes from the parser's current element, so the parser must be
        // positioned on the Variant tag.
        TypedArray styledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), za4.Variant);
        int N = styledAttributes.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = styledAttributes.getIndex(i);
            if (attr == za4.Variant_constraints) {
                int id = styledAttributes.getResourceId(attr, constraintsId);
                constraintsId = id;
                String type = context.getResources().getResourceTypeName(id);
                context.getResources().getResourceName(id);
                // Only a layout resource yields a constraint set. The layout is inflated with no
                // parent, cast to ConstraintLayout and passed to constraintSet.b. Any other
                // resource type leaves constraintSet null, but constraintsId is still recorded.
                if ("layout".equals(type)) {
                    constraintSet = new androidx.constraintlayout.widget.d();
                    constraintSet.b((ConstraintLayout) LayoutInflater.from((Context) context).inflate(id, null));
                }
            } else if (attr == za4.Variant_region_heightLessThan) {
                maxHeight = styledAttributes.getDimension(attr, maxHeight);
            } else if (attr == za4.Variant_region_heightMoreThan) {
                minHeight = styledAttributes.getDimension(attr, minHeight);
            } else if (attr == za4.Variant_region_widthLessThan) {
                maxWidth = styledAttributes.getDimension(attr, maxWidth);
            } else if (attr == za4.Variant_region_widthMoreThan) {
                minWidth = styledAttributes.getDimension(attr, minWidth);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        styledAttributes.recycle();
    }

    /**
     * Bounds are inclusive: with minWidth 600, a width of 600 matches and 599 does not. A width of
     * 800 against a maxWidth of 720 fails the third test.
     */
    public final boolean matches(float width, float height) {
        if (!Float.isNaN(minWidth) && width < minWidth) {
            return false;
        } else if (!Float.isNaN(minHeight) && height < minHeight) {
            return false;
        } else if (!Float.isNaN(maxWidth) && width > maxWidth) {
            return false;
        } else if (!Float.isNaN(maxHeight) && height > maxHeight) {
            return false;
        }
        return true;
    }
}
