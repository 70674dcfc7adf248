/*
 * Growable int array used both as a stack of single values and as a flat list of fixed-width
 * records. push, peek and pop work on single ints, while pushTriple and pushQuad append 3-int and
 * 4-int records. sortRange and swapEntries treat the array as 3-int records, matching pushTriple's
 * layout. Only the first size slots are meaningful, and each growth doubles the array.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int[] data;
    public int size;

    public IntStack() {
        // Default capacity is 10; the 11th push doubles it to 20.
        this.data = new int[10];
    }

    public IntStack(int capacity) {
        this.data = new int[capacity];
    }

    public int peek(int fallback) {
        // Returns fallback on an empty stack instead of throwing.
        int last = this.size - 1;

        return last >= 0 ? this.data[last] : fallback;
    }

    public int pop() {
        // Requires size > 0.
        --this.size;

        return this.data[this.size];
    }

    public void push(int value) {
        int[] array = this.data;
        if (this.size >= this.data.length) {
            array = Arrays.copyOf(this.data, 2 * this.data.length);
            this.data = array;
        }

        array[this.size++] = value;
    }

    public void pushTriple(int first, int second, int offset) {
        int start = this.size;
        int[] array = this.data;
        // Grows once start + 3 reaches the length, even if the triple would just fit; for example,
        // size 7 with capacity 10 doubles to 20.
        if (start + 3 >= this.data.length) {
            array = Arrays.copyOf(this.data, 2 * this.data.length);
            this.data = array;
        }

        // The first two values are stored shifted by offset, and offset itself is kept as the
        // third value.
        array[start] = first + offset;
        array[start + 1] = second + offset;
        array[start + 2] = offset;
        this.size = start + 3;
    }

    public void pushQuad(int first, int second, int third, int fourth) {
        int start = this.size;
        int[] array = this.data;
        if (start + 4 >= this.data.length) {
            array = Arrays.copyOf(this.data, 2 * this.data.length);
            this.data = array;
        }

        array[start] = first;
        array[start + 1] = second;
        array[start + 2] = third;
        array[start + 3] = fourth;
        this.size = start + 4;
    }

    /** Quicksorts the triples in [low, high] by their first value, then by their second. */
    public void sortRange(int low, int high) {
        if (low < high) {
            // low and high are start indices of triples, as in sortRange(0, size - 3). The triple
            // at high is the pivot, and boundary marks the last triple found ≤ the pivot.
            int boundary = low - 3;

            for(int current = low; current < high; current += 3) {
                int[] array = this.data;
                if (array[current] < array[high] || array[current] == array[high] && array[current + 1] <= array[high + 1]) {
                    boundary += 3;
                    this.swapEntries(boundary, current);
                }
            }

            // Moves the pivot just after the ≤ block, then recurses on the triples before it and
            // the triples after it.
            this.swapEntries(boundary + 3, high);
            this.sortRange(low, boundary);
            this.sortRange(boundary + 6, high);
        }

    }

    public void swapEntries(int first, int second) {

        int[] array = this.data;
        // Swaps the three ints at first..first+2 with the three at second..second+2, reusing the
        // parameters as temporaries.
        int secondNext = second + 1;
        int temp = array[first];
        int firstNext = first + 1;
        array[first] = array[second];
        array[second] = temp;
        temp = first + 2;
        second += 2;
        first = array[firstNext];
        array[firstNext] = array[secondNext];
        array[secondNext] = first;
        first = array[temp];
        array[temp] = array[second];
        array[second] = first;
    }
}
