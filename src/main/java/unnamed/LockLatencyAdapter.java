package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

public final class LockLatencyAdapter
extends androidx.recyclerview.widget.g
implements View.OnClickListener {
    /**
     * Matched by exact equality. A value missing from latencyValues leaves every row without the
     * indicator.
     */
    public final long selectedValue;
    public final UiUpdateContinuation listener;
    public final List<Long> latencyValues;

    public LockLatencyAdapter(long l, UiUpdateContinuation listener) {

        this.selectedValue = l;
        this.listener = listener;
        // lock delays in milliseconds
        this.latencyValues = wo.a(new Long[]{0L, 30000L, 60000L, 120000L, 300000L, 600000L, 1800000L});
    }

    @Override
    public final int a() {
        return this.latencyValues.size();
    }

    @Override
    public final void g(androidx.recyclerview.widget.o o2, int n) {
        ItemViewHolder5 itemViewHolder5 = (ItemViewHolder5)o2;
        IndicatorRowBinding indicatorRowBinding = itemViewHolder5.binding;
        View itemView = itemViewHolder5.itemView;
        if (!this.latencyValues.isEmpty()) {
            long l = this.latencyValues.get(n).longValue();
            // 0 is View.VISIBLE and 8 is View.GONE, so only the selected row shows its indicator.
            n = l == this.selectedValue ? 0 : 8;
            indicatorRowBinding.indicator.setVisibility(n);
            TextView textView = indicatorRowBinding.latency;
            Context context = itemView.getContext();
            qe2.d((Object)context, (String)"getContext(...)");
            textView.setText((CharSequence)PasscodeLockLabels.getAutoLockLabel(context, l));
            // The holder is kept on the row so onClick can look up its current position.
            itemView.setTag(PasscodeViewIds.holder, (Object)itemViewHolder5);
            itemView.setOnClickListener((View.OnClickListener)this);
        }
    }

    @Override
    public final androidx.recyclerview.widget.o h(ViewGroup viewGroup, int n) {
        View view = LayoutInflater.from((Context)viewGroup.getContext()).inflate(LayoutIds2.sheet_item_lock_latency, viewGroup, false);
        // n holds the ID being checked, so a missing view is reported by its resource name.
        n = PasscodeViewIds.indicator;
        ImageView imageView = (ImageView)p27.c(view, n);
        if (imageView != null) {
            n = PasscodeViewIds.latency;
            TextView textView = (TextView)p27.c(view, n);
            if (textView != null) {
                return new ItemViewHolder5(new IndicatorRowBinding((ConstraintLayout)view, imageView, textView));
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            Object tag = view.getTag(PasscodeViewIds.holder);
            androidx.recyclerview.widget.o holder = tag instanceof androidx.recyclerview.widget.o ? (androidx.recyclerview.widget.o)tag : null;
            if (holder != null) {
                int n = holder.b();
                // Negative positions are ignored, and listener is not called for them.
                if (n >= 0) {
                    long l = this.latencyValues.get(n).longValue();
                    this.listener.onLatencySelected(l);
                }
            }
        }
    }
}
