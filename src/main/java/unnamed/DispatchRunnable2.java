/*
 * A Runnable that forwards its stored ExtraPropertyHolder to one WorkHandler callback chosen by
 * kind: 0 calls onStart, 1 calls onStop, and any other value calls onCancel.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final WorkHandler owner;
    public final ExtraPropertyHolder input;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.onStart(input);
                return;
            case 1:
                owner.onStop(input);
                return;
            default:
                owner.onCancel(input);
        }
    }

    public DispatchRunnable2(WorkHandler host, ExtraPropertyHolder payload, int token) {
        this.kind = token;
        this.owner = host;
        this.input = payload;
    }
}
