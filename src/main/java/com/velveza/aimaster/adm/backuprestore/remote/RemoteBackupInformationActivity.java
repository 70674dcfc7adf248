package com.velveza.aimaster.adm.backuprestore.remote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.backuprestore.remote.viewmodel.RemoteBackupTaskInfoViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;

import unnamed.ClickHandler5;
import unnamed.DispatchingCallback;
import unnamed.InsetsCompat2;
import unnamed.Intrinsics;
import unnamed.LiveData;
import unnamed.MultiCallback2;
import unnamed.ProviderFactory;
import unnamed.Reflection;
import unnamed.RemoteBackupBinding;
import unnamed.TypedDelegate;
import unnamed.ViewCompat;
import unnamed.ViewFinder;
import unnamed.ViewModelLazy;

public final class RemoteBackupInformationActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public RemoteBackupBinding binding;
    /**
     * The view model is created on the first getValue(), and the shown code makes that call only
     * from onCreate onward.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RemoteBackupTaskInfoViewModel.class), new ProviderFactory(this, 1), new ProviderFactory(this, 0), new ProviderFactory(this, 2));

    /**
     * Both branches end in a reload of the task information, so every call fetches data. It reads
     * binding, so it must not run before onCreate assigns it.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            ((PostponeSwipeRefreshLayout) this.binding.refreshLayout).postponeRefreshing();
        } else {
            ((PostponeSwipeRefreshLayout) this.binding.refreshLayout).setRefreshing(true);
        }
        ((RemoteBackupTaskInfoViewModel) this.viewModel.getValue()).loadTaskInformation();
    }

    // Looks up a child view of the inflated layout and fails if the layout lacks it
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        T child = (T) ViewFinder.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent, and setContentView attaches the root later.
        View view = getLayoutInflater().inflate(2131492987, null, false);
        TextView infoText1 = findRequiredView(view, 2131296798);
        ConstraintLayout infoLayout1 = findRequiredView(view, 2131296799);
        // Views whose result is discarded are still looked up, so the layout must contain them. A
        // missing one throws with its resource name.
        findRequiredView(view, 2131296800);
        Group infoGroup = findRequiredView(view, 2131296801);
        TextView infoText2 = findRequiredView(view, 2131296900);
        findRequiredView(view, 2131296902);
        TextView infoText3 = findRequiredView(view, 2131296969);
        findRequiredView(view, 2131296971);
        TextView infoText4 = findRequiredView(view, 2131297415);
        findRequiredView(view, 2131297417);
        TextView infoText5 = findRequiredView(view, 2131297456);
        findRequiredView(view, 2131297458);
        TextView infoText6 = findRequiredView(view, 2131297642);
        findRequiredView(view, 2131297647);
        PostponeSwipeRefreshLayout refreshLayout = findRequiredView(view, 2131297678);
        TextView infoText7 = findRequiredView(view, 2131297740);
        findRequiredView(view, 2131297742);
        TextView infoText8 = findRequiredView(view, 2131297858);
        findRequiredView(view, 2131297860);
        TextView infoText9 = findRequiredView(view, 2131297972);
        ConstraintLayout infoLayout2 = findRequiredView(view, 2131297973);
        TextView infoText10 = findRequiredView(view, 2131297974);
        TextView infoText11 = findRequiredView(view, 2131297975);
        ConstraintLayout infoLayout3 = findRequiredView(view, 2131297976);
        findRequiredView(view, 2131297977);
        findRequiredView(view, 2131298076);
        findRequiredView(view, 2131298078);
        findRequiredView(view, 2131298080);
        findRequiredView(view, 2131298082);
        findRequiredView(view, 2131298084);
        findRequiredView(view, 2131298086);
        findRequiredView(view, 2131298089);
        findRequiredView(view, 2131298095);
        Toolbar toolbar = findRequiredView(view, 2131298179);
        TextView infoText12 = findRequiredView(view, 2131298241);
        findRequiredView(view, 2131298243);
        // The layout root must be a LinearLayout, otherwise this cast throws.
        LinearLayout rootLayout = (LinearLayout) view;
        // Argument order must match the RemoteBackupBinding constructor. Views of the same type
        // passed in the wrong order would not be caught at compile time.
        this.binding = new RemoteBackupBinding(rootLayout, infoText1, infoLayout1, infoGroup, infoText2, infoText3, infoText4, infoText5, infoText6, refreshLayout, infoText7, infoText8, infoText9, infoLayout2, infoText10, infoText11, infoLayout3, toolbar, infoText12);
        setContentView(rootLayout);
        Intent intent = getIntent();
        // finish() does not return from onCreate, so the setup below, including the first load,
        // still runs.
        if (intent == null) {
            finish();
        } else {
            // A missing "KEY_TASK_NAME" extra yields null, which the next check handles.
            String stringExtra = getIntent().getStringExtra("KEY_TASK_NAME");
            // Only a non-empty task name reaches the view model. A null or empty name closes the
            // screen.
            if (stringExtra == null || stringExtra.length() == 0) {
                finish();
            } else {
                ((RemoteBackupTaskInfoViewModel) this.viewModel.getValue()).taskName = stringExtra;
            }
        }
        // binding was assigned above, so none of these uninitialized checks can throw in this
        // method.
        RemoteBackupBinding remoteBackupBinding = this.binding;
        if (remoteBackupBinding == null) {
            Intrinsics.throwUninitialized("mBinding");
            remoteBackupBinding = null;
        }
        LinearLayout root = (LinearLayout) remoteBackupBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsCompat2(15, 1));
        RemoteBackupBinding remoteBackupBinding2 = this.binding;
        if (remoteBackupBinding2 == null) {
            Intrinsics.throwUninitialized("mBinding");
            remoteBackupBinding2 = null;
        }
        ((Toolbar) remoteBackupBinding2.toolbar).setTitle(R.string.backup_task_information);
        RemoteBackupBinding remoteBackupBinding3 = this.binding;
        if (remoteBackupBinding3 == null) {
            Intrinsics.throwUninitialized("mBinding");
            remoteBackupBinding3 = null;
        }
        ((Toolbar) remoteBackupBinding3.toolbar).setNavigationIcon(R.drawable.ic_arrow_back);
        RemoteBackupBinding remoteBackupBinding4 = this.binding;
        if (remoteBackupBinding4 == null) {
            Intrinsics.throwUninitialized("mBinding");
            remoteBackupBinding4 = null;
        }
        ((Toolbar) remoteBackupBinding4.toolbar).setNavigationOnClickListener(new ClickHandler5(6, this));
        RemoteBackupBinding remoteBackupBinding5 = this.binding;
        if (remoteBackupBinding5 == null) {
            Intrinsics.throwUninitialized("mBinding");
            remoteBackupBinding5 = null;
        }
        ((PostponeSwipeRefreshLayout) remoteBackupBinding5.refreshLayout).setColorSchemeResources(R.color.velveza_red_800, R.color.velveza_red_700);
        RemoteBackupBinding remoteBackupBinding6 = this.binding;
        if (remoteBackupBinding6 == null) {
            Intrinsics.throwUninitialized("mBinding");
            remoteBackupBinding6 = null;
        }
        ((PostponeSwipeRefreshLayout) remoteBackupBinding6.refreshLayout).setProgressBackgroundColorSchemeResource(R.color.bg0);
        RemoteBackupBinding remoteBackupBinding7 = this.binding;
        if (remoteBackupBinding7 == null) {
            Intrinsics.throwUninitialized("mBinding");
            remoteBackupBinding7 = null;
        }
        ((PostponeSwipeRefreshLayout) remoteBackupBinding7.refreshLayout).setOnRefreshListener(new MultiCallback2(18, this));
        String string = getString(R.string.source);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getString(R.string.destination);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // With labels "Source" and "Destination" this reads "Source / Destination".
        String str = string + " / " + string2;
        RemoteBackupBinding remoteBackupBinding8 = this.binding;
        if (remoteBackupBinding8 == null) {
            Intrinsics.throwUninitialized("mBinding");
            remoteBackupBinding8 = null;
        }
        ((TextView) remoteBackupBinding8.pathText).setText(str);
        LiveData taskInformation = ((RemoteBackupTaskInfoViewModel) this.viewModel.getValue()).taskInformation;
        // The observer is bound to this activity as its lifecycle owner.
        taskInformation.observe(this, new TypedDelegate(14, new DispatchingCallback(6, this)));
        // The first load runs last, after the binding, refresh listener and observer exist,
        // because setLoading reads binding.refreshLayout.
        setLoading(true);
    }
}
