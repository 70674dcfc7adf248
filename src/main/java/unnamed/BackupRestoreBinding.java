/*
 * Holds the views of the backup and restore screen: the root layout, a tab strip, a toolbar and a
 * page pager. The caller passes them in already found, and the class only stores them.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** View binding of layout activity_backup_restore (BackupRestoreActivity): root, tab strip, toolbar, pager. */
public final class BackupRestoreBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final Toolbar toolbarHolder;
    public final ViewPager2 pager;

    public BackupRestoreBinding(ConstraintLayout root, TabLayout tabLayout, Toolbar toolbarHolder, ViewPager2 pager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbarHolder = toolbarHolder;
        this.pager = pager;
    }
}
