/*
 * Paged RecyclerView adapter that lists packet events. Each row shows the event's display name and
 * a count summed over its network interfaces. Binding stores the holder as a view tag and
 * registers the adapter as click listener. onClick reads that tag back to find the row's current
 * item and hands it to listener, unless locked is set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketEvent;
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketNetworkInterface;

import java.util.List;

public final class PacketEventAdapter
extends PagingDataAdapter<PacketEvent, RecyclerView.ViewHolder>
implements View.OnClickListener {

  /**
   * Two events are the same row when their start times match. A row is rebound when equals reports
   * a difference.
   */
  public static final DiffUtil.ItemCallback<PacketEvent> DIFF_CALLBACK = new DiffUtil.ItemCallback<PacketEvent>() {
    public boolean areItemsTheSame(PacketEvent a, PacketEvent b) { return a.getStartTime() == b.getStartTime(); }
    public boolean areContentsTheSame(PacketEvent a, PacketEvent b) { return a.equals(b); }
  };

  /**
   * Receives the clicked event. While it is null, clicks deliver nothing.
   */
  public PacketListener listener;

  /**
   * While true, onClick returns before reading the tag.
   */
  public boolean locked;

  public PacketEventAdapter() {
    super(DIFF_CALLBACK);
  }

  @Override
  public final void onBindViewHolder(
    RecyclerView.ViewHolder viewHolder,
    int i
  ) {
    // Holders come from onCreateViewHolder, which only creates DiskMessageHolder.
    DiskMessageHolder holder = (DiskMessageHolder) viewHolder;
    View view = holder.itemView;
    PacketEvent packetEvent = getItem(
      i
    );
    // With a null item, the row views are cleared.
    if (packetEvent == null) {
      holder.binding.secondText.setText("");
      holder.binding.firstText.setText("");
      return;
    }
    TextPairBinding p = holder.binding;
    List<PacketNetworkInterface> networkInterfaces = packetEvent.getNetworkInterfaces();
    int count = 0;
    // Interface counts are added together. For example, counts 3 and 4 make the text end in " :
    // 7", and no interfaces give 0.
    for (PacketNetworkInterface packetNetworkInterface : networkInterfaces) {
      count += packetNetworkInterface.getCount();
    }
    String countText = view.getContext().getString(
        2131886708
      ) +
      " : " +
      count;
    p.secondText.setText(
      packetEvent.getDisplayName());
    p.firstText.setText(countText);
    // The tag links the view to its holder, so onClick looks up the position at click time rather
    // than bind time.
    view.setTag(2131297067, holder);
    view.setOnClickListener(this);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(
    ViewGroup viewGroup,
    int i
  ) {
    // The view is inflated without attaching it, since RecyclerView attaches rows itself.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(
      2131493133,
      viewGroup,
      false
    );
    kotlin.jvm.internal.Intrinsics.checkNotNull(view);
    return new DiskMessageHolder(view);
  }

  @Override
  public final void onClick(View view) {
    if (this.locked) {
      return;
    }
    Integer noPosition = null;
    Object tag = view != null ? view.getTag(2131297067) : null;
    DiskMessageHolder holder;
    if (tag instanceof DiskMessageHolder) {
      holder = (DiskMessageHolder) tag;
    } else {
      holder = null;
    }
    if (holder != null) {
      int adapterPosition = holder.getBindingAdapterPosition();
      Integer position = adapterPosition;
      // A negative position means the holder is no longer bound to a row, so the click is dropped.
      if (adapterPosition < 0) {
        position = noPosition;
      }
      if (position != null) {
        int index = position.intValue();
        PacketEvent current = getItem(
          index
        );
        PacketListener listener = this.listener;
        if (listener != null && current != null) {
          listener.onPacket(current);
        }
      }
    }
  }
}
