/*
 * Shows selectable entries in a RecyclerView grid backed by one SelectionAdapter created with the
 * view. The grid's span count starts at 7 and is changed through setRowCount. The adapter's
 * selected list holds DateSelectionEvent objects: the getters read it, and the setters replace it
 * and call refresh so the grid redraws. Days can also be passed in and out as plain integers,
 * which are converted to and from DateSelectionEvent objects carrying only the day.
 */
package com.velveza.aimaster.utils.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.DateSelectionEvent;
import unnamed.SelectionAdapter;
import unnamed.SelectionListener;

public class MonthSelectView extends RecyclerView {
    public int rowCount = 7;
    public final GridLayoutManager layoutManager;
    public final SelectionAdapter adapter = new SelectionAdapter(0);

    public MonthSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new GridLayoutManager(context, rowCount);

        setLayoutManager(layoutManager);

        setAdapter(adapter);

        // With nested scrolling off, this grid does not pass its scroll deltas to a scrolling
        // parent.
        setNestedScrollingEnabled(false);
    }

    public ArrayList<Integer> getSelectedDateList() {
        if(adapter == null) {
            return null;
        }

        // Null entries in the selection are skipped, so the result can be shorter than the
        // selection.
        ArrayList<DateSelectionEvent> oldSelectedDateList = (ArrayList<DateSelectionEvent>) adapter.selected;
        ArrayList<Integer> newSelectedDateList = new ArrayList<>();

        for(DateSelectionEvent dateSelectionEvent : oldSelectedDateList) {
            if(dateSelectionEvent == null) {
                continue;
            }

            newSelectedDateList.add(dateSelectionEvent.day);
        }

        return newSelectedDateList;
    }

    public ArrayList<DateSelectionEvent> getSelectedDayList() {
        if(adapter == null) {
            return null;
        }

        // Returns the adapter's own list, so changes made to it alter the selection without a
        // refresh.
        return (ArrayList<DateSelectionEvent>) adapter.selected;
    }

    public void setOnItemClickListener(SelectionListener touchListener) {
        if(adapter == null) {
            return;
        }

        adapter.touchListener = touchListener;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
        layoutManager.setSpanCount(this.rowCount);
    }

    public void setSelectedDateList(ArrayList<Integer> selectedDateList) {
        // A null or empty list returns early and leaves the current selection as it is; passing an
        // empty list to setSelectedDayList is what clears it.
        if(adapter == null || selectedDateList == null || selectedDateList.isEmpty()) {
            return;
        }

        ArrayList<DateSelectionEvent> newSelectedDayList = new ArrayList<>();

        for(int date : selectedDateList) {
            DateSelectionEvent dateSelectionEvent = new DateSelectionEvent();
            dateSelectionEvent.day = date;
            newSelectedDayList.add(dateSelectionEvent);
        }

        adapter.selected = newSelectedDayList;
        adapter.refresh();
    }

    public void setSelectedDayList(ArrayList<DateSelectionEvent> newSelectedDayList) {
        if(adapter == null || newSelectedDayList == null) {
            return;
        }

        // The caller's list is stored as it is, not copied.
        adapter.selected = newSelectedDayList;
        adapter.refresh();
    }
}
