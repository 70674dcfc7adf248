/*
 * Handles four kinds of ApiResult for FirewallFragment, with kind choosing the branch: the global
 * firewall config, the profile list, and two action results. Each branch expects either a
 * DataResult, whose data updates the fragment's views, adapter or loading state, or a Failure,
 * whose code and message go to showMessage with a FirewallActionCallback carrying the same kind
 * number (the last branch passes none). Any other ApiResult subtype throws
 * NoWhenBranchMatchedException. Every binding read throws if the fragment's binding is still null,
 * so a result that arrives before the binding is set fails.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallFragment;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfileListContent;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class FirewallFragmentCallback implements SingleArgFunction {

    /**
     * Selects the branch of apply3: 0, 1 and 2 have their own branches, and any other value takes
     * the default branch.
     */
    public final int kind;
    public final FirewallFragment fragment;

    public FirewallFragmentCallback(FirewallFragment firewallFragment, int i) {
        this.kind = i;
        this.fragment = firewallFragment;
    }

    @Override
    public final Object apply3(Object p0) {
        // Every branch returns Unit.INSTANCE; i starts at 0 and is used as a visibility value in
        // case 0 and as the spinner position in case 1.
        Unit unit = Unit.INSTANCE;
        int i = 0;
        final FirewallFragment firewallFragment = this.fragment;
        switch (this.kind) {
            // Config branch: copies the enabled flag onto the switch, starts a refresh or stops
            // the refresh indicator, and shows or hides the content layout.
            case 0:
                ApiResult apiResult = (ApiResult) p0;
                if (apiResult instanceof DataResult) {
                    GlobalConfig globalConfig = (GlobalConfig) ((DataResult) apiResult).data;
                    boolean enabled = globalConfig.getEnabled();
                    // The checked-change listener is removed before setChecked and a new one is
                    // attached afterwards, so setting the switch from the loaded config does not
                    // run the CheckedChangeListener as if the user had toggled it.
                    ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding = firewallFragment.binding;
                    if (activityAiMasterSettingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) activityAiMasterSettingsBinding.switchView).setOnCheckedChangeListener(null);
                    ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding2 = firewallFragment.binding;
                    if (activityAiMasterSettingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) activityAiMasterSettingsBinding2.switchView).setChecked(enabled);
                    ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding3 = firewallFragment.binding;
                    if (activityAiMasterSettingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) activityAiMasterSettingsBinding3.switchView).setOnCheckedChangeListener(new CheckedChangeListener(8, firewallFragment));
                    boolean enabled2 = globalConfig.getEnabled();
                    // When the firewall is disabled no refresh is started, so the refresh
                    // indicator is stopped here directly.
                    if (enabled2) {
                        firewallFragment.refresh();
                    } else {
                        ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding4 = firewallFragment.binding;
                        if (activityAiMasterSettingsBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((PostponeSwipeRefreshLayout) activityAiMasterSettingsBinding4.refreshLayout).setRefreshing(false);
                    }
                    ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding5 = firewallFragment.binding;
                    if (activityAiMasterSettingsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LinearLayout linearLayout = (LinearLayout) activityAiMasterSettingsBinding5.contentLayout;
                    // i stays 0 (View.VISIBLE) when enabled and becomes 8 (View.GONE) when
                    // disabled, so the content layout is hidden while the firewall is off.
                    if (!globalConfig.getEnabled()) {
                        i = 8;
                    }
                    linearLayout.setVisibility(i);
                } else {
                    // A result that is neither DataResult nor Failure throws instead of being
                    // ignored.
                    if (!(apiResult instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure = (Failure) apiResult;
                    firewallFragment.showMessage(failure.code, failure.message, new FirewallActionCallback(firewallFragment, 0));
                }
                return unit;
            // Profile-list branch: the refresh indicator is stopped first, for success and failure
            // alike, and on success the empty view, the adapter's selection and the profile
            // spinner are rebuilt from the returned profiles.
            case 1:
                ApiResult apiResult2 = (ApiResult) p0;
                ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding6 = firewallFragment.binding;
                if (activityAiMasterSettingsBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((PostponeSwipeRefreshLayout) activityAiMasterSettingsBinding6.refreshLayout).setRefreshing(false);
                if (apiResult2 instanceof DataResult) {
                    List<FirewallProfile> profiles = ((FirewallProfileListContent) ((DataResult) apiResult2).data).getProfiles();
                    ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding7 = firewallFragment.binding;
                    if (activityAiMasterSettingsBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout = (ConstraintLayout) activityAiMasterSettingsBinding7.emptyLayout;
                    // 0 is View.VISIBLE and 8 is View.GONE, so the empty layout shows only when
                    // LocationUtils.hasMissingProfile returns true for the list.
                    constraintLayout.setVisibility(LocationUtils.hasMissingProfile(profiles) ? 0 : 8);
                    // Order matters here: items are set, then the selected profile is applied and
                    // refreshSelection runs, and only after that is ignoreSelection cleared; each
                    // step is skipped while the adapter is null.
                    BackupListAdapter backupListAdapter = firewallFragment.adapter;
                    if (backupListAdapter != null) {
                        backupListAdapter.setItems(profiles);
                    }
                    ProfileAdapterHolder profileAdapterHolder = firewallFragment.adapter;
                    if (profileAdapterHolder != null) {
                        GlobalConfig globalConfig2 = firewallFragment.getViewModel().globalConfig;
                        // The selected profile comes from the view model's globalConfig and is
                        // null when no config has been loaded.
                        profileAdapterHolder.selectedProfile = globalConfig2 != null ? globalConfig2.getEnableProfile() : null;
                        profileAdapterHolder.refreshSelection();
                    }
                    ProfileAdapterHolder profileAdapterHolder2 = firewallFragment.adapter;
                    if (profileAdapterHolder2 != null) {
                        profileAdapterHolder2.ignoreSelection = false;
                    }
                    // The spinner is rebuilt only while the fragment has a context; without one,
                    // the adapter updates above still happen but the spinner keeps its old
                    // content.
                    Context context = firewallFragment.getContext();
                    if (context != null) {
                        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(profiles, 10));
                        for (FirewallProfile profile : profiles) {
                            String name;
                            // Profiles named exactly "Lan Profile" or "GeoIP Profile" display a
                            // string resource; every other profile displays its stored name.
                            if (Intrinsics.areEqual(profile.getName(), "Lan Profile")) {
                                name = firewallFragment.getString(2131886772);
                            } else {
                                if (Intrinsics.areEqual(profile.getName(), "GeoIP Profile")) {
                                    name = firewallFragment.getString(2131886774);
                                } else {
                                    name = profile.getName();
                                }
                            }
                            arrayList.add(name);
                        }
                        List list;
                        List listOrNull = arrayList;
                        // An empty profile list becomes a single "--" entry so the spinner still
                        // has an item; for example, no profiles gives ["--"], and the search below
                        // then falls back to position 0.
                        if (arrayList.isEmpty()) {
                            listOrNull = null;
                        }
                        if (listOrNull != null) {
                            list = listOrNull;
                        } else {
                            list = ListFactory.listOf("--");
                        }
                        ArrayAdapter arrayAdapter = new ArrayAdapter(context, 2131493266, list);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding8 = firewallFragment.binding;
                        if (activityAiMasterSettingsBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Spinner) activityAiMasterSettingsBinding8.profileSpinner).setAdapter(arrayAdapter);
                        // One ProfileSelectionListener serves as the spinner's touch listener, as
                        // its item-selected listener and, through ProfileClickListener, as the
                        // click handler of the whole profile row.
                        ProfileSelectionListener profileSelectionListener = new ProfileSelectionListener(firewallFragment, profiles, 0);
                        // Finds the index of the profile whose name equals the config's enabled
                        // profile, or -1 if none matches; the config is read again from the view
                        // model on each iteration. For example, profiles [A, B, C] with B enabled
                        // give 1.
                        Iterator<FirewallProfile> it2 = profiles.iterator();
                        int i2 = 0;
                        while (true) {
                            if (!it2.hasNext()) {
                                i2 = -1;
                                break;
                            }
                            String name3 = it2.next().getName();
                            GlobalConfig globalConfig3 = firewallFragment.getViewModel().globalConfig;
                            if (Intrinsics.areEqual(name3, globalConfig3 != null ? globalConfig3.getEnableProfile() : null)) {
                                break;
                            }
                            i2++;
                        }
                        ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding9 = firewallFragment.binding;
                        if (activityAiMasterSettingsBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // A miss (-1) falls back to position 0, because i is still 0 in this
                        // branch.
                        if (i2 >= 0) {
                            i = i2;
                        }
                        ((Spinner) activityAiMasterSettingsBinding9.profileSpinner).setSelection(i);
                        // The listeners are attached only after setSelection, so the initial
                        // position is set before the ProfileSelectionListener is installed.
                        ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding10 = firewallFragment.binding;
                        if (activityAiMasterSettingsBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Spinner) activityAiMasterSettingsBinding10.profileSpinner).setOnTouchListener(profileSelectionListener);
                        ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding11 = firewallFragment.binding;
                        if (activityAiMasterSettingsBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Spinner) activityAiMasterSettingsBinding11.profileSpinner).setOnItemSelectedListener(profileSelectionListener);
                        ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding12 = firewallFragment.binding;
                        if (activityAiMasterSettingsBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((LinearLayout) activityAiMasterSettingsBinding12.profileLayout).setOnClickListener(new ProfileClickListener(5, profileSelectionListener, firewallFragment));
                    }
                } else {
                    if (!(apiResult2 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure2 = (Failure) apiResult2;
                    firewallFragment.showMessage(failure2.code, failure2.message, new FirewallActionCallback(firewallFragment, 1));
                }
                return unit;
            // Action branch: the dialog is dismissed first; success only clears the loading state,
            // and failure shows the message with a FirewallActionCallback of kind 2.
            case 2:
                ApiResult apiResult3 = (ApiResult) p0;
                firewallFragment.dismissDialog();
                if (apiResult3 instanceof DataResult) {
                    firewallFragment.setLoading(false);
                } else {
                    if (!(apiResult3 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure3 = (Failure) apiResult3;
                    firewallFragment.showMessage(failure3.code, failure3.message, new FirewallActionCallback(firewallFragment, 2));
                }
                return unit;
            // Default branch, for any kind other than 0 to 2: after the dialog is dismissed,
            // success starts a full refresh, and a failure message is shown with no action
            // callback.
            default:
                ApiResult apiResult4 = (ApiResult) p0;
                firewallFragment.dismissDialog();
                if (apiResult4 instanceof DataResult) {
                    firewallFragment.refresh();
                } else {
                    if (!(apiResult4 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure4 = (Failure) apiResult4;
                    firewallFragment.showMessage(failure4.code, failure4.message, null);
                }
                return unit;
        }
    }
}
