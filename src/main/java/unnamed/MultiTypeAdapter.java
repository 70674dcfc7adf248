/*
 * RecyclerView adapter whose viewType, fixed at construction, sets the layout, holder class and
 * item type for every row. Type 0 shows CategoryData, 1 shows screenshot URLs in a PhotoView, 2
 * shows icon URLs in a strip, and any other value shows RecordEntity rows. Images load through
 * Glide. Each bind stores the holder in a view tag and installs the shared clickListener, which
 * reads that tag back to report the row to itemListener. Types 0 to 2 cast items to ArrayList, so
 * for them the list must be an ArrayList.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velveza.aimaster.adm.appcentral.bean.CategoryData;
import com.velveza.aimaster.search.database.RecordEntity;
import com.github.chrisbanes.photoview.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Hears a row's click: its position, its item and the clicked view. */
    public interface OnItemClick {
        void onItemClick(int position, Object item, View view);
    }

    /**
     * Rows to show; null counts as zero rows.
     */
    public List items;
    public Object cachedValue;
    /**
     * Receives row clicks; while it is null, clicks are dropped.
     */
    public OnItemClick itemListener;
    public final int viewType;
    public final View.OnClickListener clickListener;

    /**
     * One listener is shared by every row:
     * the row's holder comes from the view's tag, and a row still in the list with an item tells
     * itemListener.
     */
    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
        // One method reference is built here, so every bound view gets the same listener instance.
        this.clickListener = this::onRowClick;
    }

    /**
     * Looks up the holder under the tag key and asks for its current binding position. The click
     * is dropped when that position is negative (as for a holder no longer bound), past the end of
     * the list, or on a null item.
     */
    public final void onRowClick(View view) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag(2131297067);
        if (holder == null || itemListener == null || items == null) {
            return;
        }
        int position = holder.getBindingAdapterPosition();
        if (position >= 0 && position < items.size() && items.get(position) != null) {
            itemListener.onItemClick(position, items.get(position), view);
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, or 0 for a null list; the first three go through an
        // ArrayList cast.
        switch (this.viewType) {
            case 0:
                ArrayList arrayList = (ArrayList) this.items;
                if (arrayList == null) {
                    return 0;
                }
                return arrayList.size();
            case 1:
                ArrayList arrayList2 = (ArrayList) this.items;
                if (arrayList2 == null) {
                    return 0;
                }
                return arrayList2.size();
            case 2:
                ArrayList arrayList3 = (ArrayList) this.items;
                if (arrayList3 == null) {
                    return 0;
                }
                return arrayList3.size();
            default:
                List list = this.items;
                if (list == null) {
                    return 0;
                }
                return list.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                CategoryData categoryData = (CategoryData) ((ArrayList) this.items).get(position);
                View categoryItem = categoryHolder.itemView;
                if (categoryData != null) {
                    String name = categoryData.getName();
                    // A missing name shows "--".
                    if (name == null) {
                        name = "--";
                    }
                    categoryHolder.nameText.setText(name);
                    String icon = categoryData.getIcon();
                    if (icon != null && !icon.isEmpty()) {
                        // The corner radius is 12dp converted to pixels for this screen; one
                        // drawable serves as placeholder, error and fallback.
                        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, categoryItem.getResources().getDisplayMetrics());
                        RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(radius));
                        Glide.with(categoryHolder.context.getApplicationContext()).load(icon)
                                .placeholder(2131231083).error(2131231083).fallback(2131231083).apply(transform)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(categoryHolder.iconImage);
                    } else {
                        // Loading a null model makes Glide show the fallback drawable in place of
                        // any icon left from an earlier row.
                        Glide.with(categoryHolder.context.getApplicationContext()).load((String) null)
                                .fallback(2131231083).into(categoryHolder.iconImage);
                    }
                }
                // The tag lets onRowClick find this holder from the clicked view.
                categoryItem.setTag(2131297067, categoryHolder);
                categoryItem.setOnClickListener(this.clickListener);
                return;
            }
            case 1: {
                ScreenshotViewHolder screenshotHolder = (ScreenshotViewHolder) holder;
                String screenshotUrl = (String) ((ArrayList) this.items).get(position);
                PhotoView photoView = screenshotHolder.photoView;
                Context context = screenshotHolder.context;
                if (screenshotUrl != null && !screenshotUrl.isEmpty()) {
                    // Clearing first cancels any load still pending on this recycled view before
                    // the new one starts.
                    Glide.with(context.getApplicationContext()).clear(photoView);
                    Glide.with(context.getApplicationContext()).load(screenshotUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(photoView);
                }
                photoView.setTag(2131297067, screenshotHolder);
                photoView.setOnClickListener(this.clickListener);
                // Suffixing the position gives each row its own transition name, so a
                // shared-element transition can match the clicked image.
                photoView.setTransitionName("SCREEN_SHOT_TRANSFORM" + position);
                return;
            }
            case 2: {
                IconViewHolder iconViewHolder = (IconViewHolder) holder;
                String iconUrl = (String) ((ArrayList) this.items).get(position);
                ImageView iconImage = iconViewHolder.iconView;
                View iconItem = iconViewHolder.itemView;
                if (iconUrl != null && !iconUrl.isEmpty()) {
                    Glide.with(iconViewHolder.context.getApplicationContext()).load(iconUrl)
                            .placeholder(2131231085).error(2131231085).fallback(2131231085)
                            .transform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iconImage);
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) iconItem.getLayoutParams();
                Context itemContext = iconItem.getContext();
                if (itemContext != null) {
                    // A single icon fills the width; with more icons each is 330dp wide.
                    if (((ArrayList) this.items).size() <= 1) {
                        marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        marginLayoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330.0f, itemContext.getResources().getDisplayMetrics());
                    }
                    // Every icon gets 8dp on the right, and only the first gets 8dp on the left.
                    // With three icons, row 0 gets 8dp on both sides and rows 1 and 2 only on the
                    // right.
                    int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, itemContext.getApplicationContext().getResources().getDisplayMetrics());
                    if (position == 0) {
                        marginLayoutParams.leftMargin = margin;
                    }
                    marginLayoutParams.rightMargin = margin;
                }
                iconItem.setTag(2131297067, iconViewHolder);
                iconItem.setOnClickListener(this.clickListener);
                iconImage.setTransitionName("SCREEN_SHOT_TRANSFORM" + position);
                return;
            }
            default: {
                RecordViewHolder recordHolder = (RecordViewHolder) holder;
                View.OnClickListener listener = this.clickListener;
                RecordEntity recordEntity = (RecordEntity) this.items.get(position);
                // The row and its action icon both carry the holder tag and the same listener; the
                // view passed to onItemClick tells them apart.
                View actionView = recordHolder.actionIcon;
                View recordItem = recordHolder.itemView;
                if (recordEntity != null) {
                    recordHolder.contentText.setText(recordEntity.getContent());
                }
                recordItem.setTag(2131297067, recordHolder);
                actionView.setTag(2131297067, recordHolder);
                recordItem.setOnClickListener(listener);
                actionView.setOnClickListener(listener);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0: {
                View categoryView = LayoutInflater.from(viewGroup.getContext()).inflate(2131493139, viewGroup, false);
                return new CategoryViewHolder(categoryView);
            }
            case 1: {
                View screenshotView = LayoutInflater.from(viewGroup.getContext()).inflate(2131493140, viewGroup, false);
                return new ScreenshotViewHolder(screenshotView);
            }
            case 2: {
                View iconView = LayoutInflater.from(viewGroup.getContext()).inflate(2131493141, viewGroup, false);
                return new IconViewHolder(iconView);
            }
            default: {
                View recordView = LayoutInflater.from(viewGroup.getContext()).inflate(2131493164, viewGroup, false);
                RecordViewHolder recordHolder = new RecordViewHolder(recordView);
                recordHolder.contentText = (TextView) recordView.findViewById(2131297213);
                recordHolder.actionIcon = (ImageView) recordView.findViewById(2131297215);
                return recordHolder;
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Icon rows have their margins zeroed on recycling. Bind sets the left margin only at
        // position 0, so a holder reused at another position would otherwise keep it.
        switch (this.viewType) {
            case 2:
                IconViewHolder iconViewHolder = (IconViewHolder) holder;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) iconViewHolder.itemView.getLayoutParams();
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.rightMargin = 0;
                break;
        }
    }
}
