package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_user_edit_share_folder_access (used by UserEditShareFolderAccessActivity
 * and ShareFolderMenuHandler): root, the note text, the folder list and the toolbar.
 */
public final class ShareFolderBinding {
    public final ConstraintLayout root;
    public final TextView textView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ShareFolderBinding(ConstraintLayout root, TextView textView, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
