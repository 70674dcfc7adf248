/*
 * Throws through SharedOutlines if the shared empty list's iterator yields any element.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public abstract class EmptyIteratorCheck {
    public static void checkEmpty() {
        Iterator it = Collections.EMPTY_LIST.iterator();
        if (it.hasNext()) {
            throw SharedOutlines.unexpectedElement(it);
        }
    }
}
