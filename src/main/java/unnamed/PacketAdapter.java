/*
 * Pages PacketInformation rows into a RecyclerView and runs a selection mode over them. Each row
 * shows a name, a size and an icon or check box. Clicks and long presses find the row's holder
 * through a view tag. They then toggle the row's selection, open a sheet for the file offering
 * pcap and txt downloads and removal, or start selection mode. selectedItems and selectionMode
 * hold the state, and setSelectionMode rebinds every row and swaps the host activity's toolbars.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketInformationActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformation;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PacketAdapter extends PagingDataAdapter<PacketInformation, PacketAdapter.ItemViewHolder7> implements View.OnClickListener, View.OnLongClickListener {
   // Rows are the same file when their names match; equal data keeps the row as it is.
   public static final DiffUtil.ItemCallback<PacketInformation> VIEW_POOL = new DiffUtil.ItemCallback<PacketInformation>() {
      @Override
      public boolean areItemsTheSame(PacketInformation oldItem, PacketInformation newItem) {
         return Intrinsics.areEqual(oldItem.getFileName(), newItem.getFileName());
      }

      @Override
      public boolean areContentsTheSame(PacketInformation oldItem, PacketInformation newItem) {
         return oldItem.equals(newItem);
      }
   };
   /**
    * These three hosts and clickLocked are set from outside. deleteHost receives the file sheet,
    * toolbarHost the toolbar swap and selectionHost the refresh after a toggle. A null host just
    * skips its part.
    */
   public AutomaticPacketInformationActivity deleteHost;
   public AutomaticPacketInformationActivity toolbarHost;
   public AutomaticPacketInformationActivity selectionHost;
   /**
    * While true, clicks do nothing and long presses return false.
    */
   public boolean clickLocked;
   /**
    * Membership uses contains, so equal items count as one selection, and this adapter never adds
    * an item already present; the list is emptied when selection mode is turned off.
    */
   public ArrayList<PacketInformation> selectedItems = new ArrayList<>();
   public boolean selectionMode;

   /** One file row (layout item_packet): icon or check box, display name and size. */
   public static final class ItemViewHolder7 extends RecyclerView.ViewHolder {
      public final ConstraintLayout root;
      public final ImageView iconView;
      public final AppCompatCheckBox checkBox;
      public final TextView nameText;
      public final TextView sizeText;

      /**
       * Views are looked up once per holder; an ID missing from the layout leaves that field null.
       */
      public ItemViewHolder7(View itemView) {
         super(itemView);
         root = itemView.findViewById(R.id.item_layout);
         iconView = itemView.findViewById(R.id.iv_icon);
         checkBox = itemView.findViewById(R.id.checkbox);
         nameText = itemView.findViewById(R.id.title);
         sizeText = itemView.findViewById(R.id.subtitle);
      }
   }

   public PacketAdapter() {
      super(VIEW_POOL);
   }

   @Override
   public final void onBindViewHolder(ItemViewHolder7 viewHolder, int position) {
      ItemViewHolder7 holder = (ItemViewHolder7) viewHolder;
      View itemView = holder.itemView;
      ItemViewHolder7 binding = holder;
      // getItem returns null for a placeholder not yet loaded, and such a row is left unbound.
      PacketInformation information = (PacketInformation) this.getItem(position);
      if (information == null) {
         return;
      }
      TextView nameText = (TextView) binding.nameText;
      View root = (ConstraintLayout) binding.root;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) binding.checkBox;
      nameText.setText(information.getDisplayName());
      TextView sizeText = (TextView) binding.sizeText;
      Context context = itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // The KB value is multiplied by 1024 to give bytes before formatting; for example, 2 becomes
      // 2048.
      sizeText.setText(ConfirmDialogs.formatSize(context, (long) (information.getFileSizeKB() * 1024), 12));
      // The check state is set on every bind, so a recycled row never keeps another row's check.
      checkBox.setChecked(this.selectedItems.contains(information));
      // In selection mode the check box takes the place of the icon
      ((ImageView) binding.iconView).setVisibility(!this.selectionMode ? View.VISIBLE : View.GONE);
      checkBox.setVisibility(this.selectionMode ? View.VISIBLE : View.GONE);
      // The holder is stored under tag key 2131297067 on both the root layout and the item view,
      // so onClick and onLongClick can recover it from whichever view fired. Only the item view
      // gets the long-click listener.
      root.setTag(2131297067, holder);
      root.setOnClickListener(this);
      itemView.setTag(2131297067, holder);
      itemView.setOnClickListener(this);
      itemView.setOnLongClickListener(this);
   }

   @Override
   public final ItemViewHolder7 onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflates layout 2131493132 without attaching it, because RecyclerView attaches item views
      // itself.
      View view = android.view.LayoutInflater.from(parent.getContext()).inflate(2131493132, parent, false);
      Intrinsics.checkNotNull(view);
      return new ItemViewHolder7(view);
   }

   @Override
   public final void onClick(View view) {
      ArrayList selectedItems = this.selectedItems;
      if (!this.clickLocked) {
         Integer position = null;
         Object tag;
         if (view != null) {
            tag = view.getTag(2131297067);
         } else {
            tag = null;
         }

         ItemViewHolder7 holder;
         // A null view or a view without the holder tag resolves to no holder, and the click is
         // ignored.
         if (tag instanceof ItemViewHolder7) {
            holder = (ItemViewHolder7) tag;
         } else {
            holder = null;
         }

         if (holder != null) {
            ItemViewHolder7 binding = holder;
            // A negative binding position means the holder is not bound to an adapter row right
            // now, and such clicks are dropped.
            int adapterPosition = holder.getBindingAdapterPosition();
            Integer boxedPosition = adapterPosition;
            if (adapterPosition >= 0) {
               position = boxedPosition;
            }

            if (position != null) {
               int index = position;
               PacketInformation information = (PacketInformation) this.getItem(index);
               if (information != null) {
                  // In selection mode, a click on the item view is replayed as a root click
                  // through performClick, so both views share the toggle code below. Outside
                  // selection mode, an item-view click does nothing.
                  if (Intrinsics.areEqual(view, holder.itemView)) {
                     // A click on the row toggles the selection while selecting
                     if (this.selectionMode) {
                        ((ConstraintLayout) binding.root).performClick();
                        return;
                     }
                  } else if (Intrinsics.areEqual(view, (ConstraintLayout) binding.root)) {
                     if (this.selectionMode) {
                        // Toggles membership; for example, tapping a selected row removes it and
                        // tapping again adds it back.
                        if (selectedItems.contains(information)) {
                           selectedItems.remove(information);
                        } else {
                           selectedItems.add(information);
                        }

                        // Only this row is rebound, which is enough to refresh its check box.
                        this.notifyItemChanged(index);
                        AutomaticPacketInformationActivity selectionHost = this.selectionHost;
                        if (selectionHost != null) {
                           AutomaticPacketInformationActivity activity = selectionHost;
                           activity.updateSelectionToolbar();
                           return;
                        }
                     } else {
                        AutomaticPacketInformationActivity deleteHost = this.deleteHost;
                        if (deleteHost != null) {
                           AutomaticPacketInformationActivity activity = deleteHost;
                           // The sheet's fragment tag is string resource 2131886779.
                           if (!activity.isFinishing() && !activity.isDestroyed()) {
                              // Each sheet action wraps just this file in a one-item list: one
                              // action downloads as pcap, one downloads as txt and one calls
                              // remove.
                              ActionCallback onRefreshUI = () -> activity.getViewModel().download(java.util.Collections.singletonList(information), "txt", null);
                              ActionCallback onClearFile = () -> activity.getViewModel().remove(java.util.Collections.singletonList(information));
                              (new OnlineUserSheet(information, () -> activity.getViewModel().download(java.util.Collections.singletonList(information), "pcap", null), onRefreshUI, onClearFile)).show(activity.getSupportFragmentManager(), activity.getString(2131886779));
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public final boolean onLongClick(View view) {
      if (!this.clickLocked) {
         Integer position = null;
         Object tag;
         if (view != null) {
            tag = view.getTag(2131297067);
         } else {
            tag = null;
         }

         ItemViewHolder7 holder;
         if (tag instanceof ItemViewHolder7) {
            holder = (ItemViewHolder7) tag;
         } else {
            holder = null;
         }

         if (holder != null) {
            int adapterPosition = holder.getBindingAdapterPosition();
            Integer boxedPosition = adapterPosition;
            if (adapterPosition >= 0) {
               position = boxedPosition;
            }

            if (position != null) {
               PacketInformation information = (PacketInformation) this.getItem(position);
               if (information != null) {
                  // A long press starts selection mode with this item selected
                  if (!this.selectedItems.contains(information)) this.selectedItems.add(information);
                  // Turning the mode on rebinds every row, so check boxes replace icons and the
                  // pressed row shows as checked.
                  this.setSelectionMode(true);
                  // Returning true consumes the long press.
                  return true;
               }
            }
         }
      }

      // False means the long press was not consumed.
      return false;
   }

   public final void setSelectionMode(boolean enabled) {
      this.selectionMode = enabled;
      // Turning the mode on keeps existing selections, such as the item added by onLongClick just
      // before.
      if (!enabled) {
         this.selectedItems.clear();
      }

      // Every row's icon and check box visibility depends on the mode, so every row must be
      // rebound, not just one.
      this.notifyDataSetChanged();
      AutomaticPacketInformationActivity toolbarHost = this.toolbarHost;
      if (toolbarHost != null) {
         AutomaticPacketInformationActivity activity = toolbarHost;
         AutomaticPacketInformationBinding binding = activity.mBinding;
         // Reading mBinding before the activity sets it throws Kotlin's
         // UninitializedPropertyAccessException, and it is checked again before the second
         // toolbar.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         View defaultToolbar = (Toolbar) binding.toolbar;
         // Exactly one toolbar shows: the default one outside selection mode and the selection
         // toolbar inside it.
         defaultToolbar.setVisibility(!enabled ? View.VISIBLE : View.GONE);
         AutomaticPacketInformationBinding currentBinding = activity.mBinding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((Toolbar) currentBinding.selectionToolbar).setVisibility(enabled ? View.VISIBLE : View.GONE);
         activity.updateSelectionToolbar();
      }
   }
}
