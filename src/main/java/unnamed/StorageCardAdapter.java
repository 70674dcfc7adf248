/*
 * Binds each VolumeData of the submitted list to one inflated card holder and fills in its name,
 * bar and size text. ListAdapter diffs each new list against the old one with the callback passed
 * to the constructor, so only the cards that changed are rebound. A card needs a name even when
 * the data has none, so one is built from the volume type, box name and id.
 */
package unnamed;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.sotragemanager.data.VolumeData;

import java.util.Objects;

/**
 * The overview's storage cards (StorageOverviewFragment and OverviewCallback
 * submit the volume and MyArchive list): one card per entry with its name, a usage bar and
 * "used / total".
 */
public final class StorageCardAdapter extends ListAdapter<VolumeData, StorageCardAdapter.CardHolder> {

    /** Same entry = same type and id; same content = equal data. */
    public static final DiffUtil.ItemCallback<VolumeData> DIFF_CALLBACK = new DiffUtil.ItemCallback<VolumeData>() {
        @Override
        public boolean areItemsTheSame(@NonNull VolumeData a, @NonNull VolumeData b) {
            // Both id and volume type must match for two entries to be one card, so a volume and a
            // MyArchive with the same id stay separate cards.
            return a.getId() == b.getId() && Objects.equals(a.getVolumeType(), b.getVolumeType());
        }

        @Override
        public boolean areContentsTheSame(@NonNull VolumeData a, @NonNull VolumeData b) {
            // Only reached for pairs that passed areItemsTheSame. Any difference that
            // VolumeData.equals sees makes that card rebind.
            return a.equals(b);
        }
    };

    /**
     * Callers pass the callback in, usually DIFF_CALLBACK.
     */
    public StorageCardAdapter(DiffUtil.ItemCallback<VolumeData> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storage_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        VolumeData volume = getItem(position);
        String name = volume.getName();
        // An empty name is treated like a missing one. A MyArchive without a box name falls back
        // to its id, giving "MyArchive 3" for id 3.
        if (name == null || name.isEmpty()) {
            // Volumes are named by their number (Volume 1), MyArchives by their box.
            name = "myArchive".equals(volume.getVolumeType())
                    ? "MyArchive " + (volume.getBoxName() != null ? volume.getBoxName() : String.valueOf(volume.getId()))
                    : "Volume " + volume.getId();
        }
        holder.name.setText(name);
        long capacity = volume.getCapacity();
        // Multiplying before dividing keeps whole percentages in long arithmetic: used 250 and
        // capacity 1000 give 25000 / 1000 = 25. A zero or negative capacity leaves the bar empty
        // instead of dividing by zero.
        holder.usage.setProgress(capacity > 0 ? (int) (volume.getUsed() * 100 / capacity) : 0);
        // Both sizes go through the same formatter and the card's context, so the two sides are
        // shown in the same style.
        holder.size.setText(Formatter.formatShortFileSize(holder.itemView.getContext(), volume.getUsed())
                + " / " + Formatter.formatShortFileSize(holder.itemView.getContext(), capacity));
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ProgressBar usage;
        final TextView size;

        CardHolder(View view) {
            super(view);
            name = view.findViewById(R.id.storage_card_name);
            usage = view.findViewById(R.id.storage_card_usage);
            size = view.findViewById(R.id.storage_card_size);
        }
    }
}
