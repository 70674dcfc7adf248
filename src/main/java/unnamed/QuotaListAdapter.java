package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The quota list of the user being edited (UserEditQuotaActivity): one row
 * per volume with its size and unit. Typing a size writes it into the user's QuotaSetting (empty
 * is 0, no limit; what is not a number is ignored); a tap on the unit hands the setting to listener, which chooses another unit.
 */
public final class QuotaListAdapter extends RecyclerView.Adapter<QuotaListAdapter.Holder> {
    public List<QuotaSetting> quotaSettings = new ArrayList<>();
    public Consumer<QuotaSetting> listener;

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final EditText quota;
        final TextView unit;
        QuotaSetting setting;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
            quota = view.findViewById(R.id.item_quota);
            unit = view.findViewById(R.id.item_unit);
        }
    }

    public void notifyListChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return quotaSettings.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quota_item, parent, false));
        holder.quota.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                if (holder.setting == null) return;
                try {
                    holder.setting.setSize(s.length() == 0 ? 0.0 : Double.parseDouble(s.toString()));
                } catch (NumberFormatException e) {
                    // Not a number: the size stays as it was.
                }
            }
        });
        holder.unit.setOnClickListener(v -> {
            if (holder.setting != null && listener != null) listener.accept(holder.setting);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        QuotaSetting setting = quotaSettings.get(position);
        holder.setting = null;
        holder.name.setText(holder.name.getContext().getString(R.string.volume) + " " + setting.getId());
        holder.quota.setText(setting.getSize() > 0.0 ? String.valueOf(setting.getSize()) : "");
        holder.unit.setText(setting.getUnit());
        holder.setting = setting;
    }
}
