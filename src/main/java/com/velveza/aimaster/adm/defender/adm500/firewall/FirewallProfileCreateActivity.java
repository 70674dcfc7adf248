/*
 * Screen for choosing which firewall profile to create. onCreate looks up and binds the views,
 * registers two result launchers, observes five view-model holders and starts checkProfiles;
 * showExistingProfiles then disables the rows of profiles that already exist. For GeoIP, a missing
 * database leads to a dialog, then the App Central agreement status, and, if needed, the agreement
 * dialog. Once it is agreed, the GeoIP app id is fetched and its detail screen is opened. When
 * that screen returns, the GeoIP status is checked again, and if it is present the location
 * settings open; an OK result there finishes this screen with RESULT_OK.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfileListContent;
import com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel.FirewallProfileCreateViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ApiResult;
import unnamed.AppHandoff;
import unnamed.DataResult;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.FirewallCreateBinding;
import unnamed.FirewallProfileClickListener;

public final class FirewallProfileCreateActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created on the first getViewModel call through ViewModelProvider, so it outlives
     * configuration changes.
     */
    public final kotlin.Lazy<FirewallProfileCreateViewModel> viewModel;

    /**
     * Stays null until onCreate registers it; before then openLocationSettings does nothing.
     */
    public ActivityResultLauncher<Intent> locationLauncher;
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Read from the incoming intent in onCreate and passed on unchanged to the location settings
     * screen.
     */
    public boolean applyNow;
    public FirewallCreateBinding binding;

    public final FirewallProfileCreateViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    public final void openLocationSettings() {
        Intent intent = new Intent(this, LocationSettingsActivity.class);
        intent.putExtra("BUNDLE_KEY_APPLY_NOW", this.applyNow);
        ActivityResultLauncher<Intent> activityLauncher = this.locationLauncher;
        if (activityLauncher != null) {
            activityLauncher.launch(intent);
        }
    }

    public FirewallProfileCreateActivity() {
        this.viewModel = kotlin.LazyKt.lazy(() -> new ViewModelProvider(this).get(FirewallProfileCreateViewModel.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is later set as the content view.
        View rootView = this.getLayoutInflater().inflate(2131492914, null, false);
        // missingId holds the id of the view being looked up, for the error below
        int missingId = 2131297237;
        // Each required view is looked up in turn, with missingId set just before each lookup, so
        // the first missing view leads to the exception at the end. Some views are only checked
        // for presence and not kept in the binding.
        if ((TextView)ViewBindings.findChildViewById(rootView, 2131297237) != null) {
            missingId = 2131297238;
            LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131297238);
            if (linearLayout2 != null) {
                missingId = 2131297239;
                TextView textView6 = (TextView)ViewBindings.findChildViewById(rootView, 2131297239);
                if (textView6 != null) {
                    missingId = 2131297315;
                    if ((TextView)ViewBindings.findChildViewById(rootView, 2131297315) != null) {
                        missingId = 2131297316;
                        LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131297316);
                        if (linearLayout3 != null) {
                            missingId = 2131297317;
                            TextView textView7 = (TextView)ViewBindings.findChildViewById(rootView, 2131297317);
                            if (textView7 != null) {
                                missingId = 2131297318;
                                TextView textView8 = (TextView)ViewBindings.findChildViewById(rootView, 2131297318);
                                if (textView8 != null) {
                                    missingId = 2131297678;
                                    PostponeSwipeRefreshLayout swipeRefreshLayout = (PostponeSwipeRefreshLayout)ViewBindings.findChildViewById(rootView, 2131297678);
                                    if (swipeRefreshLayout != null) {
                                        missingId = 2131297803;
                                        if ((ScrollView)ViewBindings.findChildViewById(rootView, 2131297803) != null) {
                                            missingId = 2131298179;
                                            Toolbar settingsToolbar = (Toolbar)ViewBindings.findChildViewById(rootView, 2131298179);
                                            if (settingsToolbar != null) {
                                                LinearLayout linearLayout = (LinearLayout)rootView;
                                                // Reached only after every lookup has succeeded;
                                                // binding is set here, so the later mBinding null
                                                // checks in this method never throw.
                                                this.binding = new FirewallCreateBinding(linearLayout, linearLayout2, textView6, linearLayout3, textView7, textView8, swipeRefreshLayout, settingsToolbar);
                                                this.setContentView(linearLayout);
                                                // Only RESULT_OK from location settings closes this
                                                // screen, and it passes OK on; any other result
                                                // leaves the user here.
                                                this.locationLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (result.getResultCode() == RESULT_OK) { setResult(RESULT_OK); finish(); } });
                                                // Runs on any return from the app detail screen,
                                                // whatever its result code: it shows progress and
                                                // rechecks the GeoIP status, which onGeoIpStatus
                                                // then handles.
                                                this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { showDefaultProgress(); getViewModel().loadGeoIpStatus(this::onGeoIpStatus); });
                                                // Defaults to false when the caller did not send the
                                                // extra.
                                                this.applyNow = this.getIntent().getBooleanExtra("BUNDLE_KEY_APPLY_NOW", false);
                                                FirewallCreateBinding viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                LinearLayout root = viewBinding.root;
                                                // Returns the insets unchanged, so the root applies
                                                // no padding of its own.
                                                ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> insets);
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                viewBinding.toolbar.setTitle(2131886760);
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                viewBinding.toolbar.setNavigationIcon(2131231166);
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                viewBinding.toolbar.setNavigationOnClickListener(new FirewallProfileClickListener(this, 0));

                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                viewBinding.refreshLayout.setColorSchemeResources(2131099933, 2131099934);
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                viewBinding.refreshLayout.setProgressBackgroundColorSchemeResource(2131101104);
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                PostponeSwipeRefreshLayout refreshLayout = viewBinding.refreshLayout;
                                                // Pull-to-refresh is turned off; the layout only
                                                // serves as a spinner, started by postponeRefreshing
                                                // below and stopped in showExistingProfiles.
                                                refreshLayout.setEnabled(false);
                                                String title = this.getString(2131886743);
                                                String subtitle = this.getString(2131886750);
                                                // The GeoIP row label is built as "title :
                                                // subtitle".
                                                String text = title + " : " + subtitle;
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                viewBinding.geoIpText.setText(text);
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                viewBinding.geoIpLayout.setOnClickListener(new FirewallProfileClickListener(this, 1));
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                viewBinding.geoIpView.setOnClickListener(new FirewallProfileClickListener(this, 2));
                                                // The results of this holder go to
                                                // showExistingProfiles, which reads a success as a
                                                // FirewallProfileListContent.
                                                this.getViewModel().getAgreementStatus().observe(this, this::showExistingProfiles);
                                                // Creation result: success finishes with RESULT_OK,
                                                // a failure shows its error, and any other result
                                                // only hides the progress.
                                                this.getViewModel().getProfileStatus().observe(this, result -> { dismissProgress(); if (result instanceof DataResult) { setResult(RESULT_OK); finish(); } else if (result instanceof Failure) { showError(((Failure) result).code, ((Failure) result).message); } });
                                                // The GeoIP database from App Central (FirewallCreateCallback 5-7): its detail screen, the agreement first.
                                                this.getViewModel().geoIpId().observe(this, result -> { dismissProgress(); if (result instanceof DataResult) { AppData app = new AppData(); app.setId(((Number) ((DataResult) result).data).intValue()); app.setPackageName("geoip-db"); app.setName(getString(2131886738)); AppHandoff.payload = app;
                                                    Intent intent = new Intent(this, AppDetailActivity.class); intent.putExtra("TOOLBAR_NAVIGATION_ICON", "ICON_CANCEL"); intent.putExtra("APP_TYPE", 0); this.resultLauncher.launch(intent); } else if (result instanceof Failure) { showError(((Failure) result).code, ((Failure) result).message); } });
                                                // Agreement status: true keeps the progress and
                                                // fetches the GeoIP id; a failure shows an error;
                                                // false or any other result hides the progress and
                                                // shows the agreement dialog.
                                                this.getViewModel().getAgreed().observe(this, result -> { if (result instanceof DataResult && (Boolean) ((DataResult) result).data) { getViewModel().getGeoIpId(); } else { dismissProgress(); if (result instanceof Failure) { showError(((Failure) result).code, ((Failure) result).message); } else { showAgreement(); } } });
                                                // Success here goes on to fetch the GeoIP id, the
                                                // same path as an agreement that already exists; on
                                                // a failure, the progress is hidden and the error
                                                // shown.
                                                this.getViewModel().getLoading().observe(this, result -> { if (result instanceof DataResult) { getViewModel().getGeoIpId(); } else if (result instanceof Failure) { dismissProgress(); showError(((Failure) result).code, ((Failure) result).message); } });
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                }

                                                // Starts the spinner before checkProfiles, so it
                                                // runs until the profile list arrives.
                                                viewBinding.refreshLayout.postponeRefreshing();
                                                this.getViewModel().checkProfiles();
                                                // Back goes through the dispatcher and always
                                                // finishes with RESULT_CANCELED.
                                                getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { public void handleOnBackPressed() { setResult(RESULT_CANCELED); finish(); } });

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

        // Reached only when a lookup fails; the message gives the resource name of that view's id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Greys out the row of each profile the NAS already has (LAN, GeoIP); a failed read is shown. */
    public final void showExistingProfiles(ApiResult result) {
        // The spinner stops first, so it stops on both success and failure; any result that is not
        // a Failure is read as a DataResult holding the profile list.
        this.binding.refreshLayout.setRefreshing(false);
        if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
            return;
        }
        boolean lan = false;
        boolean geoIp = false;
        for (FirewallProfile profile : ((FirewallProfileListContent) ((DataResult) result).data).getProfiles()) {
            // Matches are exact and |= keeps a flag once it is set. For example, with only "Lan
            // Profile" present, lan is true and geoIp false: geoIpLayout stops taking clicks and
            // firstLabel gets the first color, while geoIpView stays clickable.
            lan |= Intrinsics.areEqual(profile.getName(), "Lan Profile");
            geoIp |= Intrinsics.areEqual(profile.getName(), "GeoIP Profile");
        }
        this.binding.geoIpLayout.setClickable(!lan);
        this.binding.firstLabel.setTextColor(getColor(lan ? 2131099976 : 2131099996));
        this.binding.geoIpView.setClickable(!geoIp);
        this.binding.secondLabel.setTextColor(getColor(geoIp ? 2131099976 : 2131099996));
    }

    /** GeoIP row: without the GeoIP database the user is asked to get it from App Central (agreement status first). */
    public final kotlin.Unit onGeoIpCheck(ApiResult result) {
        // Only a DataResult holding false, meaning no database, reaches the dialog; true and
        // failures go straight to onGeoIpStatus.
        if (!(result instanceof DataResult) || (Boolean) ((DataResult) result).data) {
            return onGeoIpStatus(result);
        }
        dismissProgress();
        // The negative button does nothing; the positive one shows progress and asks for the
        // agreement status, whose answer arrives in the getAgreed observer.
        DialogUtils.showDialog(this, getString(2131886769), true, getString(2131886738), getString(2131886658), getString(2131886666), (d, w) -> { }, (d, w) -> { showDefaultProgress(); getViewModel().getAppCentralAgreementStatus(); });
        return kotlin.Unit.INSTANCE;
    }

    /** The App Central agreement (three headed sections); accepting stores it and updates the repository. */
    public final void showAgreement() {
        // The body is three "heading : " sections, each followed by its text and a blank line.
        String body = getString(2131886533) + " : \n\n" + getString(2131886492) + "\n\n" + getString(2131886537) + " : \n\n"
                + getString(2131886491) + "\n\n" + getString(2131886543) + " : \n\n" + getString(2131886493) + "\n\n";
        // The positive button shows progress and records the agreement; nothing else is done on
        // the negative button.
        DialogUtils.showDialog(this, getString(2131886557), false, body, getString(2131886469), getString(2131886471), (d, w) -> { }, (d, w) -> { showDefaultProgress(); getViewModel().setAgreedAppCentralAgreement(); });
    }

    /** GeoIP on the NAS: the location settings open when it is there. */
    public final kotlin.Unit onGeoIpStatus(ApiResult result) {
        // Progress is hidden first; a DataResult holding false ends here without opening anything.
        dismissProgress();
        if (result instanceof DataResult) {
            if ((Boolean) ((DataResult) result).data) {
                openLocationSettings();
            }
        } else if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
