/*
 * Declares one method that builds an ii4 from a context, an ii4, a width and a height.
 */
package unnamed;

import android.content.Context;

public interface mk5
extends ei2 {
    ii4 a(Context context, ii4 resource, int width, int height);
}
