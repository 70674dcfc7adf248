package unnamed;

public final class WaiterNode2 {
    public WaiterNode2() {
        com.google.android.gms.internal.mlkit_vision_barcode.n.v.e(this, Thread.currentThread());
    }

    // Creates a node without recording the current thread.
    public WaiterNode2(int unused) {
    }

    /**
     * Shared marker built through the int constructor, so the current thread is not passed.
     */
    public static final WaiterNode2 SENTINEL = new WaiterNode2(0);

    /**
     * Volatile so that writes from one thread are seen by others without locking.
     */
    public volatile Thread thread;
    public volatile WaiterNode2 next;
}
