/*
 * Holds an immutable pair of a success flag and an optional failure. The two shared no-failure
 * instances, one successful and one not, are created only when FutureBase.generateCauses is false;
 * otherwise both static fields stay null.
 */
package unnamed;

public final class Outcome {
    public static Outcome NO_OP;
    public static Outcome NO_OP_VALUE;
    public final boolean success;
    public final Throwable failure;

    static {
        if (FutureBase.generateCauses) {
            NO_OP_VALUE = null;
            NO_OP = null;
        } else {
            NO_OP_VALUE = new Outcome(null, true);
            NO_OP = new Outcome(null, false);
        }
    }

    public Outcome(Throwable th, boolean z) {
        this.success = z;
        this.failure = th;
    }
}
