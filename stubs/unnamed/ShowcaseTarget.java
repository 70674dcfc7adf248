// Stands in for the target of the spotlight/showcase library (not served): what a showcase points at (an
// anchor view and the circle around it), the overlay view shown with it and the click listener of the overlay.
package unnamed;

import android.view.View;

public final class ShowcaseTarget {
    public final View anchor;
    public final float radius;
    public final long duration;
    public final View overlay;
    public final View.OnClickListener onClickListener;

    ShowcaseTarget(Builder b) {
        this.anchor = b.anchor;
        this.radius = b.radius;
        this.duration = b.duration;
        this.overlay = b.overlay;
        this.onClickListener = b.onClickListener;
    }

    public static final class Builder {
        View anchor;
        float radius;
        long duration;
        View overlay;
        View.OnClickListener onClickListener;

        public Builder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setCircle(float radius, long duration) {
            this.radius = radius;
            this.duration = duration;
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public ShowcaseTarget build() {
            return new ShowcaseTarget(this);
        }
    }
}
