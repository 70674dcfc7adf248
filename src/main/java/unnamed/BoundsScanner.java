/*
 * Tests whether a packed bound fits an available value, splitting each long into a high and a low
 * 32-bit int. A null bound or a low half that does not fit yields true, true. Zero items or a
 * fitting high half yields false, false. Otherwise, unless it is already retrying, it shrinks both
 * values using the stored fields and recurses once.
 */
package unnamed;

public final class BoundsScanner {
    /**
     * Stored as Object and cast to ScanOwner wherever it is read.
     */
    public Object coordinator;
    public long fragment;
    public int callback;
    public int anio;

    public BoundsScanner() {
    }

    public BoundsScanner(ScanOwner scanOwner, long fragment, int callback, int anio) {
        this.coordinator = scanOwner;
        this.fragment = fragment;
        this.callback = callback;
        this.anio = anio;
    }

    public ScanResult scan(boolean isRow, int itemCount, long available, SplitBound bound, int depth, int usedSpace, int extent, boolean isRetry, boolean isLast) {
        ScanOwner scanOwner = (ScanOwner) coordinator;
        int total = usedSpace + extent;

        if (bound == null) {
            return new ScanResult(true, true);
        }
        long packed = bound.packed;
        scanOwner.getClass();
        if (depth >= Integer.MAX_VALUE || (int) (available & 0xFFFFFFFFL) - (int) (packed & 0xFFFFFFFFL) < 0) {
            return new ScanResult(true, true);
        }

        if (itemCount == 0 || itemCount < Integer.MAX_VALUE && (int) (available >> 32) - (int) (packed >> 32) >= 0) {
            Math.max(extent, (int) (packed & 0xFFFFFFFFL));
            return new ScanResult(false, false);
        }

        if (isRetry) {
            return new ScanResult(true, true);
        }

        // Builds the retry inputs. For example, available low 50 with anio 4 and extent 6 gives a
        // low of 40. A bound high of 30 minus callback 5 gives 25, and the bound's low half is
        // kept.
        long next = SplitBound.pack(ConstraintUtils.maxWidth(fragment), (int) (available & 0xFFFFFFFFL) - anio - extent);
        long rest = SplitBound.pack((int) (packed >> 32) - callback, (int) (packed & 0xFFFFFFFFL));

        // The retry passes itemCount 0, so it stops at the null, low-half or item-count checks and
        // never reaches a second recursion.
        ScanResult r = scan(isRow, 0, next, new SplitBound(rest), depth + 1, total, 0, true, false);
        return new ScanResult(true, r.fits);
    }

    public ScanStep stepFor(ScanResult scanResult, boolean isRow, int index, int line, int offset, int size) {
        if (scanResult.fits) {
            ScanOwner scanOwner = (ScanOwner) this.coordinator;
            scanOwner.getClass();
        }
        return null;
    }
}
