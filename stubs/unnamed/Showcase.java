// Stands in for the spotlight/showcase library (not served): start() lays a dimmed layer over the activity's
// window with a clear circle around the target's anchor and the target's overlay view on it, tapping it runs
// the target's click listener; finish() removes the layer. The listener hears onStarted/onEnded.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows one overlay at a time. start adds a clickable Layer over the activity's decor view and
 * finish removes it, and each calls the listener once; both return early if the layer is already
 * shown or already gone. The Layer fills a clockwise rectangle with a counter-clockwise circle
 * centred on the anchor, so the default winding fill leaves that circle undimmed.
 */
public final class Showcase {
    public interface Listener {
        void onStarted();

        void onEnded();
    }

    private final Activity activity;
    private final ShowcaseTarget target;
    private final Listener listener;
    public final long duration;
    private Layer layer;

    Showcase(Builder b) {
        this.activity = b.activity;
        this.target = b.target;
        this.listener = b.listener;
        this.duration = b.duration;
    }

    /** Whether the layer is on screen. */
    public boolean isShowing() {
        return layer != null && layer.getParent() != null;
    }

    public void start() {
        if (isShowing()) return;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        layer = new Layer(activity, target);
        if (target != null && target.overlay != null) {
            layer.addView(target.overlay);
        }
        if (target != null && target.onClickListener != null) {
            layer.setOnClickListener(target.onClickListener);
        }
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onStarted();
    }

    public void finish() {
        if (!isShowing()) return;
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (listener != null) listener.onEnded();
    }

    static final class Layer extends FrameLayout {
        private final ShowcaseTarget target;
        private final Paint dim = new Paint();

        Layer(Context context, ShowcaseTarget target) {
            super(context);
            this.target = target;
            dim.setColor(Color.argb(0xb0, 0, 0, 0));
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (target != null && target.anchor != null && target.radius > 0) {
                int[] at = new int[2];
                int[] me = new int[2];
                target.anchor.getLocationInWindow(at);
                getLocationInWindow(me);
                float cx = at[0] - me[0] + target.anchor.getWidth() / 2f;
                float cy = at[1] - me[1] + target.anchor.getHeight() / 2f;
                path.addCircle(cx, cy, target.radius, Path.Direction.CCW);
            }
            canvas.drawPath(path, dim);
        }
    }

    public static final class Builder {
        final Activity activity;
        ShowcaseTarget target;
        Listener listener;
        long duration;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setTarget(ShowcaseTarget target) {
            this.target = target;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Showcase build() {
            return new Showcase(this);
        }
    }
}
