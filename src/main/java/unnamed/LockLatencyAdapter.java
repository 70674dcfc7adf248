/*
 * Shows a fixed list of auto-lock delays in a RecyclerView, marks the row equal to the selected
 * value, and reports the delay of a tapped row to the listener. Binding stores each holder as a
 * tag on its row view and makes the adapter itself the click listener. onClick reads that tag back
 * to find the row's current position and, from it, the delay.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LockLatencyAdapter
extends RecyclerView.Adapter<LockLatencyViewHolder>
implements View.OnClickListener {
    /**
     * Compared by exact equality while binding, so a value that is not in the list leaves every
     * indicator hidden.
     */
    public final long selectedValue;
    public final Function1<Long, Unit> listener;
    public final List<Long> latencyValues;

    public LockLatencyAdapter(long selectedValue, Function1<Long, Unit> listener) {

        this.selectedValue = selectedValue;
        this.listener = listener;
        // lock delays in milliseconds
        this.latencyValues = Arrays.asList(new Long[]{0L, 30000L, 60000L, 120000L, 300000L, 600000L, 1800000L});
    }

    @Override
    public final int getItemCount() {
        return this.latencyValues.size();
    }

    @Override
    public final void onBindViewHolder(LockLatencyViewHolder holder, int position) {
        IndicatorRowBinding indicatorRowBinding = holder.binding;
        View itemView = holder.itemView;
        if (!this.latencyValues.isEmpty()) {
            long latency = this.latencyValues.get(position).longValue();
            // Only the selected row shows its indicator.
            int visibility = latency == this.selectedValue ? View.VISIBLE : View.GONE;
            indicatorRowBinding.indicator.setVisibility(visibility);
            TextView textView = indicatorRowBinding.rule;
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setText(PasscodeLockLabels.getAutoLockLabel(context, latency));
            // onClick needs this tag to map the clicked view back to a row; a view without it
            // ignores taps.
            itemView.setTag(R.id.holder, holder);
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public final LockLatencyViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sheet_item_lock_latency, viewGroup, false);
        // n is reused to hold the ID being looked up, so when a lookup fails, the exception names
        // the view that was missing.
        n = R.id.indicator;
        ImageView imageView = (ImageView)view.findViewById(n);
        if (imageView != null) {
            n = R.id.latency;
            TextView textView = (TextView)view.findViewById(n);
            if (textView != null) {
                return new LockLatencyViewHolder(new IndicatorRowBinding((ConstraintLayout)view, imageView, textView));
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            Object tag = view.getTag(R.id.holder);
            RecyclerView.ViewHolder holder = tag instanceof RecyclerView.ViewHolder ? (RecyclerView.ViewHolder)tag : null;
            if (holder != null) {
                int position = holder.getBindingAdapterPosition();
                // A negative position (RecyclerView.NO_POSITION) means the holder is not currently
                // tied to a row, so the tap is dropped.
                if (position >= 0) {
                    long latency = this.latencyValues.get(position).longValue();
                    // Example: tapping the third row (index 2) passes 60000 to the listener.
                    this.listener.invoke(latency);
                }
            }
        }
    }
}
