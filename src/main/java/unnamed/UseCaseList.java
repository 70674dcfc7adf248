/*
 * Copies the given list once, so later changes to the caller's list do not affect lookups, then
 * answers every query by a linear scan in list order. Assignability checks also accept subclasses,
 * while findByExactClass matches only the exact runtime class. Each scanned item is cast to
 * UseCaseItem, so an item of another type throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

/** Holds a copy of a list of use cases and looks them up by class. */
public final class UseCaseList {
    public final ArrayList items;


    public UseCaseList(ArrayList items) {
        // Shallow copy: the list is new, but the items themselves are shared with the caller.
        this.items = new ArrayList(items);
    }

    /**
     * True at the first item whose class is aClass or a subtype of it; an empty list gives false.
     */
    public final boolean containsInstanceOf(Class aClass) {
        ArrayList localItems = this.items;
        int size = localItems.size();
        int index = 0;
        while (index < size) {
            Object item = localItems.get(index);
            index++;
            if (aClass.isAssignableFrom(((UseCaseItem) item).getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A subclass instance does not match, because the runtime class must equal aClass exactly.
     * Returns null when no item matches.
     */
    public final UseCaseItem findByExactClass(Class aClass) {
        ArrayList localItems = this.items;
        int size = localItems.size();
        int index = 0;
        while (index < size) {
            Object item = localItems.get(index);
            index++;
            UseCaseItem useCase = (UseCaseItem) item;

            if (useCase.getClass() == aClass) {
                return useCase;
            }
        }

        return null;
    }

    /**
     * Keeps list order and duplicates, and returns a new empty list rather than null when nothing
     * matches.
     */
    public final ArrayList filterByClass(Class aClass) {
        ArrayList result = new ArrayList();
        ArrayList localItems = this.items;
        int size = localItems.size();
        int index = 0;
        while (index < size) {
            Object item = localItems.get(index);
            index++;
            UseCaseItem useCase = (UseCaseItem) item;
            if (aClass.isAssignableFrom(useCase.getClass())) {
                result.add(useCase);
            }
        }
        return result;
    }

    /**
     * Joins each item's simple class name with " | "; items of classes Preview and ImageCapture
     * give "Preview | ImageCapture".
     */
    public static String describe(UseCaseList useCases) {
        ArrayList descriptions = new ArrayList();
        ArrayList items = useCases.items;
        int size = items.size();
        int index = 0;
        while (index < size) {
            Object item = items.get(index);
            index++;
            String simple = ((UseCaseItem) item).getClass().getSimpleName();

            descriptions.add(simple);
        }
        String delimiter = " | ";
        return String.join(delimiter, descriptions);
    }
}
