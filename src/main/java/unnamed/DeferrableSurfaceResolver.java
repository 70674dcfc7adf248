/*
 * Gives a future's completer to a DeferrableSurfaceOwner. The phase passed at construction picks
 * which of the owner's two completer slots receives it, and the write happens while holding the
 * owner's lock. The returned string labels the future with the owner's toString.
 */
package unnamed;

public final class DeferrableSurfaceResolver implements CompleterResolver {
    public final int phase;
    public final DeferrableSurfaceOwner owner;

    public DeferrableSurfaceResolver(DeferrableSurfaceOwner outer, int index) {
        this.phase = index;
        this.owner = outer;
    }

    // Phase 0 registers the termination completer, any other phase the close completer.
    @Override
    public final Object attachCompleter(androidx.concurrent.futures.b completer) {
        int index = this.phase;
        DeferrableSurfaceOwner outer = this.owner;
        switch (index) {
            case 0: {
                Object lock = outer.lock;
                // Writing under outer.lock orders this store with any other code that synchronizes
                // on the same lock.
                synchronized (lock) {
                    outer.terminationCompleter = completer;
                }
                // Labels differ only in the termination or close prefix, so the two futures of one
                // owner can be told apart.
                return "DeferrableSurface-termination(" + outer + ")";
            }
            default: {
                Object lock = outer.lock;
                synchronized (lock) {
                    outer.closeCompleter = completer;
                }
                return "DeferrableSurface-close(" + outer + ")";
            }
        }
    }
}
