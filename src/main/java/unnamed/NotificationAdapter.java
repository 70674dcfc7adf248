/*
 * Binds each NotificationRule to a group_check_item row: its name, plus a check box whose state is
 * read from selectedItems by uid. The adapter only reads selectedItems. Whoever handles
 * onItemClick must change the set and notify the adapter before the box shows the new state. items
 * and selectedItems must be set before the list first binds, or binding throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.notification.data.NotificationRule;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * The notification rules (adm/settings/notification/NotificationActivity),
 * one row each with a check box; selectedItems holds the uids of the checked rules. A row click is
 * handed to onItemClick with the rule.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.RuleHolder> {
    public List<NotificationRule> items;
    public Set<Integer> selectedItems;
    /**
     * The function's return value is ignored.
     */
    public Function1<NotificationRule, ?> onItemClick;

    public static final class RuleHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox check;

        RuleHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_user);
            check = view.findViewById(R.id.item_check);
        }
    }

    @NonNull
    @Override
    public RuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RuleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_check_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RuleHolder holder, int position) {
        NotificationRule rule = items.get(position);
        holder.name.setText(rule.getName());
        // Not clickable, so taps go to the row listener and the box only ever mirrors
        // selectedItems.
        holder.check.setClickable(false);
        holder.check.setChecked(selectedItems.contains(rule.getUid()));
        // Set on every bind, so a recycled row reports the rule it currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(rule);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
