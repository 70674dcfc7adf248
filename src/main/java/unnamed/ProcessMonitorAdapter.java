/*
 * Shows the process monitor list in a RecyclerView, with one ProcessData read per position. Each
 * holder caches its four text views when it is inflated. items is public, and the adapter sends no
 * change notification of its own, so whoever replaces or edits the list must notify the adapter.
 */
package unnamed;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.monitor.bean.ProcessData;

import java.util.ArrayList;

/**
 * Rows of the process monitor: pid, name, CPU percent with one decimal and memory (the NAS gives
 * KiB, so the size shown is memory * 1024 bytes), on alternating row colours.
 */
public final class ProcessMonitorAdapter extends RecyclerView.Adapter<ProcessMonitorAdapter.Holder> {

    public ArrayList<ProcessData> items = new ArrayList<>();

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView pid;
        final TextView name;
        final TextView memory;
        final TextView cpu;

        Holder(View view) {
            super(view);
            pid = view.findViewById(R.id.item_pid);
            name = view.findViewById(R.id.item_name);
            memory = view.findViewById(R.id.item_mem);
            cpu = view.findViewById(R.id.item_percent);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.process_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProcessData data = items.get(position);
        holder.pid.setText(data.getPid());
        holder.name.setText(data.getName());
        // String.format uses the default locale, so the decimal separator follows it: a CPU value
        // of 12.34 shows as "12.3%" in English.
        holder.cpu.setText(String.format("%.1f", data.getCpu()).concat("%"));
        // For example, 2048 KiB becomes 2097152 bytes, which formatFileSize shows as about 2.1 MB,
        // since newer Android versions use 1000-based units.
        holder.memory.setText(Formatter.formatFileSize(holder.itemView.getContext(), data.getMemory() * 1024));
        // Even positions take the first colour resource and odd positions take the second, which
        // gives the striped rows.
        holder.itemView.setBackgroundColor(holder.itemView.getContext().getColor(position % 2 == 0 ? 2131099721 : 2131099722));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
