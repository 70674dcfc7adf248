/*
 * A BaseTrace that ignores every begin, position, progress and close call. NONE is a shared
 * instance for callers that need a trace but record nothing.
 */
package unnamed;

public final class NoOpTrace extends BaseTrace {
    public static final NoOpTrace NONE = new NoOpTrace("unusedTag");

    @Override
    public final void begin() {
    }

    @Override
    public final void onPosition(long l) {
    }

    @Override
    public final void onProgress(long l) {
    }

    @Override
    public final void close() {
    }

    public NoOpTrace(String str) {
        super(str);
    }

}
