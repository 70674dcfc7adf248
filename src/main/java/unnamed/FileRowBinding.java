package unnamed;

import android.view.View;

/** The views of one folder row of the backup picker (layout item_multi_type_0125): icon and name. */
public final class FileRowBinding {
    public final View ivIcon;
    public final View tvName;

    public FileRowBinding(View ivIcon, View tvName) {
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }
}
