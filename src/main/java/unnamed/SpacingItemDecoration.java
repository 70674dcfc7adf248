/*
 * Item decoration for four list screens, where type fixes both the owner's class and the spacing.
 * Each branch lets the superclass fill the rect first and then overwrites it: types 0 and 2 set 8
 * dp above and below, type 1 sets 2 dp above and below, and any other type sets only the top to 8
 * dp, keeping the superclass values for the remaining sides.
 */
package unnamed;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.appcentral.AppDetailActivity;

public final class SpacingItemDecoration extends androidx.recyclerview.widget.h {
    public final int type;
    public final Object owner;

    /**
     * owner must match type: AppDetailActivity for 0, DenseListFragment for 1,
     * StorageOverviewFragment for 2, TopSpacedListFragment otherwise, or the cast in f throws.
     */
    public SpacingItemDecoration(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void f(Rect rect, View view, RecyclerView recyclerView, RecyclerViewState state) {
        switch (this.type) {
            case 0:
                super.f(rect, view, recyclerView, state);
                AppDetailActivity appDetailActivity = (AppDetailActivity) this.owner;
                // Unit 1 is COMPLEX_UNIT_DIP, so dp becomes pixels and the int cast truncates: 8
                // dp at density 2.75 gives 22 px.
                int applyDimension = (int) TypedValue.applyDimension(1, 8.0f, appDetailActivity.getApplicationContext().getResources().getDisplayMetrics());
                rect.set(0, applyDimension, 0, applyDimension);
                return;
            case 1:
                super.f(rect, view, recyclerView, state);
                int applyDimension2 = (int) TypedValue.applyDimension(1, 2.0f, ((DenseListFragment) this.owner).x().getDisplayMetrics());
                rect.set(0, applyDimension2, 0, applyDimension2);
                return;
            case 2:
                super.f(rect, view, recyclerView, state);
                int applyDimension3 = (int) TypedValue.applyDimension(1, 8.0f, ((StorageOverviewFragment) this.owner).x().getDisplayMetrics());
                rect.set(0, applyDimension3, 0, applyDimension3);
                return;
            default:
                super.f(rect, view, recyclerView, state);
                rect.top = (int) TypedValue.applyDimension(1, 8.0f, ((TopSpacedListFragment) this.owner).x().getDisplayMetrics());
                return;
        }
    }
}
