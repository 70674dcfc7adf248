/*
 * Collects contributions, which must be TypeMapping objects when looked up, and answers which
 * result types can be reached from a source class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiBinder {
    public final ArrayList contributions;

    /**
     * Argument 1 gives a default-sized list, and any other value presizes the list for 9 entries.
     */
    public MultiBinder(int i) {
        switch (i) {
            case 1:
                this.contributions = new ArrayList();
                return;
            default:
                this.contributions = new ArrayList(9);
                return;
        }
    }

    public void addContribution(Object obj) {
        if (obj != null) {
            this.contributions.add(obj);
            return;
        }
        throw new NullPointerException("Set contributions cannot be null");
    }

    /**
     * If cls already fits targetType, only targetType is returned. Otherwise each mapping whose
     * source accepts cls and whose result fits targetType adds its result once, in contribution
     * order. With a mapping from Integer to String and target CharSequence, Integer yields
     * [String].
     */
    public synchronized ArrayList findAssignableTypes(Class cls, Class targetType) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (targetType.isAssignableFrom(cls)) {
            arrayList.add(targetType);
        } else {
            Iterator it = this.contributions.iterator();
            while (it.hasNext()) {
                // A contribution that is not a TypeMapping makes this cast throw
                // ClassCastException.
                TypeMapping typeMapping = (TypeMapping) it.next();
                if (typeMapping.sourceType.isAssignableFrom(cls) && targetType.isAssignableFrom(typeMapping.resultType) && !arrayList.contains(typeMapping.resultType)) {
                    arrayList.add(typeMapping.resultType);
                }
            }
        }
        return arrayList;
    }
}
