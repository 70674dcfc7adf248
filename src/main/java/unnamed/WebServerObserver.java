/*
 * Updates a WebServerFragment from values it receives, most of them ApiResult objects from the
 * server settings view model. The type number given at construction picks which branch of apply3
 * runs, so one class serves several observers. Branches that get an ApiResult either ask the view
 * model to reload settings or hide the loading indicator and show an error dialog. The settings
 * branch fills the switches, port fields and five spinners from the loaded WebServerSettings and
 * the view model's WebServerInformation. Other branches fade the edit bar in or out, or mark
 * invalid port and cache size fields and enable saving; every branch returns dp5.a.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.web.center.data.App;
import com.velveza.aimaster.adm.web.center.data.WebServerInformation;
import com.velveza.aimaster.adm.web.center.data.WebServerSettings;
import com.velveza.aimaster.adm.web.center.viewmodel.WebCenterViewModel;
import com.velveza.aimaster.adm.web.center.web.server.data.CacheEmptyError;
import com.velveza.aimaster.adm.web.center.web.server.data.CacheSizeOutOfRangeError;
import com.velveza.aimaster.adm.web.center.web.server.data.CacheSizePass;
import com.velveza.aimaster.adm.web.center.web.server.data.CacheSizeStatus;
import com.velveza.aimaster.adm.web.center.web.server.data.PortDuplicatedError;
import com.velveza.aimaster.adm.web.center.web.server.data.PortEmptyError;
import com.velveza.aimaster.adm.web.center.web.server.data.PortOutOfRangeError;
import com.velveza.aimaster.adm.web.center.web.server.data.PortPass;
import com.velveza.aimaster.adm.web.center.web.server.data.PortStatus;
import com.velveza.aimaster.adm.web.center.web.server.data.WebServerSettingsEditStatus;
import com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment;
import com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel.WebServerV2ViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holds only the target fragment and the branch selector. apply3 casts its argument to whatever
 * type the chosen branch expects, so an input of another type ends in a ClassCastException rather
 * than being ignored.
 */
public final class WebServerObserver implements SingleArgFunction {

    /**
     * The fragment whose views, view models and loading indicator every branch reads or changes.
     */
    public final WebServerFragment fragment;
    /**
     * Branch selector: values 0 to 5 pick the matching case, and any other value falls to the
     * default case, which expects a WebServerSettingsEditStatus.
     */
    public final int type;

    public WebServerObserver(WebServerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Dispatches on type. Types 2, 3 and 4 throw NoWhenBranchMatchedException for an ApiResult
     * that is neither DataResult nor Failure, while type 1 treats any non-DataResult as a plain
     * stop of loading.
     */
    @Override
    public final Object apply3(Object object1) {
        switch (type) {
            case 0: {
                // Type 0 ignores object1 entirely and only hides the loading indicator.
                this.fragment.hideLoading();
                return dp5.a;
            }

            case 1: {
                ApiResult result = (ApiResult) object1;
                WebServerFragment fragment = this.fragment;
                // Only a DataResult whose data is true counts as success. A false payload or any
                // other result just hides the loading indicator. Data of another type fails the
                // Boolean cast.
                if (result instanceof DataResult && (Boolean) ((DataResult) result).data) {
                    Boolean saveEnabled = (Boolean) fragment.getServerViewModel().saveEnabled.d();
                    // A null saveEnabled value is treated like false. Settings are therefore
                    // reloaded unless saving is currently enabled, and in that case only the
                    // loading indicator is hidden.
                    if (saveEnabled == null || !saveEnabled) {
                        // Loading is not hidden on this path; the branch leaves it up while the
                        // reload runs.
                        fragment.getServerViewModel().loadWebServerSettings();
                    } else {
                        fragment.hideLoading();
                    }
                } else {
                    fragment.hideLoading();
                }
                return dp5.a;
            }

            // Type 2: success reloads settings, and failure hides loading and may show a dialog,
            // depending on the error code.
            case 2: {
                ApiResult result = (ApiResult) object1;
                WebServerFragment fragment = this.fragment;
                // As in type 1, the loading indicator is not hidden here before the reload is
                // requested.
                if (result instanceof DataResult) {
                    fragment.getServerViewModel().loadWebServerSettings();
                } else {
                    if (!(result instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    fragment.hideLoading();
                    // The failure's type code is used both to filter the dialog below and as the
                    // code handed to the dialog helper.
                    int errorType = ((Failure) result).type;
                    // These two error types are not shown in a dialog
                    if (errorType != 50051 && errorType != 6009) {
                        // The dialog gets a WebServerFragmentAction2 built with selector 1, unlike
                        // the selector 2 used when loading fails in type 3.
                        AlertDialogFragment.showMessageWithDefaults(fragment, errorType, new WebServerFragmentAction2(fragment, 1), 2);
                    }
                }
                return dp5.a;
            }

            case 3: {
                ApiResult result = (ApiResult) object1;
                WebServerFragment fragment = this.fragment;
                // Hidden before branching, so the indicator goes away whether loading succeeded or
                // failed.
                fragment.hideLoading();
                if (result instanceof DataResult) {
                    WebServerSettings settings = (WebServerSettings) ((DataResult) result).data;
                    // 0 is View.VISIBLE, so the content area appears only once settings have
                    // arrived.
                    fragment.binding.contentLayout.setVisibility(0);
                    // Ports are shown as decimal text; for example, port 8080 becomes "8080" in
                    // the edit field.
                    String port = String.valueOf(settings.getPort());
                    String securedPort = String.valueOf(settings.getSecuredPort());
                    fragment.binding.portSwitch.setChecked(settings.getPortEnable());
                    fragment.binding.portEditText.setText(port);
                    fragment.binding.securedPortSwitch.setChecked(settings.getSecuredPortEnable());
                    fragment.binding.securedPortEditText.setText(securedPort);
                    fragment.binding.webCenterSwitch.setChecked(settings.getWebCenterEnable());
                    fragment.binding.ezConnectPortForwardSwitch.setChecked(settings.getEzConnectPortForwardEnable());
                    fragment.binding.personalWebsiteSwitch.setChecked(settings.getPersonalWebsiteEnable());
                    fragment.binding.phpCacheSwitch.setChecked(settings.getPhpCacheEnable());

                    // Each spinner block is skipped when the fragment has no activity or context.
                    // A detached fragment then only gets its switches and text fields updated.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // Names are copied in list order, so a spinner position maps straight back
                        // to the same index in apps, the list also handed to the listener.
                        List apps = fragment.getServerViewModel().getInstalledNonPhpApps();
                        // The initial capacity comes from the size of apps, with 10 passed as the
                        // fallback.
                        ArrayList<String> names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(apps, 10));
                        Iterator iterator = apps.iterator();
                        while (iterator.hasNext()) {
                            names.add(((App) iterator.next()).getName());
                        }
                        // All five spinners use the same item layout resource 2131493274 and the
                        // platform's simple dropdown item layout.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, 2131493274, names);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        fragment.binding.webServerSpinner.setAdapter(adapter);
                        // Each spinner passes its own number to WebServerSpinnerListener: 1 here,
                        // then 0, 3 and 2 for the PHP, website server and website PHP spinners.
                        fragment.binding.webServerSpinner.setOnItemSelectedListener(new WebServerSpinnerListener(fragment, apps, 1));
                        WebServerV2ViewModel serverViewModel = fragment.getServerViewModel();
                        WebServerInformation information = serverViewModel.webServerInformation;
                        Iterable appList;
                        App selected = null;
                        // Find the app whose package is the configured web server package
                        if (information != null && (appList = information.getAppList()) != null) {
                            // Scans the server's full app list and stops at the first app whose
                            // package name equals getWebServerPackage. If there is no match, or
                            // the information or its list is null, selected stays null and no
                            // selection is made.
                            Iterator appIterator = appList.iterator();
                            while (appIterator.hasNext()) {
                                App candidate = (App) appIterator.next();
                                WebServerInformation current = serverViewModel.webServerInformation;
                                if (Objects.equals(candidate.getPackageName(), current != null ? current.getWebServerPackage() : null)) {
                                    selected = candidate;
                                    break;
                                }
                            }
                        }
                        if (selected != null) {
                            // The position is the index of the matched app within apps, the list
                            // backing this adapter, not its index in the server's app list.
                            fragment.binding.webServerSpinner.setSelection(apps.indexOf(selected));
                        }
                    }

                    FragmentActivity tlsActivity = fragment.getActivity();
                    if (tlsActivity != null) {
                        // Maps a stored TLS key to the label shown. The lighttpd entry uses a
                        // localized string, and the version entries are literal text.
                        HashMap<String, String> tlsLabels = new HashMap<>();
                        String lighttpdLabel = fragment.getString(com.velveza.aimaster.adm.web.center.R.string.web_server_tls_lighttpd);
                        // This is the default key. It is kept when the server reports TLS as
                        // lighttpd, when no information is loaded, or when no version is reported.
                        String tlsKey = "lighttpd";
                        tlsLabels.put("lighttpd", lighttpdLabel);
                        tlsLabels.put("1.1", "TLS 1.1");
                        tlsLabels.put("1.2", "TLS 1.2");
                        tlsLabels.put("1.3", "TLS 1.3");
                        // HashMap values come out in hash order, not insertion order. The
                        // selection below looks the label up in this same list, so the displayed
                        // order and the selected position stay consistent.
                        Collection<String> values = tlsLabels.values();
                        List labels = IterableUtils.toList(values);
                        ArrayAdapter adapter = new ArrayAdapter<>(tlsActivity, 2131493274, labels);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        fragment.binding.tlsVersionSpinner.setAdapter(adapter);
                        // Built with 10 and the label map, whereas the cache size spinner's
                        // ItemSelectionListener is built with 8 and the option list.
                        fragment.binding.tlsVersionSpinner.setOnItemSelectedListener(new ItemSelectionListener(10, tlsLabels, fragment));
                        WebServerV2ViewModel serverViewModel = fragment.getServerViewModel();
                        WebServerInformation information = serverViewModel.webServerInformation;
                        // Example: with tlsAsLighttpd false and tlsVersion "1.2", the key becomes
                        // "1.2" and the spinner shows TLS 1.2. With a null tlsVersion the key
                        // stays "lighttpd".
                        if (information == null || !information.getTlsAsLighttpd()) {
                            WebServerInformation current = serverViewModel.webServerInformation;
                            if (current != null) {
                                String tlsVersion = current.getTlsVersion();
                                if (tlsVersion != null) {
                                    tlsKey = tlsVersion;
                                }
                            }
                        }
                        // A version string with no entry in the map gives a null label, and the
                        // spinner selection is left untouched.
                        String selectedLabel = tlsLabels.get(tlsKey);
                        if (selectedLabel != null) {
                            fragment.binding.tlsVersionSpinner.setSelection(labels.indexOf(selectedLabel));
                        }
                    }

                    FragmentActivity phpActivity = fragment.getActivity();
                    if (phpActivity != null) {
                        // Same pattern as the web server spinner, but it lists the installed PHP
                        // apps and matches against getPhpPackage.
                        List apps = fragment.getServerViewModel().getInstalledPhpApps();
                        ArrayList<String> names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(apps, 10));
                        Iterator iterator = apps.iterator();
                        while (iterator.hasNext()) {
                            names.add(((App) iterator.next()).getName());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(phpActivity, 2131493274, names);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        fragment.binding.phpSpinner.setAdapter(adapter);
                        fragment.binding.phpSpinner.setOnItemSelectedListener(new WebServerSpinnerListener(fragment, apps, 0));
                        WebServerV2ViewModel serverViewModel = fragment.getServerViewModel();
                        WebServerInformation information = serverViewModel.webServerInformation;
                        Iterable appList;
                        App selected = null;
                        if (information != null && (appList = information.getAppList()) != null) {
                            Iterator appIterator = appList.iterator();
                            while (appIterator.hasNext()) {
                                App candidate = (App) appIterator.next();
                                WebServerInformation current = serverViewModel.webServerInformation;
                                if (Objects.equals(candidate.getPackageName(), current != null ? current.getPhpPackage() : null)) {
                                    selected = candidate;
                                    break;
                                }
                            }
                        }
                        if (selected != null) {
                            fragment.binding.phpSpinner.setSelection(apps.indexOf(selected));
                        }
                    }

                    Context context = fragment.getContext();
                    if (context != null) {
                        // Options 0 to 2 always exist. A fourth option, 3, is added only when
                        // ProcessUtils.isCurrentUser passes for the login session helper and the
                        // given string.
                        ArrayList sizeOptions = ListFactory.arrayListOf(new Integer[]{0, 1, 2});
                        if (ProcessUtils.isCurrentUser(LoginSession.reviveHelper, "5.0.0.REO1")) {
                            sizeOptions.add(Integer.valueOf(3));
                        }
                        ArrayList<Object> sizeLabels = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sizeOptions, 10));
                        int size = sizeOptions.size();
                        int index = 0;
                        while (index < size) {
                            Object option = sizeOptions.get(index);
                            index++;
                            // Each option number is turned into its display label in order, so
                            // label positions equal option positions.
                            sizeLabels.add(PortTypeFormatter.format(context, ((Number) option).intValue()));
                        }
                        ArrayAdapter<Object> adapter = new ArrayAdapter<>(context, 2131493274, sizeLabels);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        fragment.binding.phpCacheSizeSpinner.setAdapter(adapter);
                        // The listener gets the same sizeOptions list that built the labels, so a
                        // chosen position refers to the matching option.
                        fragment.binding.phpCacheSizeSpinner.setOnItemSelectedListener(new ItemSelectionListener(8, fragment, sizeOptions));
                        WebServerInformation information = fragment.getServerViewModel().webServerInformation;
                        int phpCacheSize;
                        // Without server information the size defaults to 32, which maps to the
                        // first option.
                        if (information != null) {
                            phpCacheSize = information.getPhpCacheSize();
                        } else {
                            phpCacheSize = 32;
                        }
                        // Maps the PHP cache size to its option in the spinner
                        int cacheSizeIndex;
                        // Example: 128 gives index 2. Any size other than 32, 64 or 128, for
                        // instance 256, gives index 3.
                        switch (phpCacheSize) {
                            case 32:
                                cacheSizeIndex = 0;
                                break;
                            case 64:
                                cacheSizeIndex = 1;
                                break;
                            case 128:
                                cacheSizeIndex = 2;
                                break;
                            default:
                                cacheSizeIndex = 3;
                                break;
                        }
                        WebServerSettings editedSettings = fragment.getServerViewModel().editedSettings;
                        // The text field shows the edited settings' size, falling back to 32 when
                        // editedSettings is null. The spinner instead follows the server
                        // information, so the two can show different sources.
                        String cacheSizeText = String.valueOf(editedSettings != null ? editedSettings.getPhpCacheSize() : 32);
                        fragment.binding.phpCacheSizeEditText.setText(cacheSizeText);
                        // indexOf boxes the int and compares by value. Option values equal their
                        // positions, so 64 gives index 1 and then position 1. For index 3 when
                        // option 3 was not added, the result is -1 and the selection is skipped.
                        int position = sizeOptions.indexOf(cacheSizeIndex);
                        if (position >= 0) {
                            fragment.binding.phpCacheSizeSpinner.setSelection(position);
                        }
                    }

                    Context websiteContext = fragment.getContext();
                    if (websiteContext != null) {
                        // The website server spinner lists non-PHP apps, matches
                        // getWebsiteServerPackage and gives its listener 3.
                        List apps = fragment.getServerViewModel().getInstalledNonPhpApps();
                        ArrayList<String> names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(apps, 10));
                        Iterator iterator = apps.iterator();
                        while (iterator.hasNext()) {
                            names.add(((App) iterator.next()).getName());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(websiteContext, 2131493274, names);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        fragment.binding.websiteServerSpinner.setAdapter(adapter);
                        fragment.binding.websiteServerSpinner.setOnItemSelectedListener(new WebServerSpinnerListener(fragment, apps, 3));
                        WebServerV2ViewModel serverViewModel = fragment.getServerViewModel();
                        WebServerInformation information = serverViewModel.webServerInformation;
                        Iterable appList;
                        App selected = null;
                        if (information != null && (appList = information.getAppList()) != null) {
                            Iterator appIterator = appList.iterator();
                            while (appIterator.hasNext()) {
                                App candidate = (App) appIterator.next();
                                WebServerInformation current = serverViewModel.webServerInformation;
                                if (Objects.equals(candidate.getPackageName(), current != null ? current.getWebsiteServerPackage() : null)) {
                                    selected = candidate;
                                    break;
                                }
                            }
                        }
                        if (selected != null) {
                            fragment.binding.websiteServerSpinner.setSelection(apps.indexOf(selected));
                        }
                    }

                    Context websitePhpContext = fragment.getContext();
                    if (websitePhpContext != null) {
                        // The website PHP spinner lists PHP apps, matches getWebsitePhpPackage and
                        // gives its listener 2.
                        List apps = fragment.getServerViewModel().getInstalledPhpApps();
                        ArrayList<String> names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(apps, 10));
                        Iterator iterator = apps.iterator();
                        while (iterator.hasNext()) {
                            names.add(((App) iterator.next()).getName());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(websitePhpContext, 2131493274, names);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        fragment.binding.websitePhpSpinner.setAdapter(adapter);
                        fragment.binding.websitePhpSpinner.setOnItemSelectedListener(new WebServerSpinnerListener(fragment, apps, 2));
                        WebServerV2ViewModel serverViewModel = fragment.getServerViewModel();
                        WebServerInformation information = serverViewModel.webServerInformation;
                        Iterable appList;
                        App selected = null;
                        if (information != null && (appList = information.getAppList()) != null) {
                            Iterator appIterator = appList.iterator();
                            while (appIterator.hasNext()) {
                                App candidate = (App) appIterator.next();
                                WebServerInformation current = serverViewModel.webServerInformation;
                                if (Objects.equals(candidate.getPackageName(), current != null ? current.getWebsitePhpPackage() : null)) {
                                    selected = candidate;
                                    break;
                                }
                            }
                        }
                        if (selected != null) {
                            fragment.binding.websitePhpSpinner.setSelection(apps.indexOf(selected));
                        }
                    }
                } else {
                    // Any ApiResult other than DataResult or Failure is unexpected here and
                    // throws.
                    if (!(result instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Unlike type 2, every failure code is shown here; the action is built with
                    // selector 2.
                    AlertDialogFragment.showMessageWithDefaults(fragment, ((Failure) result).type, new WebServerFragmentAction2(fragment, 2), 2);
                }
                return dp5.a;
            }

            case 4: {
                ApiResult result = (ApiResult) object1;
                WebServerFragment fragment = this.fragment;
                if (result instanceof DataResult) {
                    // Success triggers a settings reload, as in type 2, while loading is left up.
                    fragment.getServerViewModel().loadWebServerSettings();
                } else {
                    if (!(result instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    fragment.hideLoading();
                    // Every failure is shown here, with no action and 6 as the last argument,
                    // unlike the filtered dialog in type 2.
                    AlertDialogFragment.showMessageWithDefaults(fragment, ((Failure) result).type, null, 6);
                }
                return dp5.a;
            }

            case 5: {
                Boolean editing = (Boolean) object1;
                WebServerFragment fragment = this.fragment;
                WebCenterViewModel centerViewModel = (WebCenterViewModel) fragment.centerViewModel.getValue();
                // Throws NullPointerException on a null input before the value is passed to the
                // center view model and unboxed below.
                Objects.requireNonNull(editing);
                ((pb3) centerViewModel.fourthStateLazy.getValue()).h(editing);
                boolean visible = editing;
                Context context = fragment.getContext();
                // Without a context no animation can be loaded, so the bar's visibility is left
                // unchanged, although the center view model has already been given the new value.
                if (context != null) {
                    // Slides the edit bar in or out when its visibility changes
                    if (visible) {
                        // Animates only on a real change: the bar fades in from any non-visible
                        // state and ends as VISIBLE (0).
                        if (((ConstraintLayout) fragment.binding.editActionBar.layout).getVisibility() != 0) {
                            ((ConstraintLayout) fragment.binding.editActionBar.layout)
                                    .setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
                            ((ConstraintLayout) fragment.binding.editActionBar.layout).setVisibility(0);
                        }
                    } else {
                        // Fades out only when the bar is currently VISIBLE, and it ends as
                        // INVISIBLE (4), which keeps the bar's space in the layout.
                        if (((ConstraintLayout) fragment.binding.editActionBar.layout).getVisibility() == 0) {
                            ((ConstraintLayout) fragment.binding.editActionBar.layout)
                                    .setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
                            ((ConstraintLayout) fragment.binding.editActionBar.layout).setVisibility(4);
                        }
                    }
                }
                return dp5.a;
            }

            default: {
                WebServerSettingsEditStatus status = (WebServerSettingsEditStatus) object1;
                // Save is enabled only when the whole status passes. The three field checks below
                // only set or clear error text.
                boolean pass = status.isPass();
                WebServerFragment fragment = this.fragment;
                Context context = fragment.getContext();
                if (context != null) {
                    // Two color resources distinguish a passing status from a failing one. Without
                    // a context the color is skipped, but the enabled state is still set.
                    int color = pass ? context.getColor(2131099797) : context.getColor(2131099796);
                    ((TextView) fragment.binding.editActionBar.saveButton).setTextColor(color);
                }
                ((TextView) fragment.binding.editActionBar.saveButton).setEnabled(pass);

                PortStatus portStatus = status.getPortStatus();
                // A passing port clears the error. Any other status turns on error display and
                // picks a message by its subtype.
                if (portStatus instanceof PortPass) {
                    fragment.binding.portInputLayout.setErrorEnabled(false);
                } else {
                    fragment.binding.portInputLayout.setErrorEnabled(true);
                    TextInputLayout textInputLayout = fragment.binding.portInputLayout;
                    String message;
                    if (portStatus instanceof PortEmptyError) {
                        message = fragment.getString(com.velveza.aimaster.adm.web.center.R.string.velveza_field_empty_msg);
                    } else if (portStatus instanceof PortOutOfRangeError) {
                        // An out-of-range status fills the message with that status's own minimum
                        // and maximum.
                        message = fragment.getString(com.velveza.aimaster.adm.web.center.R.string.velveza_port_not_within_valid_range_msg, ((PortOutOfRangeError) portStatus).getMinimum(), ((PortOutOfRangeError) portStatus).getMaximum());
                    } else {
                        // Unknown PortStatus subtypes throw NoWhenBranchMatchedException instead
                        // of leaving an old message in place.
                        if (!(portStatus instanceof PortDuplicatedError)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        message = fragment.getString(com.velveza.aimaster.adm.web.center.R.string.velveza_port_duplicate_msg);
                    }
                    textInputLayout.setError(message);
                }

                // The secured port follows the same rules and messages as the plain port, checked
                // independently.
                PortStatus securedPortStatus = status.getSecuredPortStatus();
                if (securedPortStatus instanceof PortPass) {
                    fragment.binding.securedPortInputLayout.setErrorEnabled(false);
                } else {
                    fragment.binding.securedPortInputLayout.setErrorEnabled(true);
                    TextInputLayout textInputLayout = fragment.binding.securedPortInputLayout;
                    String message;
                    if (securedPortStatus instanceof PortEmptyError) {
                        message = fragment.getString(com.velveza.aimaster.adm.web.center.R.string.velveza_field_empty_msg);
                    } else if (securedPortStatus instanceof PortOutOfRangeError) {
                        message = fragment.getString(com.velveza.aimaster.adm.web.center.R.string.velveza_port_not_within_valid_range_msg, ((PortOutOfRangeError) securedPortStatus).getMinimum(), ((PortOutOfRangeError) securedPortStatus).getMaximum());
                    } else {
                        if (!(securedPortStatus instanceof PortDuplicatedError)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        message = fragment.getString(com.velveza.aimaster.adm.web.center.R.string.velveza_port_duplicate_msg);
                    }
                    textInputLayout.setError(message);
                }

                CacheSizeStatus cacheSizeStatus = status.getCacheSizeStatus();
                // The cache size check has only an empty case and an out-of-range case; it has no
                // duplicate case.
                if (cacheSizeStatus instanceof CacheSizePass) {
                    fragment.binding.phpCacheSizeInputLayout.setErrorEnabled(false);
                } else {
                    fragment.binding.phpCacheSizeInputLayout.setErrorEnabled(true);
                    TextInputLayout textInputLayout = fragment.binding.phpCacheSizeInputLayout;
                    String message;
                    if (cacheSizeStatus instanceof CacheEmptyError) {
                        message = fragment.getString(com.velveza.aimaster.adm.web.center.R.string.velveza_field_empty_msg);
                    } else {
                        if (!(cacheSizeStatus instanceof CacheSizeOutOfRangeError)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // An out-of-range cache size reuses the port range message, filled with
                        // the cache status's own bounds.
                        message = fragment.getString(com.velveza.aimaster.adm.web.center.R.string.velveza_port_not_within_valid_range_msg, ((CacheSizeOutOfRangeError) cacheSizeStatus).getMinimum(), ((CacheSizeOutOfRangeError) cacheSizeStatus).getMaximum());
                    }
                    textInputLayout.setError(message);
                }
                // Returns the same dp5.a value as every other branch.
                return dp5.a;
            }
        }
    }
}
