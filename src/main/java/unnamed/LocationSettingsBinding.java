package unnamed;

import android.view.View;

/**
 * The views of the one-touch backup folder picker (layout activity_one_touch_backup_picker; used by
 * OneTouchBackupPickerActivity): root, bread crumbs, footer binding, folder list, refresh layout and toolbar.
 */
public final class LocationSettingsBinding {
    public final View root;
    public final View breadCrumbs;
    public final Object footer;
    public final View recycler;
    public final View refreshLayout;
    public final View toolbar;

    public LocationSettingsBinding(View root, View breadCrumbs, Object footer, View recycler, View refreshLayout, View toolbar) {
        this.root = root;
        this.breadCrumbs = breadCrumbs;
        this.footer = footer;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
