/*
 * Helpers that return the host View of an attached modifier node, and that copy a request config
 * with its size taken from its spec.
 */
package unnamed;

import android.view.View;

public abstract class ViewModifierUtils {
    public static final View getViewOf(k11 node) {
        if (!((p83) node).c_2.k0) {
            Preconditions5.fail("Cannot get View because the Modifier node is not currently attached.");
        }
        return (View) LayoutNodeOwners.ownerOf(FocusTraversal.layoutNodeOf(node));
    }

    public static final RequestConfig copyWithSize(RequestConfig request) {
        qe2.e(request, "<this>");
        RequestConfigBuilder builder = request.newBuilder();
        builder.size = new SizeValue(request.spec.first(), request.spec.second());
        return builder.build();
    }
}
