/*
 * Iterator over an arithmetic progression that ends exactly at max. The constructor decides
 * emptiness from the direction of step. nextInt hands out values until it returns finalElement,
 * after which hasNext is false.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator<Object>, IntIteratorBase {
    public final int step;

    public final int finalElement;

    public boolean hasNextValue;

    public int next;

    /**
     * max must be a value the progression actually reaches from init, because the end is detected
     * by equality, not by passing max.
     */
    public IntProgressionIterator(int init, int max, int step) {
        this.step = step;
        this.finalElement = max;
        boolean hasElements = true;
        // A positive step with init above max is empty; a zero or negative step with init below
        // max is empty. An empty progression parks next at max.
        if (step > 0) {
            if (init > max) {
                hasElements = false;
            }
        } else if (init < max) {
            hasElements = false;
        }

        this.hasNextValue = hasElements;
        if (!hasElements) {
            init = max;
        }

        this.next = init;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    public Object next() {
        return nextInt();
    }

    public final int nextInt() {
        int value = next;
        // For example, init 1, max 7 and step 3 give 1, then 4, then 7, at which hasNextValue
        // turns false; a further call throws NoSuchElementException.
        if (value == finalElement) {
            if (!hasNextValue) {
                throw new NoSuchElementException();
            }

            hasNextValue = false;
        } else {
            next += step;
        }

        return value;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
