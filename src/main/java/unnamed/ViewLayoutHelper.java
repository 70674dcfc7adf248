/*
 * Interface for layout code: a view's decorated start and end, the space at each end, and child
 * lookup by index.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutHelper {

    int getSpaceStart();

    View getChildAt(int index);

    int getDecoratedEnd(View view);

    int getDecoratedStart(View view);

    int getSpaceEnd();
}
