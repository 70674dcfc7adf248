/*
 * Runs one pending task on the next frame draw and detaches its draw listener once the activity's
 * fully-drawn state is reported or a deadline passes. execute stores the task and either forces a
 * redraw, when the listener is already attached, or posts a SwitchRunnable on the next animation
 * frame. registerOn attaches the draw listener at most once. onDraw runs the stored task, then
 * posts run(), which removes the listener from the decor view's tree observer.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;

import java.util.concurrent.Executor;

public final class FullyDrawnWaiter implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final ComponentActivity activity;
    /**
     * Holds the last task passed to execute; a later call before the next draw replaces it. onDraw
     * clears it after running it.
     */
    public Runnable pendingRunnable;
    /**
     * True while this listener is attached through registerOn; it is reset when removal is posted,
     * so a later registerOn can attach again.
     */
    public boolean posted;
    public final long startTime;

    public FullyDrawnWaiter(ComponentActivity componentActivity) {
        this.activity = componentActivity;
        // Despite its name, this is a deadline 10,000 ms after construction, on the uptime clock.
        this.startTime = SystemClock.uptimeMillis() + 10000;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        ComponentActivity componentActivity = this.activity;
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
            gu1 fullyDrawnReporter = (gu1) componentActivity.w.getValue();
            boolean reported;
            // The reporter's flag is read under its lock, since the report can be made from
            // another thread.
            synchronized (fullyDrawnReporter.lock) {
                reported = fullyDrawnReporter.fullyDrawnReported;
            }
            if (reported) {
                this.posted = false;
                // Removal is posted instead of done inline, because ViewTreeObserver rejects
                // removing an OnDrawListener from inside onDraw.
                componentActivity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // With no task pending, the listener stays attached until the deadline passes, then
        // detaches itself the same posted way.
        if (SystemClock.uptimeMillis() > this.startTime) {
            this.posted = false;
            componentActivity.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        qe2.e(runnable, "runnable");
        this.pendingRunnable = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        qe2.d(decorView, "getDecorView(...)");
        if (this.posted) {
            // invalidate() must run on the UI thread, so other threads use postInvalidate() to
            // schedule the redraw.
            if (qe2.a(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new SwitchRunnable(20, this));
        }
    }

    public final void registerOn(View view) {
        // The guard keeps the same listener from being added twice to the tree observer.
        if (this.posted) {
            return;
        }
        this.posted = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
