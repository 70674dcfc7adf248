package com.velveza.aimaster.adm.access.control.v2.user.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolder;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.a;

import unnamed.ClickHandler5;
import unnamed.DialogFactory;
import unnamed.InsetsCompat2;
import unnamed.ModelFactory2;
import unnamed.ProcessUtils;
import unnamed.ShareFolderAdapter;
import unnamed.ShareFolderBinding;
import unnamed.ShareFolderMenuHandler;
import unnamed.UserEditStore;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewModelProviderHelper;
import unnamed.em2;
import unnamed.p51;
import unnamed.qb;
import unnamed.qe2;
import unnamed.rx5;

/**
 * Screen showing the user's share-folder access from UserEditStore.userEditData. Menu clicks and
 * list changes both go to ShareFolderMenuHandler.
 */
public final class UserEditShareFolderAccessActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ShareFolderBinding binding;
    public final em2 adapter$delegate = a.a(new ModelFactory2(16));
    public qb itemListener;

    public final ShareFolderAdapter getShareFolderAdapter() {
        return (ShareFolderAdapter) adapter$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final UserEditShareFolderAccessActivity activity = this;

        View baseView = activity.getLayoutInflater().inflate(R.layout.activity_user_edit_share_folder_access, null, false);
        // viewId tracks the current lookup, so the exception names the first missing view.
        int viewId = R.id.textView;

        TextView textView = (TextView) ViewFinder.findChildViewById(baseView, R.id.textView);
        if (textView != null) {
            viewId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(baseView, R.id.recyclerView);

            if (recyclerView != null) {
                viewId = R.id.textView6;
                TextView textView6 = (TextView) ViewFinder.findChildViewById(baseView, R.id.textView6);

                // textView6 is required, but only textView is kept in the binding.
                if (textView6 != null) {
                    viewId = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(baseView, R.id.toolbar);

                    if (toolbar != null) {
                        ConstraintLayout rootView = (ConstraintLayout) baseView;
                        ShareFolderBinding activityBinding = new ShareFolderBinding(rootView, textView, recyclerView, toolbar);

                        activity.binding = activityBinding;
                        setContentView(rootView);

                        activityBinding = activity.binding;
                        if (activityBinding == null) qe2.l("mBinding");

                        ConstraintLayout root = activityBinding.root;
                        InsetsCompat2 insets = ViewModelProviderHelper.newInsetsListener(root, "getRoot(...)", 15);
                        WeakHashMap viewMap = ViewCompatState.viewMap;
                        rx5.l(root, insets);

                        activityBinding = activity.binding;
                        if (activityBinding == null) qe2.l("mBinding");
                        activityBinding.toolbar.setTitle(R.string.access_control_user_share_folder_access);

                        activityBinding = activity.binding;
                        if (activityBinding == null) qe2.l("mBinding");
                        activityBinding.toolbar.setNavigationIcon(R.drawable.lic_back_toolbar);

                        activityBinding = activity.binding;
                        if (activityBinding == null) qe2.l("mBinding");
                        activityBinding.toolbar.setNavigationOnClickListener(new ClickHandler5(29, activity));

                        activityBinding = activity.binding;
                        if (activityBinding == null) qe2.l("mBinding");
                        activityBinding.toolbar.setOnMenuItemClickListener(new ShareFolderMenuHandler(activity));

                        // The note text is set before the edit data is checked, so it shows even
                        // when setup stops early.
                        String note = DialogFactory.noteText(activity);
                        activityBinding = activity.binding;
                        if (activityBinding == null) qe2.l("mBinding");
                        activityBinding.textView.setText(note);

                        UserEditData userEditData = UserEditStore.userEditData;
                        // Without edit data, nothing after this point runs: no adapter, listener
                        // or divider is attached.
                        if (userEditData == null) {
                            activity.p().c();
                            return;
                        }

                        // Unlike the group screen, the listener is assigned before the list. The
                        // onListChanged call below therefore reaches the handler created here.
                        ShareFolderAdapter adapter = activity.getShareFolderAdapter();
                        ShareFolderMenuHandler itemListener = new ShareFolderMenuHandler(activity);
                        adapter.itemListener = itemListener;

                        adapter = activity.getShareFolderAdapter();
                        ArrayList<ShareFolder> selectedList = userEditData.getShareFolderAccessList();
                        adapter.shareFolderList = selectedList;
                        adapter.d();

                        // The listener is read back from the adapter rather than reusing the local
                        // variable, so it is whatever the adapter holds after the list was set.
                        ShareFolderMenuHandler listener = adapter.itemListener;
                        if (listener != null) {
                            listener.onListChanged();
                        }

                        p51 decoration = new p51();
                        decoration.color = activity.getColor(R.color.color_f6f6f6);

                        activityBinding = activity.binding;
                        if (activityBinding == null) qe2.l("mBinding");
                        ProcessUtils.setupList(activityBinding.recyclerView, 1);

                        activityBinding = activity.binding;
                        if (activityBinding == null) qe2.l("mBinding");
                        activityBinding.recyclerView.setAdapter(activity.getShareFolderAdapter());

                        activityBinding = activity.binding;
                        if (activityBinding == null) qe2.l("mBinding");
                        // The divider is added after the adapter. Its colour is set before it is
                        // attached.
                        activityBinding.recyclerView.i(decoration);
                        return;
                    }
                }
            }
        }

        // Reached only when a lookup fails. viewId names the missing view in the message.
        String resourceName = baseView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
