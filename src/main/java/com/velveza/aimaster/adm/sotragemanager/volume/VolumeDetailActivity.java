package com.velveza.aimaster.adm.sotragemanager.volume;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.sotragemanager.data.VolumeInformation;
import com.velveza.aimaster.adm.sotragemanager.volume.viewmodel.VolumeDetailViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.github.mikephil.charting.charts.PieChart;

import kotlin.jvm.internal.Reflection;

import unnamed.CancelClickListener;
import unnamed.ConfirmDialogs;
import unnamed.DialogUtils;
import unnamed.DispatchClickListener;
import unnamed.ExpansionBoxConfirmListener;
import unnamed.FunctionObserver;
import unnamed.ProcessUtils;
import unnamed.StorageAndBackupAdapter;
import unnamed.ViewModelProviderHelper;
import unnamed.VolumeDetailBinding;
import unnamed.VolumeDetailCallback;
import unnamed.VolumeDetailListener;

public final class VolumeDetailActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    public StorageAndBackupAdapter adapter;
    public VolumeDetailBinding mBinding;
    public final ViewModelLazy viewModel$delegate;

    public static final int DEFAULT_ID = 0;

    public VolumeDetailActivity() {
        super();
        // The lambdas delay access to the store and factory until the first getValue(). Both
        // belong to the activity and are not ready while the constructor runs. The view model
        // lives in this activity's store, so it survives configuration changes.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VolumeDetailViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(),
                () -> getDefaultViewModelCreationExtras());
    }

    public final VolumeDetailViewModel getViewModel() {
        return (VolumeDetailViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * onResume passes true; other callers passing false show the spinner at once. Either way the
     * volume information is requested again.
     */
    public final void refresh(boolean updateData) {
        if (updateData) {
            ((PostponeSwipeRefreshLayout) this.mBinding.swipeRefresh).postponeRefreshing();
        } else {
            ((PostponeSwipeRefreshLayout) this.mBinding.swipeRefresh).setRefreshing(true);
        }
        this.getViewModel().getVolumeInformation();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        View view = getLayoutInflater().inflate(2131493001, null, false);
        int id;
        // Every view the layout requires must be present, otherwise the missing id is reported below
        missingId:
        {
            // Each id is assigned before its lookup, so after any break the variable still holds
            // the id of the view that was not found.
            id = 2131296576;
            PieChart chart = ViewBindings.findChildViewById(view, id);
            if (chart == null) {
                break missingId;
            }
            id = 2131296771;
            // Some views are only checked for presence and are not kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296772;
            TextView firstInfoText = ViewBindings.findChildViewById(view, id);
            if (firstInfoText == null) {
                break missingId;
            }
            id = 2131296773;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296835;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131296974;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296975;
            TextView secondInfoText = ViewBindings.findChildViewById(view, id);
            if (secondInfoText == null) {
                break missingId;
            }
            id = 2131296978;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131297016;
            TextView firstCardTitle = ViewBindings.findChildViewById(view, id);
            if (firstCardTitle == null) {
                break missingId;
            }
            id = 2131297017;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131297663;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131297664;
            TextView thirdInfoText = ViewBindings.findChildViewById(view, id);
            if (thirdInfoText == null) {
                break missingId;
            }
            id = 2131297666;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131297678;
            PostponeSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = 2131297803;
            if ((NestedScrollView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131297957;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131298026;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131298027;
            TextView fourthInfoText = ViewBindings.findChildViewById(view, id);
            if (fourthInfoText == null) {
                break missingId;
            }
            id = 2131298029;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131298179;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = 2131298195;
            TextView detailText = ViewBindings.findChildViewById(view, id);
            if (detailText == null) {
                break missingId;
            }
            id = 2131298237;
            TextView secondCardTitle = ViewBindings.findChildViewById(view, id);
            if (secondCardTitle == null) {
                break missingId;
            }
            id = 2131298238;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            VolumeDetailBinding bind = new VolumeDetailBinding(0);
            bind.root = root;
            bind.chart = chart;
            bind.firstInfoText = firstInfoText;
            bind.recyclerView = recyclerView;
            bind.secondInfoText = secondInfoText;
            bind.firstCardTitle = firstCardTitle;
            bind.thirdInfoText = thirdInfoText;
            bind.swipeRefresh = swipeRefresh;
            bind.fourthInfoText = fourthInfoText;
            bind.toolbar = toolbar;
            bind.detailText = detailText;
            bind.secondCardTitle = secondCardTitle;
            mBinding = bind;
            // The content view is set before the toolbar and list are set up, and before the
            // intent is read.
            setContentView(root);

            final int idFromIntent = getIntent().getIntExtra("ID", -1);
            // A missing extra yields -1, so any negative id closes the screen, while zero is
            // accepted. finish() does not return from this method, so the setup below still runs.
            if (idFromIntent < 0) {
                finish();
            } else {
                // This id is the number shown in the toolbar title and in the removal
                // confirmation, and it decides whether the remove action is hidden.
                getViewModel().retryCount = idFromIntent;
            }

            final ConstraintLayout root2 = (ConstraintLayout) mBinding.root;
            ViewCompat.setOnApplyWindowInsetsListener(root2,
                    ViewModelProviderHelper.requireInsets(root2, "getRoot(...)", 15));

            // The title is the volume string, a space and the id. For example, if the string reads
            // "Volume" and the id is 2, the title is "Volume 2".
            final String title = ProcessUtils.concatStringsInt(getString(R.string.volume), " ", getViewModel().retryCount);

            ((Toolbar) mBinding.toolbar).setTitle(title);
            ((Toolbar) mBinding.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_24dp);
            ((Toolbar) mBinding.toolbar).m(R.menu.toolbar_volume_detail);

            // For volume 1 the remove-volume action is hidden from the menu. Any other id keeps it
            // visible.
            if (getViewModel().retryCount == 1) {
                final Menu menu2 = ((Toolbar) mBinding.toolbar).getMenu();
                if (menu2 != null) {
                    final MenuItem item = menu2.findItem(R.id.action_remove_volume);
                    if (item != null) {
                        item.setVisible(false);
                    }
                }
            }

            ((Toolbar) mBinding.toolbar).setOnMenuItemClickListener(this);
            ((Toolbar) mBinding.toolbar).setNavigationOnClickListener(new DispatchClickListener(2, this));
            ((PostponeSwipeRefreshLayout) mBinding.swipeRefresh).setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
            ((PostponeSwipeRefreshLayout) mBinding.swipeRefresh).setProgressBackgroundColorSchemeResource(R.color.ac_cfffffff);
            ((PostponeSwipeRefreshLayout) mBinding.swipeRefresh).setOnRefreshListener(new VolumeDetailListener(this));

            final StorageAndBackupAdapter adapter = new StorageAndBackupAdapter();
            // The adapter gets its own listener instance, separate from the one used for swipe
            // refresh.
            adapter.primaryListener = new VolumeDetailListener(this);
            this.adapter = adapter;

            ProcessUtils.setLinearLayout((RecyclerView) mBinding.recyclerView, 1);
            ((RecyclerView) mBinding.recyclerView).setAdapter(this.adapter);
            ((RecyclerView) mBinding.recyclerView).setItemAnimator(null);
            ((PieChart) mBinding.chart).setEnabled(false);
            ((PieChart) mBinding.chart).getDescription().a = false;
            ((PieChart) mBinding.chart).getLegend().a = false;
            ((PieChart) mBinding.chart).setTouchEnabled(false);
            ((PieChart) mBinding.chart).setUsePercentValues(false);
            ((PieChart) mBinding.chart).setDrawEntryLabels(false);
            ((PieChart) mBinding.chart).setDrawCenterText(true);
            ((PieChart) mBinding.chart).setRotationEnabled(false);
            ((PieChart) mBinding.chart).setDrawHoleEnabled(true);

            final int color = getColor(R.color.ac_f2f2f7);
            final int color2 = getColor(R.color.ac_ff4d4d4d);
            ((PieChart) mBinding.chart).setRotationAngle(0.0f);
            ((PieChart) mBinding.chart).setCenterTextColor(color2);
            ((PieChart) mBinding.chart).setCenterTextSize(18.0f);
            ((PieChart) mBinding.chart).setHoleRadius(40.0f);
            ((PieChart) mBinding.chart).setHoleColor(0);
            ((PieChart) mBinding.chart).setTransparentCircleRadius(52.0f);
            ((PieChart) mBinding.chart).setTransparentCircleColor(color);
            ((PieChart) mBinding.chart).setTransparentCircleAlpha(112);
            ((PieChart) mBinding.chart).o();
            // The observers use this activity as their lifecycle owner, so they receive updates
            // only while it is active and are removed when it is destroyed. They are registered
            // only once, in onCreate.
            LiveData loadingState = getViewModel().loadingState;
            VolumeDetailCallback callback = new VolumeDetailCallback(this, 0);
            loadingState.observe(this, new FunctionObserver(27, callback));
            LiveData missingVolumeState = getViewModel().missingVolumeState;
            VolumeDetailCallback volumeDetailCallback = new VolumeDetailCallback(this, 1);
            missingVolumeState.observe(this, new FunctionObserver(27, volumeDetailCallback));
            LiveData errorState = getViewModel().errorState;
            VolumeDetailCallback volumeDetailCallback1 = new VolumeDetailCallback(this, 2);
            errorState.observe(this, new FunctionObserver(27, volumeDetailCallback1));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null item is ignored and reported as not handled.
        if (menuItem != null) {
            Integer itemId = menuItem.getItemId();
            if (itemId != null && itemId.intValue() == R.id.action_detail) {
                VolumeInformation volumeInformation = this.getViewModel().volumeInformation;
                // Before the volume information has loaded, this action does nothing. The dialog
                // names the box and port joined by "-"; for example, box "Box" on port 2 gives
                // "Box-2".
                if (volumeInformation != null) {
                    String boxName = ProcessUtils.concatStringsInt(volumeInformation.getBoxName(), "-",
                            volumeInformation.getExpansionBoxPortNumber());
                    DialogUtils.showConfirmDialog(this, getString(2131888807), true, getString(2131888222, boxName),
                            getString(2131886253), getString(2131886260), new CancelClickListener(14),
                            new ExpansionBoxConfirmListener(0, this, boxName));
                }
                // This returns false even when the action opened a dialog.
                return false;
            }
            if (itemId != null && itemId.intValue() == 2131297401) {
                // The removal confirmation reuses the same "volume id" label as the toolbar title.
                ConfirmDialogs.showConfirmation(this, ProcessUtils.concatStringsInt(this.getString(R.string.volume), " ", this.getViewModel().retryCount), new VolumeDetailCallback(this, 3));
            }
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this call starts the first load as well as
        // every reload on return.
        refresh(true);
    }
}
