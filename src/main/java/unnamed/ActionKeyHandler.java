/*
 * Collects InsetsCompat values into per-type slots and later hands them to abstract apply
 * callbacks that subclasses implement. assignKeyHandler stores one value into the slot of each bit
 * set in its mask, and creates the array on first use. applyStartInsets then reads those slots. It
 * merges slots 0 and 1 into one value for applyBaseInsets, then calls applyTopInsets,
 * applyEndInsets and applyBottomInsets for the slots that InsetTypes.e gives for 16, 32 and 64,
 * skipping any that are empty.
 */
package unnamed;

public abstract class ActionKeyHandler {
    /**
     * Ten slots, one for each bit from 1 to 512; the array stays null until the first
     * assignKeyHandler call.
     */
    public InsetsCompat[] keyHandlers;
    public final InsetsHolder keyMapper;

    public abstract void applyBaseInsets(InsetsCompat insetsCompat);

    public abstract void applyBottomInsets(InsetsCompat insetsCompat);

    public abstract void applyEndInsets(InsetsCompat insetsCompat);

    public abstract void applyExtraInsets(InsetsCompat insetsCompat);

    public abstract void applyTopInsets(InsetsCompat insetsCompat);

    public abstract InsetsHolder getKeyMapper();

    public ActionKeyHandler() {
        this(new InsetsHolder((InsetsHolder) null));
    }

    public ActionKeyHandler(InsetsHolder insetsHolder) {
        this.keyMapper = insetsHolder;
    }

    // Applies the stored insets; the first two slots fall back to the holder's values.
    public final void applyStartInsets() {
        InsetsCompat insetsCompat2;
        InsetsCompat[] insetsCompatArr = this.keyHandlers;
        // Before any assignment the array is null, so no callback runs at all.
        if (insetsCompatArr != null) {
            InsetsCompat insetsCompat3 = insetsCompatArr[0];
            InsetsCompat insetsCompat4 = insetsCompatArr[1];
            InsetsHolder insetsHolder = this.keyMapper;
            if (insetsCompat4 == null) {
                insetsCompat4 = insetsHolder.a.g(2);
            }
            if (insetsCompat3 == null) {
                insetsCompat2 = insetsHolder.a.g(1);
            } else {
                insetsCompat2 = insetsCompat3;
            }
            // The base callback runs whenever the array exists, even if slots 0 and 1 were both
            // empty; InsetsCompat.a merges the two values first.
            applyBaseInsets(InsetsCompat.a(insetsCompat2, insetsCompat4));
            InsetsCompat[] insetsCompatArr2 = this.keyHandlers;
            InsetsCompat insetsCompat5 = insetsCompatArr2[InsetTypes.e(16)];
            if (insetsCompat5 != null) {
                applyTopInsets(insetsCompat5);
            }
            InsetsCompat insetsCompat6 = insetsCompatArr2[InsetTypes.e(32)];
            if (insetsCompat6 != null) {
                applyEndInsets(insetsCompat6);
            }
            InsetsCompat insetsCompat7 = insetsCompatArr2[InsetTypes.e(64)];
            if (insetsCompat7 != null) {
                applyBottomInsets(insetsCompat7);
            }
        }
    }

    /**
     * Walks the ten bits 1, 2, 4 up to 512. A mask of 48 (16 | 32) stores the same value in the
     * slots for 16 and 32, and a later call overwrites what an earlier one stored in the same
     * slot.
     */
    public void assignKeyHandler(int i, InsetsCompat insetsCompat) {
        if (this.keyHandlers == null) {
            this.keyHandlers = new InsetsCompat[10];
        }
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                this.keyHandlers[InsetTypes.e(i2)] = insetsCompat;
            }
        }
    }
}
