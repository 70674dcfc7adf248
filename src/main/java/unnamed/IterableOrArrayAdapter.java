/*
 * Writes each element of a collection-like value through a single element writer. Kind 0 treats
 * the value as an Iterable; any other kind treats it as an array read by reflection.
 */
package unnamed;

import java.lang.reflect.Array;

public final class IterableOrArrayAdapter extends ValueWriter {
    public final int kind;
    public final ValueWriter elementAdapter;

    public IterableOrArrayAdapter(ValueWriter f2, int n) {
        this.kind = n;
        this.elementAdapter = f2;
    }

    @Override
    public final void write(RequestTarget target, Object object) {
        switch (this.kind) {
            case 0: {
                Iterable iterable = (Iterable) object;
                // A null value writes nothing in both branches.
                if (iterable == null) return;
                for (Object element : iterable) {
                    this.elementAdapter.write(target, element);
                }

                break;
            }
            default: {
                if (object == null) return;
                int length = Array.getLength(object);
                for (int i = 0; i < length; ++i) {
                    // Array.get boxes primitive elements, so int[] and Object[] are both handled.
                    this.elementAdapter.write(target, Array.get(object, i));
                }
            }
        }
    }
}
