/*
 * Binds blocked-IP records to list rows and opens a dialog when a row is tapped. onBindViewHolder
 * writes the IP, a remaining-time text built from a minute count and a block-time label chosen by
 * code. It also stores the view holder as a tag on the row's root view. onClick reads that tag
 * back to find the adapter position and the record, then hands both to the fragment held by the
 * listener field. Rows are diffed with the DiffItemCallback given to the constructor, and
 * DIFF_CALLBACK is a shared static instance built with argument 2.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.defender.adm300.data.BlockIpData;

public final class BlockedIpAdapter extends BackupListAdapter implements View.OnClickListener {
    /**
     * Assigned from outside; while it is null, taps on rows do nothing.
     */
    public FragmentActionCallback listener;
    public static final DiffItemCallback DIFF_CALLBACK;

    public BlockedIpAdapter(final DiffItemCallback callback) {
        super(callback);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final BlockIpViewHolder viewHolder = (BlockIpViewHolder) holder;
        final ItemBlockIpBinding binding = viewHolder.binding;
        final BlockIpData blockIpData = (BlockIpData) this.getItem(position);
        // A null item returns early, so the row's views keep whatever a previous bind set.
        if (blockIpData == null) {
            return;
        }
        final String blockTime = blockIpData.getBlockTime();
        final View itemView = viewHolder.itemView;
        final Context context = itemView.getContext();
        final String remainTime = blockIpData.getRemainTime();
        String string;
        // The remaining-time text is built only when a context exists and remainTime is non-empty;
        // otherwise the row shows "--".
        if (context != null && remainTime != null && remainTime.length() != 0) {
            // the remaining time is a count of minutes, split into days, hours and minutes
            final long total = DurationFormatter.parseMinutes(remainTime);
            final long days = total / 1440;
            final long minutesPerHour = 60;
            // rest is what is left after the whole days, 24 * days * 60 minutes. For example,
            // total 1530 gives days 1 and rest 90, so hours 1 and minutes 30.
            final long rest = total - 24 * days * minutesPerHour;
            final long hours = rest / minutesPerHour;
            final long minutes = rest - minutesPerHour * hours;
            // Each unit picks one of two string resources: the first when its count exceeds 1, the
            // second for 0 or 1. So 1530 minutes gives "1", "1" and "30", each followed by its
            // unit string and separated by spaces.
            string = (days > 1L ? days + context.getString(2131887522) : days + context.getString(2131887521)) + " "
                    + (hours > 1L ? hours + context.getString(2131887528) : hours + context.getString(2131887527)) + " "
                    + (minutes > 1L ? minutes + context.getString(2131887530) : minutes + context.getString(2131887529));
        }
        else {
            string = "--";
        }
        final TextView ipView = binding.ipView;
        final View root = binding.root;
        final TextView remainTimeView = binding.remainTimeView;
        final TextView blockTimeView = binding.blockTimeView;
        ipView.setText(blockIpData.getIp());
        remainTimeView.setText(string);
        // The remaining-time view is set GONE (8) when blockTime is "0" and VISIBLE (0) otherwise.
        remainTimeView.setVisibility(!Intrinsics.areEqual(blockTime, "0") ? 0 : 8);
        if (blockTime != null) {
            // Codes "1" to "5" each select their own label; any other code gets the same label as
            // a null blockTime.
            switch (blockTime) {
                case "1":
                    blockTimeView.setText(itemView.getContext().getResources().getString(2131887916));
                    break;
                case "2":
                    blockTimeView.setText(itemView.getContext().getResources().getString(2131887919));
                    break;
                case "3":
                    blockTimeView.setText(itemView.getContext().getResources().getString(2131887920));
                    break;
                case "4":
                    blockTimeView.setText(itemView.getContext().getResources().getString(2131887918));
                    break;
                case "5":
                    blockTimeView.setText(itemView.getContext().getResources().getString(2131887917));
                    break;
                default:
                    blockTimeView.setText(itemView.getContext().getResources().getString(2131887921));
                    break;
            }
        }
        else {
            blockTimeView.setText(itemView.getContext().getResources().getString(2131887921));
        }
        // The holder is stored under this tag key so that the single click listener can recover
        // which row was tapped.
        root.setTag(2131297067, viewHolder);
        // The adapter itself is the listener for every row, so onClick must work out the row from
        // the view it receives.
        root.setOnClickListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Inflated without attaching to the parent; RecyclerView attaches item views itself.
        final View view = ViewInflater.inflate(viewGroup, 2131493158, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new BlockIpViewHolder(view);
    }

    @Override
    public final void onClick(final View view) {
        Object tag;
        if (view != null) {
            tag = view.getTag(2131297067);
        }
        else {
            tag = null;
        }
        RecyclerView.ViewHolder holder = null;
        if (tag instanceof BlockIpViewHolder) {
            holder = (BlockIpViewHolder) tag;
        }
        // A view without a BlockIpViewHolder tag, or a null view, is ignored.
        if (holder == null) {
            return;
        }
        // A negative value from b() ends the tap without action.
        final int position = holder.b();
        if (position < 0) {
            return;
        }
        final BlockIpData blockIpData = (BlockIpData) this.getItem(position);
        if (blockIpData == null) {
            return;
        }
        final FragmentActionCallback listener = this.listener;
        if (listener != null) {
            final BaseFragment fragment = listener.fragment;
            // The dialog is shown only while the fragment has an activity and is added.
            if (fragment.getActivity() != null && fragment.isAdded() && fragment.isAdded()) {
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Passes four fragment strings, the flag true, a CancelClickListener(10) and a
                    // DialogClickListener(8) that holds the fragment and the tapped record for the
                    // confirm action.
                    DialogUtils.showDialog(activity, fragment.getString(2131888807), true, fragment.getString(2131886755),
                            fragment.getString(2131886258), fragment.getString(2131886267), new CancelClickListener(10),
                            new DialogClickListener(8, fragment, blockIpData));
                }
            }
        }
    }

    static {
        DIFF_CALLBACK = new DiffItemCallback(2);
    }
}
