package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketNetworkInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a packet-log event's detail (PacketLogDetailActivity sets items and
 * calls notifyListChanged()): one row per network interface, its source, port and protocol over its packet count.
 */
public final class PacketInterfaceAdapter extends RecyclerView.Adapter<DiskMessageHolder> {
    public List<PacketNetworkInterface> items = new ArrayList<>();

    /** Redraws every row after items changed. */
    public final void notifyListChanged() {
        notifyDataSetChanged();
    }

    @Override
    public DiskMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiskMessageHolder(LayoutInflater.from(parent.getContext()).inflate(2131493133, parent, false));
    }

    @Override
    public void onBindViewHolder(DiskMessageHolder holder, int position) {
        PacketNetworkInterface item = items.get(position);
        Context context = holder.itemView.getContext();
        holder.binding.secondText.setText(item.getInterfaceMessage(context) + " " + item.getSourceMessage(context) + " "
                + item.getPortMessage(context) + " " + item.getProtocolMessage(context));
        holder.binding.firstText.setText(context.getString(2131886708) + " : " + item.getCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
