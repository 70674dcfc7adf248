/*
 * Computes a diff between two lists through DiffCallback by repeatedly finding a middle snake, a
 * run where the forward and backward searches meet. A stack of DiffRange subproblems starts with
 * the whole lists; each popped range is searched, its snake's matching diagonal is recorded, and
 * the parts before and after the snake are pushed back. Ranges with an empty side or no snake go
 * to a pool and their objects are reused for later left parts. The forward and backward arrays are
 * sized once for the full lists and shared by every range, then handed to DiffOutcome along with
 * the sorted diagonals. getKeyTemplate is a separate lookup of a named key template in a shared
 * registry.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class MyersDiff {

    /**
     * Orders the collected diagonals before they are handed to the result.
     */
    public static final SelectorComparator DIFF_COMPARATOR = new SelectorComparator(13);

    /**
     * Calculates the list of update operations that can convert one list into the other one.
     * <p>
     *
     * @param cb       The callback that acts as a gateway to the backing list data
     * @return the sorted diagonals together with the forward and backward arrays.
     */
    public static DiffOutcome computeDiff(final DiffCallback cb) {
        final int oldSize = cb.getOldListSize();
        final int newSize = cb.getNewListSize();

        final ArrayList diagonals = new ArrayList();

        // Used as a stack: ranges are removed from the end, so the most recently pushed range is
        // processed next.
        final ArrayList sizes = new ArrayList();
        final DiffRange initial = new DiffRange();
        initial.oldStart = 0;
        initial.oldEnd = oldSize;
        initial.newStart = 0;
        initial.newEnd = newSize;
        sizes.add(initial);

        // Sizes the arrays for the whole lists, e.g. 3 old and 4 new items give max 7, countLimit
        // 4, expectedSize 9 and offset 4, so diagonals -4 to 4 map to indexes 0 to 8; a sub-range
        // never needs a larger d, so k plus or minus 1 stays in bounds.
        final int max = oldSize + newSize;
        final int countLimit = (max + 1) / 2;
        final int expectedSize = 2 * countLimit + 1;

        final int[] forward = new int[expectedSize];
        final int[] backward = new int[expectedSize];

        final int forwardOffset = expectedSize / 2;
        final int backwardOffset = expectedSize / 2;

        // Holds DiffRange objects that produced no snake, for reuse as the left part of a later
        // split.
        final ArrayList pool = new ArrayList();

        while (!sizes.isEmpty()) {
            final DiffRange range = (DiffRange) sizes.remove(sizes.size() - 1);
            DiffSnake snake;

            // A range with an empty old or new side has nothing to match, so it gets no snake and
            // is only pooled.
            if (range.oldSize() >= 1 && range.newSize() >= 1) {
                // The parity of delta decides which pass can detect the overlap: odd delta is
                // checked in the forward loop, even delta in the backward loop.
                final int delta = range.oldSize() - range.newSize();

                final int totalDiags = range.oldSize() + range.newSize();
                final int maxDiags = (totalDiags + 1) / 2;

                // Seeds diagonal 1 so that at d 0 the forward walk on diagonal 0 starts at
                // oldStart and the backward walk at oldEnd.
                forward[forwardOffset + 1] = range.oldStart;
                backward[backwardOffset + 1] = range.oldEnd;

                out:
                {
                    for (int d = 0; d < maxDiags; d++) {
                        final boolean checkForward = Math.abs(delta) % 2 == 1;

                        for (int k = -d; k <= d; k += 2) {
                            int startX;
                            final int prevContentStart;
                            // Extends from diagonal k - 1 with a step in x when k is d or that
                            // diagonal reached at least as far as k + 1; otherwise it extends from
                            // k + 1 with a step in y and x unchanged.
                            if (k != -d && (k == d || forward[(forwardOffset + k + 1)] <= forward[(forwardOffset + k - 1)])) {
                                prevContentStart = forward[(forwardOffset + k - 1)];
                                startX = prevContentStart + 1;
                            } else {
                                prevContentStart = forward[(forwardOffset + k + 1)];
                                startX = prevContentStart;
                            }

                            // Converts x to y on diagonal k, where k is the x offset minus the y
                            // offset within the range.
                            int startY = (startX - range.oldStart) + range.newStart - k;
                            // When the step came from k + 1 the point before it lies one row up;
                            // at d 0 there is no step, so both coincide.
                            final int endY = d != 0 && startX == prevContentStart ? startY - 1 : startY;
                            // Follows the diagonal while items match, stopping at either end of
                            // the range.
                            while (startX < range.oldEnd && startY < range.newEnd
                                    && cb.areItemsTheSame(startX, startY)) {
                                startX++;
                                startY++;
                            }

                            forward[(forwardOffset + k)] = startX;

                            if (!checkForward) {
                                continue;
                            }

                            // Maps the forward diagonal onto the backward pass's numbering;
                            // backward has finished only d - 1 rounds, hence the tighter bounds.
                            final int backwardK = delta - k;
                            // An overlap means the backward walk on this diagonal already reached
                            // an x no larger than the forward end, so the two paths meet here.
                            if (backwardK >= -d + 1 && backwardK <= d - 1 && backward[backwardOffset
                                    + backwardK] <= startX) {
                                snake = new DiffSnake();
                                snake.startX = prevContentStart;
                                snake.startY = endY;
                                snake.endX = startX;
                                snake.endY = startY;
                                snake.reverse = false;
                                break out;
                            }
                        }

                        // Only even delta can meet during the backward loop, so odd delta skips
                        // the overlap test below.
                        final boolean checkBackward = delta % 2 == 0;

                        // walks from the end of the range towards its start
                        for (int k = -d; k <= d; k += 2) {
                            int startX;
                            final int prevContentEnd;
                            // Mirrors the forward choice: the step in x comes from k - 1 when its
                            // x is not smaller than k + 1's, moving toward the range start.
                            if (k != -d && (k == d || backward[(backwardOffset + k + 1)] >= backward[(backwardOffset + k - 1)])) {
                                prevContentEnd = backward[(backwardOffset + k - 1)];
                                startX = prevContentEnd - 1;
                            } else {
                                prevContentEnd = backward[(backwardOffset + k + 1)];
                                startX = prevContentEnd;
                            }

                            // Converts x back to y measured from the range end, on the backward
                            // diagonal k.
                            int startY = range.newEnd - (range.oldEnd - startX - k);
                            final int endY = d != 0 && startX == prevContentEnd ? startY + 1 : startY;
                            while (startX > range.oldStart && startY > range.newStart
                                    && cb.areItemsTheSame(startX - 1, startY - 1)) {
                                startX--;
                                startY--;
                            }

                            backward[(backwardOffset + k)] = startX;

                            if (!checkBackward) {
                                continue;
                            }

                            final int forwardK = delta - k;
                            // The forward pass for this d is complete, so its full range -d to d
                            // can be tested.
                            if (forwardK >= -d && forwardK <= d && forward[forwardOffset
                                    + forwardK] >= startX) {
                                snake = new DiffSnake();
                                snake.startX = startX;
                                snake.startY = startY;
                                snake.endX = prevContentEnd;
                                snake.endY = endY;
                                snake.reverse = true;
                                break out;
                            }
                        }
                    }

                    // Reached only when both loops finish without an overlap, in which case the
                    // range is treated as having no snake.
                    snake = null;
                }
            } else {
                snake = null;
            }

            if (snake != null) {
                if (snake.diagonalSize() > 0) {
                    final int yDiff = snake.endY - snake.startY;
                    final int xDiff = snake.endX - snake.startX;
                    int diagonalX = snake.startX;
                    int diagonalY = snake.startY;
                    // unequal sides: the snake holds one extra insertion or removal step
                    final DiffDiagonal edit = yDiff != xDiff
                            ? snake.reverse
                            ? new DiffDiagonal(diagonalX, diagonalY, snake.diagonalSize())
                            : yDiff > xDiff
                            ? new DiffDiagonal(diagonalX, ++diagonalY, snake.diagonalSize())
                            : new DiffDiagonal(++diagonalX, diagonalY, snake.diagonalSize())
                            : new DiffDiagonal(diagonalX, diagonalY, xDiff);
                    diagonals.add(edit);
                }

                DiffRange left;

                if (pool.isEmpty()) {
                    left = new DiffRange();
                } else {
                    left = (DiffRange) pool.remove(pool.size() - 1);
                }
                // The left part spans from the range start to where the snake begins.
                left.oldStart = range.oldStart;
                left.newStart = range.newStart;
                left.oldEnd = snake.startX;
                left.newEnd = snake.startY;

                // Pushed before the right part, so the right part is popped and split first.
                sizes.add(left);

                range.oldEnd = range.oldEnd;
                range.newEnd = range.newEnd;
                // The popped range object is reused as the right part, from the snake end to the
                // range end.
                range.oldStart = snake.endX;
                range.newStart = snake.endY;

                sizes.add(range);
            } else {
                // A range without a snake is finished and only its object is kept for reuse.
                pool.add(range);
            }
        }
        // Pop order interleaves left and right parts, so the diagonals are sorted before they are
        // returned.
        Collections.sort(diagonals, DIFF_COMPARATOR);
        return new DiffOutcome(cb, diagonals, forward, backward);
    }

    public static KeyTemplateInfo getKeyTemplate(String prefix) {
        try {
            // Reads the shared reference; the lookup below goes to the templates map.
            AtomicReference registryRef = KeyTemplateRegistry.registryRef;
            Map map;
            synchronized (KeyTemplateRegistry.class) {
                // The unmodifiable view is taken while holding the registry class lock.
                map = Collections.unmodifiableMap(KeyTemplateRegistry.templates);
            }
            KeyTemplateInfo template = (KeyTemplateInfo) map.get(prefix);
            // An unknown prefix throws GeneralSecurityException, which the catch rethrows
            // unchanged.
            if (template == null) {
                throw new GeneralSecurityException(ViewModelProviderHelper.concat("cannot find key template: ", prefix));
            }
            return template;
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, and the throw here only satisfies the compiler that the
            // method exits.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown with no
        // ClassCastException.
        throw (T) thrown;
    }
}
