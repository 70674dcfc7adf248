/*
 * After each size change, calls setupGridLayout on the fragment held by the registered size-change
 * listener.
 */
package com.velveza.aimaster.utils.grid;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AdmFragmentWrapper;
import unnamed.SizeChangeListener;

public final class GridPageRecyclerView extends RecyclerView {
    public SizeChangeListener sizeChangeListener;

    public GridPageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        SizeChangeListener listener = sizeChangeListener;
        // Only an AdmFragmentWrapper may be registered, because the listener is cast to it before
        // its fragment is told to rebuild the grid.
        if (listener != null)
            ((AdmFragmentWrapper) listener).fragment.setupGridLayout();
    }

    public final void setOnSizeChangeListener(SizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }
}
