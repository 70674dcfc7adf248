/*
 * Runnable that, for kind 0 only, runs an EmojiCompat step inside a trace section.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitTask implements Runnable {
    public final int kind;

    public EmojiInitTask(int kind) {
        this.kind = kind;
    }

    private final void onStartup() {}

    private final void onShutdown() {}

    private final void onError() {}

    @Override
    public final void run() {
        if (this.kind != 0) return;
        try {
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiCompat.c()) {
                EmojiCompat.a().d();
            }
        } finally {
            Trace.endSection();
        }
    }
}
