/*
 * Routes spinner selections from several setup and settings screens into their view models and
 * keeps the dependent labels and panels in step. One instance serves one spinner: kind picks the
 * branch, and first and second carry the screen and the collection that backs the spinner's items,
 * in an order that differs per kind. On a selection, the chosen position indexes that collection,
 * the value is written into the screen's view model settings, and then the screen's views are
 * refreshed from those settings. Clearing a selection does nothing in any branch.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveza.aimaster.adm.defender.adm500.trusted.TrustedListAddActivity;
import com.velveza.aimaster.adm.defender.adm500.trusted.viewmodel.TrustedListAddViewModel;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateBasicFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateMyArchiveDetailFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateVolumeAdvanceFragment;
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateMyArchiveViewModel;
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateViewModel;
import com.velveza.aimaster.adm.web.center.data.WebServerSettings;
import com.velveza.aimaster.adm.web.center.web.server.v1.viewmodel.WebServerV1ViewModel;
import com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment;
import com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel.WebServerV2ViewModel;
import com.velveza.aimaster.initial.data.LanInformation;
import com.velveza.aimaster.initial.data.TimezoneData;
import com.velveza.aimaster.initial.fragment.InitialCustomDateTimeFragment;
import com.velveza.aimaster.initial.fragment.InitialCustomNetworkFragment;
import com.velveza.aimaster.initial.fragment.InitialCustomStorageFragment;
import com.velveza.aimaster.initial.viewmodel.InitialCustomSetupViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Argument layout per kind: 0 to 4 and 6 take the screen in first and the item list in second; 5
 * and 7 take the list in first and the screen or activity in second; 8 and 9 take the web server
 * fragment in first and the option list in second; 10 and above take a version map in first and
 * the fragment in second. Passing them in the wrong order fails with a ClassCastException on the
 * first selection.
 */
public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    // Selects which spinner this listener serves; first and second hold that spinner's owner and items.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Empty, like each nothing-selected handler below, so when the spinner loses its selection the
     * value already written to settings is kept.
     */
    private final void onNtpServerNothingSelected(AdapterView adapterView) {
    }

    private final void onTimezoneNothingSelected(AdapterView adapterView) {
    }

    private final void onNetworkInterfaceNothingSelected(AdapterView adapterView) {
    }

    /**
     * Follows the kind numbering of onItemSelected; kind 11 and any value outside 0 to 10,
     * negatives included, land on the last handler.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.kind) {
            case 0:
                onNtpServerNothingSelected(adapterView);
                return;
            case 1:
                onTimezoneNothingSelected(adapterView);
                return;
            case 2:
                onNetworkInterfaceNothingSelected(adapterView);
                return;
            case 3:
                onStorageRaidLevelNothingSelected(adapterView);
                return;
            case 4:
                onCreateTypeNothingSelected(adapterView);
                return;
            case 5:
                onFileSystemTypeNothingSelected(adapterView);
                return;
            case 6:
                onVolumeRaidLevelNothingSelected(adapterView);
                return;
            case 7:
                onTrustedTypeNothingSelected(adapterView);
                return;
            case 8:
                onPhpCacheSizeNothingSelected(adapterView);
                return;
            case 9:
                onLegacyPhpCacheSizeNothingSelected(adapterView);
                return;
            case 10:
                onTlsVersionNothingSelected(adapterView);
                return;
            default:
                onLegacyTlsVersionNothingSelected(adapterView);
                return;
        }
    }

    private final void onStorageRaidLevelNothingSelected(AdapterView adapterView) {
    }

    private final void onCreateTypeNothingSelected(AdapterView adapterView) {
    }

    private final void onFileSystemTypeNothingSelected(AdapterView adapterView) {
    }

    private final void onVolumeRaidLevelNothingSelected(AdapterView adapterView) {
    }

    private final void onTrustedTypeNothingSelected(AdapterView adapterView) {
    }

    private final void onPhpCacheSizeNothingSelected(AdapterView adapterView) {
    }

    private final void onLegacyPhpCacheSizeNothingSelected(AdapterView adapterView) {
    }

    private final void onTlsVersionNothingSelected(AdapterView adapterView) {
    }

    private final void onLegacyTlsVersionNothingSelected(AdapterView adapterView) {
    }

    /**
     * Stores the kind and the two payload objects unchecked; their types are cast only when a
     * selection arrives.
     */
    public ItemSelectionListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // Kinds above 10 all take the default branch, which sets the TLS version through the v1
        // web server fragment.
        switch (this.kind) {
            case 0:
                Object obj = this.first;
                Object obj2 = this.second;
                if (i >= 0) {
                    // NTP server: the name at position i of the string array is written to the
                    // setup settings.
                    InitialCustomSetupViewModel viewModel = ((InitialCustomDateTimeFragment) obj).getViewModel();
                    Object obj3 = ((String[]) obj2)[i];
                    // Throws if the array slot is null, before the settings are touched.
                    Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                    viewModel.getSettings().setNtpServer((String) obj3);
                    return;
                }
                return;
            case 1:
                Object obj4 = this.first;
                Object obj5 = this.second;
                if (i >= 0) {
                    InitialCustomSetupViewModel viewModel2 = ((InitialCustomDateTimeFragment) obj4).getViewModel();
                    // Timezone: the TimezoneData at position i is stored; a null element fails the
                    // parameter check.
                    Object obj6 = ((ArrayList) obj5).get(i);
                    Intrinsics.checkNotNullParameter(obj6, "timezoneData");
                    viewModel2.getSettings().setTimezoneData((TimezoneData) obj6);
                    return;
                }
                return;
            case 2:
                Object obj7 = this.first;
                Object obj8 = this.second;
                if (i >= 0) {
                    InitialCustomSetupViewModel viewModel3 = ((InitialCustomNetworkFragment) obj7).getViewModel();
                    // Network interface: the LanInformation at position i becomes the selected
                    // interface.
                    Object obj9 = ((List) obj8).get(i);
                    Intrinsics.checkNotNullParameter(obj9, "information");
                    viewModel3.getSettings().setNetworkInterface((LanInformation) obj9);
                    return;
                }
                return;
            case 3:
                InitialCustomStorageFragment initialCustomStorageFragment = (InitialCustomStorageFragment) this.first;
                Object obj10 = this.second;
                if (i >= 0) {
                    InitialCustomSetupViewModel viewModel4 = initialCustomStorageFragment.getViewModel();
                    // Storage RAID level in the initial setup: the level string at position i.
                    String str = (String) ((ArrayList) obj10).get(i);
                    Intrinsics.checkNotNullParameter(str, "level");
                    // The level is stored first because the label below is chosen from the value
                    // read back from settings, not from the list entry.
                    viewModel4.getSettings().setRaidLevel(str);
                    InitialStorageBinding initialStorageBinding = initialCustomStorageFragment.mBinding;
                    // A selection arriving before mBinding is assigned throws
                    // UninitializedPropertyAccessException.
                    if (initialStorageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TextView textView = initialStorageBinding.raidLevelText;
                    String raidLevel = initialCustomStorageFragment.getViewModel().getSettings().getRaidLevel();
                    String string;
                    // Six known level strings each get their own label and any other string gets
                    // the fallback label; for example "raid1" picks its own entry, while a level
                    // not listed falls to default.
                    switch (raidLevel) {
                        case "linear":
                            string = initialCustomStorageFragment.getString(2131887446);
                            break;
                        case "raid10":
                            string = initialCustomStorageFragment.getString(2131887455);
                            break;
                        case "raid0":
                            string = initialCustomStorageFragment.getString(2131887453);
                            break;
                        case "raid1":
                            string = initialCustomStorageFragment.getString(2131887457);
                            break;
                        case "raid5":
                            string = initialCustomStorageFragment.getString(2131887459);
                            break;
                        case "raid6":
                            string = initialCustomStorageFragment.getString(2131887461);
                            break;
                        default:
                            string = initialCustomStorageFragment.getString(2131887465);
                            break;
                    }
                    textView.setText(string);
                    // Called after the new level is in settings and the label is set, so it runs
                    // against the new selection.
                    initialCustomStorageFragment.updateCapacity();
                    return;
                }
                return;
            case 4:
                // Create type: the string at position i is written straight into the view model's
                // filterType field, then the fragment refreshes which options are shown.
                StorageManagerCreateBasicFragment storageManagerCreateBasicFragment = (StorageManagerCreateBasicFragment) this.first;
                List list = (List) this.second;
                if (i >= 0) {
                    CreateViewModel viewModel5 = storageManagerCreateBasicFragment.getViewModel();
                    Object obj11 = list.get(i);
                    Intrinsics.checkNotNullParameter(obj11, "<set-?>");
                    viewModel5.filterType = (String) obj11;
                    storageManagerCreateBasicFragment.updateOptionVisibility();
                    return;
                }
                return;
            case 5:
                // File system type: this kind holds the list in first and the fragment in second.
                List list2 = (List) this.first;
                StorageManagerCreateMyArchiveDetailFragment storageManagerCreateMyArchiveDetailFragment = (StorageManagerCreateMyArchiveDetailFragment) this.second;
                if (i >= 0) {
                    String str2 = (String) list2.get(i);
                    CreateMyArchiveViewModel viewModel6 = storageManagerCreateMyArchiveDetailFragment.getViewModel();
                    Intrinsics.checkNotNullParameter(str2, "type");
                    viewModel6.getSettings().setFileSystemType(str2);
                    OneTouchBackupBinding oneTouchBackupBinding = storageManagerCreateMyArchiveDetailFragment.mBinding;
                    if (oneTouchBackupBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The alias typed so far is validated again with the new type already stored.
                    storageManagerCreateMyArchiveDetailFragment.validateAlias(String.valueOf(((TextInputEditText) oneTouchBackupBinding.aliasInput).getText()));
                    OneTouchBackupBinding oneTouchBackupBinding2 = storageManagerCreateMyArchiveDetailFragment.mBinding;
                    if (oneTouchBackupBinding2 != null) {
                        ((LinearLayout) oneTouchBackupBinding2.encryptionLayout).setVisibility((str2.equals("ext4") || str2.equals("btrfs")) ? 0 : 8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 6:
                // Volume RAID level while creating a volume: same flow as kind 3, but through
                // requireSettings and a different set of label strings.
                StorageManagerCreateVolumeAdvanceFragment storageManagerCreateVolumeAdvanceFragment = (StorageManagerCreateVolumeAdvanceFragment) this.first;
                Object obj12 = this.second;
                if (i >= 0) {
                    CreateVolumeDiskViewModel settingsViewModel = storageManagerCreateVolumeAdvanceFragment.getSettingsViewModel();
                    Object obj13 = ((ArrayList) obj12).get(i);
                    Intrinsics.checkNotNullParameter(obj13, "level");
                    settingsViewModel.requireSettings().setRaidLevel((String) obj13);
                    OnlineUserSheetBinding onlineUserSheetBinding = storageManagerCreateVolumeAdvanceFragment.mBinding;
                    if (onlineUserSheetBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TextView textView2 = (TextView) onlineUserSheetBinding.raidLevelText;
                    // Read back from settings after storing, so the label matches the stored
                    // value.
                    String raidLevel2 = storageManagerCreateVolumeAdvanceFragment.getSettingsViewModel().requireSettings().getRaidLevel();
                    String string;
                    switch (raidLevel2) {
                        case "linear":
                            string = storageManagerCreateVolumeAdvanceFragment.getString(2131888224);
                            break;
                        case "raid10":
                            string = storageManagerCreateVolumeAdvanceFragment.getString(2131888236);
                            break;
                        case "raid0":
                            string = storageManagerCreateVolumeAdvanceFragment.getString(2131888234);
                            break;
                        case "raid1":
                            string = storageManagerCreateVolumeAdvanceFragment.getString(2131888238);
                            break;
                        case "raid5":
                            string = storageManagerCreateVolumeAdvanceFragment.getString(2131888240);
                            break;
                        case "raid6":
                            string = storageManagerCreateVolumeAdvanceFragment.getString(2131888242);
                            break;
                        default:
                            string = storageManagerCreateVolumeAdvanceFragment.getString(2131888246);
                            break;
                    }
                    textView2.setText(string);
                    // Refreshes the summary after both the setting and its label have changed.
                    storageManagerCreateVolumeAdvanceFragment.refreshSummary();
                    return;
                }
                return;
            case 7:
                // Trusted entry type: the list holds numeric type codes, so position i yields a
                // code rather than the position itself.
                TrustedListAddActivity trustedListAddActivity = (TrustedListAddActivity) this.second;
                Object obj14 = this.first;
                if (i >= 0) {
                    Object obj15 = ((ArrayList) obj14).get(i);
                    Intrinsics.checkNotNullExpressionValue(obj15, "get(...)");
                    // intValue unboxes the number; a null element would already have failed the
                    // check above.
                    int intValue = ((Number) obj15).intValue();
                    int i2 = TrustedListAddActivity.DEFAULT_TYPE;
                    TrustedListAddViewModel viewModel7 = trustedListAddActivity.getViewModel();
                    // The code is stored as selectedIndex and validated before the input panels
                    // are switched.
                    viewModel7.selectedIndex = intValue;
                    viewModel7.validate();
                    ActivityBinding activityBinding = trustedListAddActivity.mBinding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextInputLayout) activityBinding.ipLayout).setVisibility(intValue == 0 ? 0 : 8);
                    ActivityBinding activityBinding2 = trustedListAddActivity.mBinding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((LinearLayout) activityBinding2.hostnameLayout).setVisibility(intValue == 1 ? 0 : 8);
                    ActivityBinding activityBinding3 = trustedListAddActivity.mBinding;
                    if (activityBinding3 != null) {
                        ((LinearLayout) activityBinding3.rangeLayout).setVisibility(intValue == 2 ? 0 : 8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 8:
                // PHP cache size on the v2 web server screen: the list holds option codes, not
                // sizes.
                ArrayList arrayList = (ArrayList) this.second;
                WebServerFragment webServerFragment = (WebServerFragment) this.first;
                if (i >= 0) {
                    WebServerBinding webServerBinding = webServerFragment.binding;
                    if (webServerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The custom size field is visible only for option code 3.
                    webServerBinding.customCacheSizeLayout.setVisibility(((Number) arrayList.get(i)).intValue() == 3 ? 0 : 8);
                    int intValue2 = ((Number) arrayList.get(i)).intValue();
                    // Codes 0, 1 and 2 map to 32, 64 and 128; any other code gives 0, which the
                    // next step replaces. For example, code 2 gives 128 and code 3 gives 0.
                    int i3 = intValue2 != 0 ? intValue2 != 1 ? intValue2 != 2 ? 0 : 128 : 64 : 32;
                    // Any other option means a custom size typed by the user.
                    if (i3 == 0) {
                        WebServerBinding webServerBinding2 = webServerFragment.binding;
                        if (webServerBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextInputEditText textInputEditText = webServerBinding2.customCacheSizeInput;
                        // Parses the typed text; empty or non-numeric input yields null and so a
                        // size of 0, while "256" yields 256.
                        Integer intOrNull = StringMatchers.toIntOrNull(String.valueOf(textInputEditText.getText()));
                        i3 = intOrNull == null ? 0 : intOrNull.intValue();
                    }
                    WebServerV2ViewModel serverViewModel = webServerFragment.getServerViewModel();
                    WebServerSettings webServerSettings = serverViewModel.editedSettings;
                    // With no edited settings the size is not stored, but the view model is still
                    // notified and the save state refreshed.
                    if (webServerSettings != null) {
                        webServerSettings.setPhpCacheSize(i3);
                    }
                    // Runs after the size is written, so both calls see the new value when
                    // settings exist.
                    serverViewModel.onPhpCacheSizeChanged(i3);
                    serverViewModel.updateSaveEnabled();
                    return;
                }
                return;
            case 9:
                // PHP cache size on the v1 web server screen; unlike kind 8, it only refreshes the
                // save state afterwards.
                ArrayList arrayList2 = (ArrayList) this.second;
                com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment webServerFragment2 = (com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment) this.first;
                if (i >= 0) {
                    FragmentWebServerBinding fragmentWebServerBinding = webServerFragment2.mBinding;
                    if (fragmentWebServerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextInputLayout) fragmentWebServerBinding.cacheSizeLayout).setVisibility(((Number) arrayList2.get(i)).intValue() == 3 ? 0 : 8);
                    int intValue3 = ((Number) arrayList2.get(i)).intValue();
                    // Codes 0, 1 and 2 give 32, 64 and 128, matching kind 8.
                    int i4 = intValue3 != 0
                            ? intValue3 != 1
                            ? intValue3 != 2
                            ? com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment.readPortInput(webServerFragment2) : 128
                            : 64 : 32;
                    WebServerV1ViewModel serverViewModel2 = webServerFragment2.getServerViewModel();
                    WebServerSettings webServerSettings2 = serverViewModel2.editedSettings;
                    if (webServerSettings2 != null) {
                        webServerSettings2.setPhpCacheSize(i4);
                    }
                    serverViewModel2.updateSaveEnabled();
                    return;
                }
                return;
            case 10:
                // TLS version on the v2 screen: the map's keys are turned into a list and position
                // i picks one, so the spinner must have been filled from the same map in the same
                // key iteration order, with no change to the map in between.
                HashMap hashMap = (HashMap) this.first;
                Object obj16 = this.second;
                if (i >= 0) {
                    Set keySet = hashMap.keySet();
                    Intrinsics.checkNotNullExpressionValue(keySet, "<get-keys>(...)");
                    // toList builds a fresh list from the key set on each selection.
                    Object obj17 = ListUtils.toList(keySet).get(i);
                    WebServerV2ViewModel serverViewModel4 = ((WebServerFragment) obj16).getServerViewModel();
                    Intrinsics.checkNotNullParameter(obj17, "version");
                    WebServerSettings webServerSettings4 = serverViewModel4.editedSettings;
                    if (webServerSettings4 != null) {
                        // The key string becomes the edited TLS version only when edited settings
                        // exist; the save state refreshes either way.
                        webServerSettings4.setTlsVersion((String) obj17);
                    }
                    serverViewModel4.updateSaveEnabled();
                    return;
                }
                return;
            default:
                // Same TLS flow as kind 10, applied to the v1 screen's view model.
                HashMap hashMap2 = (HashMap) this.first;
                Object obj18 = this.second;
                if (i >= 0) {
                    Set keySet2 = hashMap2.keySet();
                    Intrinsics.checkNotNullExpressionValue(keySet2, "<get-keys>(...)");
                    Object obj19 = ListUtils.toList(keySet2).get(i);
                    WebServerV1ViewModel serverViewModel5 = ((com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment) obj18).getServerViewModel();
                    Intrinsics.checkNotNullParameter(obj19, "version");
                    WebServerSettings webServerSettings5 = serverViewModel5.editedSettings;
                    if (webServerSettings5 != null) {
                        webServerSettings5.setTlsVersion((String) obj19);
                    }
                    serverViewModel5.updateSaveEnabled();
                    return;
                }
                return;
        }
    }
}
