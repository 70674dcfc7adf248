// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served: a view holding chart data, laid out again on each change.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private boolean touchEnabled = true;
    private final Description description = new Description();
    private final Legend legend = new Legend();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        if (data != null) {
            notifyDataSetChanged();
        }
    }

    public T getData() {
        return mData;
    }

    /** Recomputes the data's bounds and lays the entries out in the view's content area. */
    public abstract void notifyDataSetChanged();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mData != null) {
            notifyDataSetChanged();
        }
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    protected float contentLeft() {
        return getPaddingLeft();
    }

    protected float contentTop() {
        return getPaddingTop();
    }

    /**
     * The content area here is the view minus its padding; MPAndroidChart also leaves room for
     * axis labels, the legend and extra offsets.
     */
    protected float contentWidth() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    protected float contentHeight() {
        return Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
    }
}
