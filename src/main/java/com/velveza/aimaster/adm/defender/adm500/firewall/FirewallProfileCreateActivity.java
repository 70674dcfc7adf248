package com.velveza.aimaster.adm.defender.adm500.firewall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel.FirewallProfileCreateViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.WeakHashMap;

import unnamed.ActivityAiMasterSettingsBinding;
import unnamed.ActivityLauncher;
import unnamed.ActivityResultContract;
import unnamed.CoroutinesKt;
import unnamed.FirewallCreateCallback;
import unnamed.FirewallProfileClickListener;
import unnamed.FirewallProfileCreateResultHandler;
import unnamed.InsetsCompat2;
import unnamed.LiveData;
import unnamed.ObserverAdapter;
import unnamed.Intrinsics;
import unnamed.Reflection;
import unnamed.ViewCompat;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProducer;

/**
 * Screen that starts firewall profile creation. It binds its views by id lookup, observes the view
 * model and passes the apply-now flag to location settings.
 */
public final class FirewallProfileCreateActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final ViewModelLazy viewModel;

    public ActivityLauncher locationLauncher;
    public ActivityLauncher resultLauncher;
    /**
     * Read from the launching intent in onCreate (false when absent) and passed on unchanged to
     * LocationSettingsActivity.
     */
    public boolean applyNow;
    public ActivityAiMasterSettingsBinding binding;

    public final FirewallProfileCreateViewModel getViewModel() {
        return (FirewallProfileCreateViewModel)this.viewModel.getValue();
    }

    /**
     * Does nothing until onCreate has set locationLauncher, so calls made before then are silently
     * dropped.
     */
    public final void openLocationSettings() {
        Intent intent = new Intent(this, LocationSettingsActivity.class);
        intent.putExtra("BUNDLE_KEY_APPLY_NOW", this.applyNow);
        ActivityLauncher activityLauncher = this.locationLauncher;
        if (activityLauncher != null) {
            activityLauncher.launch(intent, null);
        }
    }

    /**
     * Only sets up the lazy holder; the view model itself is first obtained through getViewModel.
     */
    public FirewallProfileCreateActivity() {
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FirewallProfileCreateViewModel.class), new ViewModelProducer(this, 1), factoryProducer, new ViewModelProducer(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, because the result itself becomes the content view.
        View rootView = this.getLayoutInflater().inflate(2131492914, null, false);
        // missingId holds the id of the view being looked up, for the error below
        int missingId = 2131297237;
        // Each required view is checked in turn, and missingId is updated before each lookup. The
        // first null stops the chain and leaves its id for the exception at the end. Some views
        // are only checked for presence and not kept.
        if ((TextView)ViewFinder.findView(rootView, 2131297237) != null) {
            missingId = 2131297238;
            LinearLayout linearLayout2 = (LinearLayout)ViewFinder.findView(rootView, 2131297238);
            if (linearLayout2 != null) {
                missingId = 2131297239;
                TextView textView6 = (TextView)ViewFinder.findView(rootView, 2131297239);
                if (textView6 != null) {
                    missingId = 2131297315;
                    if ((TextView)ViewFinder.findView(rootView, 2131297315) != null) {
                        missingId = 2131297316;
                        LinearLayout linearLayout3 = (LinearLayout)ViewFinder.findView(rootView, 2131297316);
                        if (linearLayout3 != null) {
                            missingId = 2131297317;
                            TextView textView7 = (TextView)ViewFinder.findView(rootView, 2131297317);
                            if (textView7 != null) {
                                missingId = 2131297318;
                                TextView textView8 = (TextView)ViewFinder.findView(rootView, 2131297318);
                                if (textView8 != null) {
                                    missingId = 2131297678;
                                    PostponeSwipeRefreshLayout swipeRefreshLayout = (PostponeSwipeRefreshLayout)ViewFinder.findView(rootView, 2131297678);
                                    if (swipeRefreshLayout != null) {
                                        missingId = 2131297803;
                                        if ((ScrollView)ViewFinder.findView(rootView, 2131297803) != null) {
                                            missingId = 2131298179;
                                            Toolbar settingsToolbar = (Toolbar)ViewFinder.findView(rootView, 2131298179);
                                            if (settingsToolbar != null) {
                                                // Reached only when every lookup succeeded, so the
                                                // binding never holds a null view.
                                                LinearLayout linearLayout = (LinearLayout)rootView;
                                                this.binding = new ActivityAiMasterSettingsBinding(linearLayout, linearLayout2, textView6, linearLayout3, textView7, textView8, swipeRefreshLayout, settingsToolbar);
                                                this.setContentView(linearLayout);
                                                // Both launchers are stored before anything below
                                                // can trigger openLocationSettings.
                                                this.locationLauncher = (ActivityLauncher)this.r(new FirewallProfileCreateResultHandler(this, 0), new ActivityResultContract(3));
                                                this.resultLauncher = (ActivityLauncher)this.r(new FirewallProfileCreateResultHandler(this, 1), new ActivityResultContract(3));
                                                // Defaults to false when the launching intent lacks
                                                // the extra.
                                                this.applyNow = this.getIntent().getBooleanExtra("BUNDLE_KEY_APPLY_NOW", false);
                                                ActivityAiMasterSettingsBinding viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                LinearLayout root = (LinearLayout)viewBinding.root;
                                                InsetsCompat2 insetsListener = new InsetsCompat2(15, 1);
                                                WeakHashMap viewStateMap = ViewCompatState.viewMap;
                                                // Window insets are handled on the root layout,
                                                // which covers every child view.
                                                ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                ((Toolbar)viewBinding.toolbar).setTitle(2131886760);
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                ((Toolbar)viewBinding.toolbar).setNavigationIcon(2131231166);
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                ((Toolbar)viewBinding.toolbar).setNavigationOnClickListener(new FirewallProfileClickListener(this, 0));

                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                ((PostponeSwipeRefreshLayout)viewBinding.refreshLayout).setColorSchemeResources(new int[]{2131099933, 2131099934});
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                ((PostponeSwipeRefreshLayout)viewBinding.refreshLayout).setProgressBackgroundColorSchemeResource(2131101104);
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                PostponeSwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout)viewBinding.refreshLayout;
                                                // Turns off the pull gesture, so the user cannot
                                                // start a refresh by hand.
                                                refreshLayout.setEnabled(false);
                                                String title = this.getString(2131886743);
                                                String subtitle = this.getString(2131886750);
                                                // Example: title "A" and subtitle "B" give "A : B".
                                                String text = title + " : " + subtitle;
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                ((TextView)viewBinding.geoIpText).setText(text);
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                ((LinearLayout)viewBinding.geoIpLayout).setOnClickListener(new FirewallProfileClickListener(this, 1));
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                ((LinearLayout)viewBinding.geoIpView).setOnClickListener(new FirewallProfileClickListener(this, 2));
                                                // All observers use this activity as lifecycle owner
                                                // and are attached before checkProfiles runs, so the
                                                // first results reach the screen.
                                                LiveData liveData = this.getViewModel().agreementStatus;
                                                FirewallCreateCallback callback = new FirewallCreateCallback(this, 3);
                                                liveData.observe(this, new ObserverAdapter(16, callback));
                                                liveData = this.getViewModel().profileStatus;
                                                callback = new FirewallCreateCallback(this, 4);
                                                liveData.observe(this, new ObserverAdapter(16, callback));
                                                liveData = this.getViewModel().geoIpId;
                                                callback = new FirewallCreateCallback(this, 5);
                                                liveData.observe(this, new ObserverAdapter(16, callback));
                                                liveData = this.getViewModel().agreed;
                                                callback = new FirewallCreateCallback(this, 6);
                                                liveData.observe(this, new ObserverAdapter(16, callback));
                                                liveData = this.getViewModel().loading;
                                                callback = new FirewallCreateCallback(this, 7);
                                                liveData.observe(this, new ObserverAdapter(16, callback));
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                ((PostponeSwipeRefreshLayout)viewBinding.refreshLayout).postponeRefreshing();
                                                // Started after the observers and the refresh
                                                // indicator are in place.
                                                this.getViewModel().checkProfiles();
                                                CoroutinesKt.launch(this.p(), null, new FirewallCreateCallback(this, 0), 3);

                                                // Skips the missing-view error below; only a failed
                                                // lookup reaches it.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // missingId holds the id of the first lookup that returned null. The exception names its
        // resource, so the activity never runs with a half-built binding.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
