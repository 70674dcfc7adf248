/*
 * Serves two RecyclerView lists from one class: variant 0 is a 31-cell day-of-month picker with
 * multi-selection, and variant 1 is a tab list where each row has a checkbox and a drag handle.
 * The constructor sets up the listeners for the variant, and for the picker also the day items and
 * an empty selection. onCreateViewHolder and onBindViewHolder then build and fill rows for that
 * variant. Each bound view stores its holder under one tag key, and the shared listeners read it
 * back to find the row position instead of keeping one listener per row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.appcentral.bean.TabData;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * For the picker, this is the list of selected day items, tested with contains and so with the
     * items' equals.
     */
    public Object selected;
    /**
     * For the picker, this holds days 1 to 31 built in the constructor. For the tab list it holds
     * TabData, but the constructor leaves it null there, so getItemCount reports 0 until it is
     * assigned.
     */
    public ArrayList items;
    /**
     * For the tab list, this holds the drag-handle touch listener. For the picker, onDayClicked
     * reads the same field as a SelectionListener, and the constructor leaves it null.
     */
    public Object touchListener;
    // 0: day-of-month picker, 1: tab list
    public final int variant;
    /**
     * Fixed at construction: it is a click listener for day cells or a checked-change listener for
     * tab checkboxes.
     */
    public final Object listener;
    /** Mode 1: a touch on a row's drag handle hands its holder here (the tab manager starts the drag). */
    public Consumer<RecyclerView.ViewHolder> onTabOrderChanged;

    @Override
    public final int getItemCount() {
        // Both branches count the same way, and a null list counts as 0 rows.
        switch (this.variant) {
            case 0:
                ArrayList arrayList = this.items;
                if (arrayList == null) {
                    return 0;
                }
                return arrayList.size();
            default:
                ArrayList arrayList2 = this.items;
                if (arrayList2 == null) {
                    return 0;
                }
                return arrayList2.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.variant) {
            case 0:
                SelectionViewHolder selectionViewHolder = (SelectionViewHolder) holder;
                DateSelectionEvent dateSelectionEvent = (DateSelectionEvent) this.items.get(position);
                // Selection is read from the selected list at bind time, so the look of a cell
                // always follows that list.
                boolean isSelected = ((ArrayList) this.selected).contains(dateSelectionEvent);
                Context context = selectionViewHolder.context;
                TextView textView = selectionViewHolder.textView;
                // A null item keeps the text and colors from the holder's earlier use, but the tag
                // and listener below are still set.
                if (dateSelectionEvent != null) {
                    textView.setText(String.valueOf(dateSelectionEvent.day));
                    if (isSelected) {
                        // A selected day gets a filled full circle (an arc from 0 to 360 degrees)
                        // drawn with anti-aliasing as its background, together with a second text
                        // color.
                        ArcShape arcShape = new ArcShape(0.0f, 360.0f);
                        ShapeDrawable shapeDrawable = new ShapeDrawable(arcShape);
                        int color = context.getColor(2131100887);
                        Paint paint = shapeDrawable.getPaint();
                        paint.setColor(color);
                        paint.setAntiAlias(true);
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        int color2 = context.getColor(2131100888);
                        textView.setBackground(shapeDrawable);
                        textView.setTextColor(color2);
                    } else {
                        int color3 = context.getColor(2131100885);
                        // Clearing the background matters because holders are recycled; without
                        // it, a cell that once showed a selected day would keep the circle.
                        textView.setBackground(null);
                        textView.setTextColor(color3);
                    }
                }
                // The holder is stored on the view so the one shared click listener can find the
                // row.
                textView.setTag(2131297067, selectionViewHolder);
                textView.setOnClickListener((View.OnClickListener) this.listener);
                break;
            default:
                TabViewHolder tabViewHolder = (TabViewHolder) holder;
                TabData tabData = (TabData) this.items.get(position);
                if (tabData != null) {
                    int id = tabData.getId();
                    // The title comes from TabHelper by tab id, and the checkbox mirrors the
                    // item's checked state.
                    String tabTitle = TabHelper.getTabTitle(tabViewHolder.context, id);
                    boolean isChecked = tabData.isChecked();
                    tabViewHolder.titleView.setText(tabTitle);
                    tabViewHolder.checkBox.setChecked(isChecked);
                    // Tabs 6 and 7 hide and disable the checkbox. INVISIBLE keeps its space.
                    // Other tabs set VISIBLE and enabled again, because holders are reused.
                    if (id == 6 || id == 7) {
                        tabViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        tabViewHolder.checkBox.setEnabled(false);
                    } else {
                        tabViewHolder.checkBox.setVisibility(View.VISIBLE);
                        tabViewHolder.checkBox.setEnabled(true);
                    }
                }
                // The checkbox and the drag handle each carry the holder, because each of the two
                // listeners looks it up from the view it receives.
                tabViewHolder.checkBox.setTag(2131297067, tabViewHolder);
                tabViewHolder.touchView.setTag(2131297067, tabViewHolder);
                tabViewHolder.checkBox.setOnCheckedChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) this.listener);
                tabViewHolder.touchView.setOnTouchListener((View.OnTouchListener) this.touchListener);
                break;
        }
    }

    public SelectionAdapter(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                // A press on the drag handle starts dragging that row.
                this.touchListener = (View.OnTouchListener) (view, event) -> {
                    TabViewHolder holder = (TabViewHolder) view.getTag(2131297067);
                    // Only ACTION_DOWN triggers the callback, and only when the view has its
                    // holder tag and a callback is set. Returning false leaves the event
                    // unconsumed for the view itself.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && holder != null && onTabOrderChanged != null) {
                        onTabOrderChanged.accept(holder);
                    }
                    return false;
                };
                // The holder comes from the tag; the index is checked against the list size and
                // null entries are ignored.
                this.listener = (android.widget.CompoundButton.OnCheckedChangeListener) (compoundButton, isChecked) -> {
                    TabViewHolder tabHolder = (TabViewHolder) compoundButton.getTag(2131297067);
                    if (tabHolder != null) {
                        int tabPosition = tabHolder.getBindingAdapterPosition();
                        if (tabPosition >= 0 && tabPosition < items.size() && items.get(tabPosition) != null) {
                            ((TabData) items.get(tabPosition)).setChecked(isChecked);
                        }
                    }
                };
                break;
            default:
                // Every day cell shares onDayClicked as its click listener.
                this.listener = (View.OnClickListener) this::onDayClicked;
                ArrayList arrayList = new ArrayList();
                // There are always 31 entries, days 1 to 31; no month length is applied here.
                for (int day = 1; day <= 31; day++) {
                    DateSelectionEvent dateSelectionEvent = new DateSelectionEvent();
                    dateSelectionEvent.day = day;
                    arrayList.add(dateSelectionEvent);
                }
                this.items = arrayList;
                // The selection starts empty; onDayClicked only stops a click from removing the
                // last selected day.
                this.selected = new ArrayList();
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.variant) {
            case 0:
                Context context = parent.getContext();
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int color = context.getColor(2131100885);
                // The 4dp margin and 32dp square cell are converted to pixels for the screen
                // density, and the casts truncate; at density 2.0 these give 8px and 64px.
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics);
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, displayMetrics);
                // Horizontal margins stay 0, and only top and bottom get the gap.
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(size, size);
                marginLayoutParams.bottomMargin = margin;
                marginLayoutParams.topMargin = margin;
                TextView textView = new TextView(parent.getContext());
                // The day number is centered. The text size is 12sp.
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12.0f);
                textView.setTextColor(color);
                textView.setLayoutParams(marginLayoutParams);
                return new SelectionViewHolder(textView);
            default:
                // attachToRoot is false so that RecyclerView adds the row itself.
                View tabView = LayoutInflater.from(parent.getContext()).inflate(2131493148, parent, false);
                return new TabViewHolder(tabView);
        }
    }

    /**
     * A day cell's click: the day joins or leaves the selection (at least one stays selected), then
     * the selection listener hears of it and the cell is redrawn. A view without the holder tag is
     * ignored.
     */
    public final void onDayClicked(View view) {
        SelectionViewHolder holder = (SelectionViewHolder) view.getTag(2131297067);
        if (holder == null) {
            return;
        }
        int position = holder.getBindingAdapterPosition();
        // A stale holder reports NO_POSITION (-1) and is dropped here, as are out-of-range
        // positions and null items.
        if (position < 0 || position >= items.size() || items.get(position) == null) {
            return;
        }
        Object item = items.get(position);
        ArrayList selectedItems = (ArrayList) this.selected;
        if (selectedItems.contains(item)) {
            // If selected holds only day 5 and day 5 is clicked, the method returns before the
            // listener call or the redraw.
            if (selectedItems.size() == 1) {
                return;
            }
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        // A null listener skips the notification, but the cell is still redrawn.
        SelectionListener selectionListener = (SelectionListener) this.touchListener;
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(position, item);
        }
        // Only this row is rebound, which reapplies the selected or cleared look in
        // onBindViewHolder.
        notifyItemChanged(position);
    }

    /**
     * Rebinds every row; callers use it after changing items or selected themselves, since no
     * finer change is reported.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
