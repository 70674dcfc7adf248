/*
 * Shows the details of one storage volume: a usage pie chart, several text fields, a list, a
 * toolbar menu and pull-to-refresh. onCreate inflates and checks the layout, reads the volume ID
 * from the launching intent into the view model, then subscribes to three LiveData streams that
 * push results back through VolumeDetailCallback. onResume calls refresh, which marks the swipe
 * layout busy and asks the view model to load volume information, so data reloads each time the
 * screen returns to the foreground. Menu actions read the view model's loaded volumeInformation,
 * so they only act after a load has filled it.
 */
package com.velveza.aimaster.adm.sotragemanager.volume;

import android.graphics.Color;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import unnamed.StorageAndBackupAdapter;
import unnamed.ViewModelProviderHelper;
import unnamed.VolumeDetailBinding;
import unnamed.VolumeDetailCallback;
import unnamed.VolumeDetailListener;

public final class VolumeDetailActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Created and assigned in onCreate; it is null before that, and both the adapter and the swipe
     * layout get their own VolumeDetailListener.
     */
    public StorageAndBackupAdapter adapter;
    /**
     * Holds the checked views from onCreate; refresh and the menu handlers depend on it, so they
     * must not run before onCreate assigns it.
     */
    public VolumeDetailBinding mBinding;
    /**
     * Builds the VolumeDetailViewModel on first getValue, scoped to this activity's
     * ViewModelStore, so the same instance survives configuration changes.
     */
    public final ViewModelLazy viewModel$delegate;

    public static final int DEFAULT_ID = 0;

    public VolumeDetailActivity() {
        super();
        // The three suppliers are evaluated lazily, so the activity's store and factory are only
        // read when getViewModel is first called, not during construction.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VolumeDetailViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(),
                () -> getDefaultViewModelCreationExtras());
    }

    public final VolumeDetailViewModel getViewModel() {
        return (VolumeDetailViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * With updateData true the layout's own postponeRefreshing is used; otherwise the spinner is
     * shown at once. Either way a fresh load of volume information is requested.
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

        // Inflated without a parent so the root can be cast to ConstraintLayout and passed to
        // setContentView afterwards.
        View view = getLayoutInflater().inflate(2131493001, null, false);
        int id;
        // Every view the layout requires must be present, otherwise the missing id is reported below
        missingId:
        {
            // Each lookup assigns id before searching, so when a view is absent, breaking out of
            // the block leaves id naming exactly that view for the exception at the end.
            id = 2131296576;
            PieChart chart = ViewBindings.findChildViewById(view, id);
            if (chart == null) {
                break missingId;
            }
            id = 2131296771;
            // Some views are only checked for presence and are not stored in the binding.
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

            // Reached only when every lookup above succeeded; the binding keeps only the views
            // used later.
            ConstraintLayout root = (ConstraintLayout) view;
            VolumeDetailBinding bind = new VolumeDetailBinding();
            bind.root = root;
            bind.usagePieChart = chart;
            bind.raidLevelText = firstInfoText;
            bind.recyclerView = recyclerView;
            bind.statusText = secondInfoText;
            bind.redundancyText = firstCardTitle;
            bind.fileSystemText = thirdInfoText;
            bind.swipeRefresh = swipeRefresh;
            bind.totalSizeText = fourthInfoText;
            bind.toolbar = toolbar;
            bind.freeSizeText = detailText;
            bind.usedSizeText = secondCardTitle;
            mBinding = bind;
            setContentView(root);

            // A missing extra yields -1. finish() only asks for the activity to close, so the
            // setup below still runs in that case.
            final int idFromIntent = getIntent().getIntExtra("ID", -1);
            if (idFromIntent < 0) {
                finish();
            } else {
                // The volume ID from the intent is stored in the view model's retryCount, which
                // later forms the title and the confirm dialog text.
                getViewModel().retryCount = idFromIntent;
            }

            final ConstraintLayout root2 = (ConstraintLayout) mBinding.root;
            ViewCompat.setOnApplyWindowInsetsListener(root2,
                    ViewModelProviderHelper.requireInsets(root2, "getRoot(...)", 15));

            // With an ID of 3 the title becomes the volume string, a space, then "3".
            final String title = getString(R.string.volume) + " " + getViewModel().retryCount;

            ((Toolbar) mBinding.toolbar).setTitle(title);
            ((Toolbar) mBinding.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_24dp);
            ((Toolbar) mBinding.toolbar).inflateMenu(R.menu.toolbar_volume_detail);

            // For the volume whose ID is 1, one menu item is hidden; the null checks keep this
            // from failing if the menu or item is absent.
            if (getViewModel().retryCount == 1) {
                final Menu menu2 = ((Toolbar) mBinding.toolbar).getMenu();
                if (menu2 != null) {
                    final MenuItem item = menu2.findItem(R.id.id_7f090479);
                    if (item != null) {
                        item.setVisible(false);
                    }
                }
            }

            ((Toolbar) mBinding.toolbar).setOnMenuItemClickListener(this);
            ((Toolbar) mBinding.toolbar).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
            ((PostponeSwipeRefreshLayout) mBinding.swipeRefresh).setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
            ((PostponeSwipeRefreshLayout) mBinding.swipeRefresh).setProgressBackgroundColorSchemeResource(R.color.ac_cfffffff);
            ((PostponeSwipeRefreshLayout) mBinding.swipeRefresh).setOnRefreshListener(new VolumeDetailListener(this));

            final StorageAndBackupAdapter adapter = new StorageAndBackupAdapter();
            adapter.setListener(new VolumeDetailListener(this));
            this.adapter = adapter;

            ((RecyclerView) mBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            ((RecyclerView) mBinding.recyclerView).setAdapter(this.adapter);
            ((RecyclerView) mBinding.recyclerView).setItemAnimator(null);
            ((PieChart) mBinding.usagePieChart).setEnabled(false);
            ((PieChart) mBinding.usagePieChart).getDescription().setEnabled(false);
            ((PieChart) mBinding.usagePieChart).getLegend().setEnabled(false);
            ((PieChart) mBinding.usagePieChart).setTouchEnabled(false);
            ((PieChart) mBinding.usagePieChart).setUsePercentValues(false);
            ((PieChart) mBinding.usagePieChart).setDrawEntryLabels(false);
            ((PieChart) mBinding.usagePieChart).setDrawCenterText(true);
            ((PieChart) mBinding.usagePieChart).setRotationEnabled(false);
            ((PieChart) mBinding.usagePieChart).setDrawHoleEnabled(true);

            final int color = getColor(R.color.ac_f2f2f7);
            final int color2 = getColor(R.color.ac_ff4d4d4d);
            ((PieChart) mBinding.usagePieChart).setRotationAngle(0.0f);
            ((PieChart) mBinding.usagePieChart).setCenterTextColor(color2);
            ((PieChart) mBinding.usagePieChart).setCenterTextSize(18.0f);
            ((PieChart) mBinding.usagePieChart).setHoleRadius(40.0f);
            ((PieChart) mBinding.usagePieChart).setHoleColor(Color.TRANSPARENT);
            ((PieChart) mBinding.usagePieChart).setTransparentCircleRadius(52.0f);
            ((PieChart) mBinding.usagePieChart).setTransparentCircleColor(color);
            ((PieChart) mBinding.usagePieChart).setTransparentCircleAlpha(112);
            ((PieChart) mBinding.usagePieChart).invalidate();
            // Each stream gets its own VolumeDetailCallback, told apart by the index 0, 1 or 2,
            // and is observed with this activity's lifecycle so updates stop when it is destroyed.
            LiveData loadingState = getViewModel().loadingState;
            VolumeDetailCallback callback = new VolumeDetailCallback(this, 0);
            loadingState.observe(this, callback::apply3);
            LiveData missingVolumeState = getViewModel().missingVolumeState;
            VolumeDetailCallback volumeDetailCallback = new VolumeDetailCallback(this, 1);
            missingVolumeState.observe(this, volumeDetailCallback::apply3);
            LiveData errorState = getViewModel().errorState;
            VolumeDetailCallback volumeDetailCallback1 = new VolumeDetailCallback(this, 2);
            errorState.observe(this, volumeDetailCallback1::apply3);
            return;
        }
        // getResourceName turns the failing id into its resource name for the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Every branch returns false.
        if (menuItem != null) {
            Integer itemId = menuItem.getItemId();
            if (itemId != null && itemId.intValue() == R.id.my_archive_detail_item) {
                // volumeInformation is only filled after a load, so before then this item does
                // nothing.
                VolumeInformation volumeInformation = this.getViewModel().volumeInformation;
                if (volumeInformation != null) {
                    // The box label joins the box name and expansion port with a hyphen, for
                    // example box "A" on port 2 gives "A-2".
                    String boxName = volumeInformation.getBoxName() + "-"
                            + volumeInformation.getExpansionBoxPortNumber();
                    // On the positive button the progress indicator is shown first, then the eject
                    // request is sent for the label built above; the cancel button uses
                    // CancelClickListener.
                    DialogUtils.showDialog(this, getString(2131888807), true, getString(2131888222, boxName),
                            getString(2131886253), getString(2131886260), new CancelClickListener(14),
                            (dialog, which) -> { showDefaultProgress(); getViewModel().ejectDiskBox(boxName); });
                }
                return false;
            }
            if (itemId != null && itemId.intValue() == 2131297401) {
                // The confirm dialog reuses the toolbar title text and hands the result to
                // VolumeDetailCallback with index 3.
                ConfirmDialogs.showConfirm(this, this.getString(R.string.volume) + " " + this.getViewModel().retryCount, new VolumeDetailCallback(this, 3));
            }
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate too, so the first load of the screen comes from here.
        refresh(true);
    }
}
