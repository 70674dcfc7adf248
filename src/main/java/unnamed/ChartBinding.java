package unnamed;

import android.view.View;

/**
 * The views of R.layout.fragment_adm (used by AdmFragment and ScrollListener2):
 * the root, the layout whose background marks some models, the grid's recycler view and the page
 * tabs. kind is the layout number the binding was made for.
 */
public final class ChartBinding {
    public final View root;
    public final View contentLayout;
    public final View recyclerView;
    public final View tabLayout;
    public final int kind;

    public ChartBinding(View root, View contentLayout, View recyclerView, View tabLayout, int kind) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.kind = kind;
    }
}
