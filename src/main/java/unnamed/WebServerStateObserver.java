/*
 * Reacts to results and flags delivered to a web server settings screen, choosing one of several
 * handlers by a fixed index given at construction. Result handlers either ask the fragment's view
 * model to reload the settings or close the progress dialog and show an error dialog, so a
 * successful command is followed by a fresh load. When a load succeeds, the settings are copied
 * into the switches and text inputs, and each app, TLS and cache spinner is filled, wired to a
 * selection listener and set to its current value. The last handler shows or hides a zoom overlay
 * with a fade animation. All handlers read and write the fragment's binding and view model, which
 * must already exist.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.web.center.data.App;
import com.velveza.aimaster.adm.web.center.data.WebServerInformation;
import com.velveza.aimaster.adm.web.center.data.WebServerSettings;
import com.velveza.aimaster.adm.web.center.viewmodel.WebCenterViewModel;
import com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment;
import com.velveza.aimaster.adm.web.center.web.server.v1.viewmodel.WebServerV1ViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Used as a one-argument callback; the fragment and index are final, so one instance always runs
 * the same handler for the same fragment.
 */
public final class WebServerStateObserver implements Function1 {
    /**
     * Every handler reads this fragment's binding, view model, activity and context when it runs,
     * not when the observer is built.
     */
    public final WebServerFragment fragment;
    /**
     * Values 0 to 4 pick the matching case below; any other value falls to the default case, which
     * expects a Boolean argument.
     */
    public final int index;

    /**
     * Nothing is checked here, so an index with no case of its own only fails later if the
     * argument is not a Boolean.
     */
    public WebServerStateObserver(WebServerFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    // Several fragment callbacks share this class; index selects which one runs.
    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        WebServerFragment webServerFragment = this.fragment;
        // Every branch that returns gives back this Unit value; the return value itself carries no
        // result.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Only closes the progress dialog and ignores the argument.
            case 0:
                webServerFragment.dismissProgressDialog();
                return unit;
            case 1:
                // A successful result whose data is true leads to a reload, unless saving is
                // currently enabled. A failure, a false value, or enabled saving all end with the
                // dialog closed.
                ApiResult apiResult = (ApiResult) obj;
                if (apiResult instanceof DataResult && ((Boolean) ((DataResult) apiResult).data).booleanValue()) {
                    // A null value from saveEnabled counts as not enabled, so a reload still
                    // happens. The progress dialog stays open here because the reload's own
                    // handler closes it later.
                    Boolean bool = (Boolean) webServerFragment.getServerViewModel().saveEnabled.getValue();
                    if (bool == null || !bool.booleanValue()) {
                        webServerFragment.getServerViewModel().loadWebServerSettings();
                        return unit;
                    }
                }
                webServerFragment.dismissProgressDialog();
                return unit;
            case 2:
                // Success triggers a settings reload and leaves the progress dialog open for that
                // load; failure closes the dialog at once.
                ApiResult commandResult = (ApiResult) obj;
                if (commandResult instanceof DataResult) {
                    webServerFragment.getServerViewModel().loadWebServerSettings();
                } else {
                    // ApiResult is expected to be either DataResult or Failure; any other subtype
                    // throws instead of being ignored.
                    if (!(commandResult instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    webServerFragment.dismissProgressDialog();
                    int errorCode = ((Failure) commandResult).errorCode;
                    // Failures with code 50051 or 6009 close the dialog and return quietly; every
                    // other code shows an error dialog.
                    if (errorCode != 50051 && errorCode != 6009) {
                        GooglePlayErrorHelper errorHelper = GooglePlayErrorHelper.INSTANCE;
                        // The action built with index 1 is handed to the error dialog together
                        // with the flag value 4.
                        GooglePlayErrorHelper.showErrorDialog(webServerFragment.getActivity(), errorCode, new WebServerFragmentAction(webServerFragment, 1), 4);
                        return unit;
                    }
                }
                return unit;
            case 3:
                // The progress dialog is closed first, on success and failure alike, so it never
                // stays open after a settings load ends.
                ApiResult settingsResult = (ApiResult) obj;
                webServerFragment.dismissProgressDialog();
                if (settingsResult instanceof DataResult) {
                    WebServerSettings webServerSettings = (WebServerSettings) ((DataResult) settingsResult).data;
                    FragmentWebServerBinding scrollViewBinding = webServerFragment.binding;
                    // The binding is a late-initialized property named mBinding; this helper
                    // throws when it is unset, so the following throw is never reached. The same
                    // guard comes before each use of the binding below.
                    if (scrollViewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ScrollView) scrollViewBinding.scrollView).setVisibility(0);
                    // Ports are shown as plain decimal text; for example, a port of 8080 becomes
                    // "8080" in its input.
                    final String portText = String.valueOf(webServerSettings.getPort());
                    final String securedPortText = String.valueOf(webServerSettings.getSecuredPort());
                    FragmentWebServerBinding portSwitchBinding = webServerFragment.binding;
                    if (portSwitchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) portSwitchBinding.portSwitch).setChecked(webServerSettings.getPortEnable());
                    FragmentWebServerBinding portInputBinding = webServerFragment.binding;
                    if (portInputBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextInputEditText) portInputBinding.portInput).setText(portText);
                    FragmentWebServerBinding securedPortSwitchBinding = webServerFragment.binding;
                    if (securedPortSwitchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) securedPortSwitchBinding.securedPortSwitch).setChecked(webServerSettings.getSecuredPortEnable());
                    FragmentWebServerBinding securedPortInputBinding = webServerFragment.binding;
                    if (securedPortInputBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextInputEditText) securedPortInputBinding.securedPortInput).setText(securedPortText);
                    FragmentWebServerBinding ezConnectBinding = webServerFragment.binding;
                    if (ezConnectBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) ezConnectBinding.ezConnectSwitch).setChecked(webServerSettings.getEzConnectPortForwardEnable());
                    FragmentWebServerBinding personalWebsiteBinding = webServerFragment.binding;
                    if (personalWebsiteBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) personalWebsiteBinding.personalWebsiteSwitch).setChecked(webServerSettings.getPersonalWebsiteEnable());
                    FragmentWebServerBinding phpCacheSwitchBinding = webServerFragment.binding;
                    if (phpCacheSwitchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) phpCacheSwitchBinding.phpCacheSwitch).setChecked(webServerSettings.getPhpCacheEnable());
                    // Spinner adapters need a context; with no attached activity this whole web
                    // server app block is skipped, and the switches set above still keep their
                    // values.
                    FragmentActivity activity = webServerFragment.getActivity();
                    if (activity != null) {
                        final List<App> installedNonPhpApps = webServerFragment.getServerViewModel().getInstalledNonPhpApps();
                        // The capacity is the app list's size, or 10 if the source is not a
                        // Collection. The names keep the same order as installedNonPhpApps, so
                        // spinner positions match list indexes.
                        ArrayList serverApps = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(installedNonPhpApps, 10));
                        for (App app : installedNonPhpApps) {
                            serverApps.add(app.getName());
                        }
                        // The numeric id is the layout used for each closed spinner row, and the
                        // platform layout set next is used for the open dropdown rows.
                        ArrayAdapter webServerAdapter = new ArrayAdapter(activity, 2131493274, serverApps);
                        webServerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        FragmentWebServerBinding webServerAdapterBinding = webServerFragment.binding;
                        if (webServerAdapterBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Spinner) webServerAdapterBinding.webServerAppSpinner).setAdapter(webServerAdapter);
                        FragmentWebServerBinding webServerListenerBinding = webServerFragment.binding;
                        if (webServerListenerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Spinner) webServerListenerBinding.webServerAppSpinner).setOnItemSelectedListener(new AppSelectionListener(webServerFragment, installedNonPhpApps, 1));
                        WebServerV1ViewModel serverViewModel = webServerFragment.getServerViewModel();
                        WebServerInformation webServerInformation = serverViewModel.webServerInformation;
                        App webServerApp = null;
                        // The search looks through the information's full app list for the first
                        // App whose package name equals the configured web server package.
                        // areEqual treats two nulls as equal, and a null list leaves webServerApp
                        // null.
                        Iterable appList = webServerInformation != null ? webServerInformation.getAppList() : null;
                        if (appList != null) {
                            Iterator it = appList.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    Object next = it.next();
                                    // webServerInformation is read again on each pass instead of
                                    // reusing the value captured above; a null value here compares
                                    // against a null package.
                                    WebServerInformation currentInformation = serverViewModel.webServerInformation;
                                    if (Intrinsics.areEqual(((App) next).getPackageName(), currentInformation != null ? currentInformation.getWebServerPackage() : null)) {
                                        webServerApp = (App) next;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        // With no match the spinner keeps its default position, which is the first
                        // item of a non-empty adapter.
                        if (webServerApp != null) {
                            FragmentWebServerBinding webServerSelectionBinding = webServerFragment.binding;
                            if (webServerSelectionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Spinner) webServerSelectionBinding.webServerAppSpinner).setSelection(installedNonPhpApps.indexOf(webServerApp));
                        }
                    }
                    FragmentActivity tlsActivity = webServerFragment.getActivity();
                    if (tlsActivity != null) {
                        // Keys are the values stored for the TLS setting and values are the labels
                        // shown. tlsKey starts as "lighttpd" and is kept unless a configured
                        // version replaces it.
                        HashMap<String, String> tlsVersions = new HashMap<>();
                        String lighttpdName = webServerFragment.getString(2131888837);
                        String tlsKey = "lighttpd";
                        tlsVersions.put("lighttpd", lighttpdName);
                        tlsVersions.put("1.1", "TLS 1.1");
                        tlsVersions.put("1.2", "TLS 1.2");
                        tlsVersions.put("1.3", "TLS 1.3");
                        Collection<String> versionNames = tlsVersions.values();
                        Intrinsics.checkNotNullExpressionValue(versionNames, "<get-values>(...)");
                        // A HashMap returns its values in hash order, not insertion order, so the
                        // spinner order is not fixed by the puts above. That is why selection
                        // later looks up a label with indexOf instead of using a fixed position.
                        List tlsNames = CollectionsKt___CollectionsKt.toList(versionNames);
                        ArrayAdapter tlsAdapter = new ArrayAdapter(tlsActivity, 2131493274, tlsNames);
                        tlsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        FragmentWebServerBinding tlsAdapterBinding = webServerFragment.binding;
                        if (tlsAdapterBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Spinner) tlsAdapterBinding.tlsSpinner).setAdapter(tlsAdapter);
                        FragmentWebServerBinding tlsListenerBinding = webServerFragment.binding;
                        if (tlsListenerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Spinner) tlsListenerBinding.tlsSpinner).setOnItemSelectedListener(new ItemSelectionListener(11, tlsVersions, webServerFragment));
                        WebServerV1ViewModel tlsViewModel = webServerFragment.getServerViewModel();
                        WebServerInformation tlsInformation = tlsViewModel.webServerInformation;
                        // Use the configured TLS version unless TLS follows lighttpd.
                        if (tlsInformation == null || !tlsInformation.getTlsAsLighttpd()) {
                            WebServerInformation currentInformation = tlsViewModel.webServerInformation;
                            if (currentInformation != null) {
                                String tlsVersion = currentInformation.getTlsVersion();
                                if (tlsVersion != null) {
                                    tlsKey = tlsVersion;
                                }
                            }
                        }
                        // Example: a configured version "1.2" maps to "TLS 1.2", and the spinner
                        // selects wherever that label sits in tlsNames. A key missing from the map
                        // gives null, and no selection is made.
                        String versionName = tlsVersions.get(tlsKey);
                        if (versionName != null) {
                            FragmentWebServerBinding tlsSelectionBinding = webServerFragment.binding;
                            if (tlsSelectionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Spinner) tlsSelectionBinding.tlsSpinner).setSelection(tlsNames.indexOf(versionName));
                        }
                    }
                    FragmentActivity phpActivity = webServerFragment.getActivity();
                    if (phpActivity != null) {
                        // Same steps as the web server spinner, but built from the installed PHP
                        // apps, matched against the configured PHP package, and wired with
                        // listener index 0.
                        final List<App> installedPhpApps = webServerFragment.getServerViewModel().getInstalledPhpApps();
                        ArrayList phpApps = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(installedPhpApps, 10));
                        for (App app : installedPhpApps) {
                            phpApps.add(app.getName());
                        }
                        ArrayAdapter phpAdapter = new ArrayAdapter(phpActivity, 2131493274, phpApps);
                        phpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        FragmentWebServerBinding phpAdapterBinding = webServerFragment.binding;
                        if (phpAdapterBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Spinner) phpAdapterBinding.phpAppSpinner).setAdapter(phpAdapter);
                        FragmentWebServerBinding phpListenerBinding = webServerFragment.binding;
                        if (phpListenerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Spinner) phpListenerBinding.phpAppSpinner).setOnItemSelectedListener(new AppSelectionListener(webServerFragment, installedPhpApps, 0));
                        WebServerV1ViewModel phpViewModel = webServerFragment.getServerViewModel();
                        WebServerInformation phpInformation = phpViewModel.webServerInformation;
                        App phpApp = null;
                        Iterable appList = phpInformation != null ? phpInformation.getAppList() : null;
                        // Same first-match search as above, comparing each package name with
                        // getPhpPackage.
                        if (appList != null) {
                            Iterator it = appList.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    Object next = it.next();
                                    WebServerInformation currentInformation = phpViewModel.webServerInformation;
                                    if (Intrinsics.areEqual(((App) next).getPackageName(), currentInformation != null ? currentInformation.getPhpPackage() : null)) {
                                        phpApp = (App) next;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        if (phpApp != null) {
                            FragmentWebServerBinding phpSelectionBinding = webServerFragment.binding;
                            if (phpSelectionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Spinner) phpSelectionBinding.phpAppSpinner).setSelection(installedPhpApps.indexOf(phpApp));
                        }
                    }
                    Context context = webServerFragment.getContext();
                    // The login session's helper is read once here and used again by the version
                    // check that guards the website spinners below.
                    AdmHelper admHelper = LoginSession.instance;
                    if (context != null) {
                        // Options 0, 1 and 2 are always offered; option 3 is added only when the
                        // check against the version string passes, so this list has either three
                        // or four entries.
                        ArrayList portTypes = CollectionsKt__CollectionsKt.arrayListOf(new Integer[]{0, 1, 2});
                        if (ProcessUtils.isCurrentUser(admHelper, "5.0.0.REO1")) {
                            portTypes.add(3);
                        }
                        ArrayList serverPortTypes = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(portTypes, 10));
                        for (Object portType : portTypes) {
                            // Each option number is turned into a display label; labels keep the
                            // order of portTypes, so spinner position n shows portTypes[n].
                            serverPortTypes.add(PhpCacheSizes.getLabel(context, ((Number) portType).intValue()));
                        }
                        ArrayAdapter cacheSizeAdapter = new ArrayAdapter(context, 2131493274, serverPortTypes);
                        cacheSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        FragmentWebServerBinding cacheAdapterBinding = webServerFragment.binding;
                        if (cacheAdapterBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Spinner) cacheAdapterBinding.phpCacheSpinner).setAdapter(cacheSizeAdapter);
                        FragmentWebServerBinding cacheListenerBinding = webServerFragment.binding;
                        if (cacheListenerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Spinner) cacheListenerBinding.phpCacheSpinner).setOnItemSelectedListener(new ItemSelectionListener(9, webServerFragment, portTypes));
                        WebServerInformation cacheInformation = webServerFragment.getServerViewModel().webServerInformation;
                        // With no server information the size defaults to 32, which maps to
                        // position 0.
                        int phpCacheSize = cacheInformation != null ? cacheInformation.getPhpCacheSize() : 32;
                        // Sizes 32, 64 and 128 select positions 0 to 2; any other size selects position 3.
                        int selectedCacheIndex = phpCacheSize != 32 ? phpCacheSize != 64 ? phpCacheSize != 128 ? 3 : 2 : 1 : 0;
                        WebServerSettings editedSettings = webServerFragment.getServerViewModel().editedSettings;
                        // The text field is filled from the edited settings rather than from the
                        // server information used for the spinner, with 32 when no edited settings
                        // exist. For example, a stored size of 256 gives "256".
                        String phpCacheSizeText = String.valueOf(editedSettings != null ? Integer.valueOf(editedSettings.getPhpCacheSize()) : 32);
                        FragmentWebServerBinding cacheSizeBinding = webServerFragment.binding;
                        if (cacheSizeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((TextInputEditText) cacheSizeBinding.phpCacheSizeInput).setText(phpCacheSizeText);
                        // Example: a size of 64 gives option 1, found at index 1. A size of 256
                        // gives option 3, which is absent from the three-entry list, so indexOf is
                        // -1 and the spinner keeps its default position.
                        int indexOf = portTypes.indexOf(selectedCacheIndex);
                        if (indexOf >= 0) {
                            FragmentWebServerBinding cacheSelectionBinding = webServerFragment.binding;
                            if (cacheSelectionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Spinner) cacheSelectionBinding.phpCacheSpinner).setSelection(indexOf);
                        }
                    }
                    // The two website spinners are set up only when the same version check that
                    // adds option 3 passes; otherwise they are left untouched.
                    if (ProcessUtils.isCurrentUser(admHelper, "5.0.0.REO1")) {
                        Context websiteServerContext = webServerFragment.getContext();
                        if (websiteServerContext != null) {
                            // Uses the same non-PHP app list as the web server spinner, but wires
                            // listener index 3 and matches against the website server package.
                            final List<App> websiteServerApps = webServerFragment.getServerViewModel().getInstalledNonPhpApps();
                            ArrayList websiteServerNames = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(websiteServerApps, 10));
                            for (App app : websiteServerApps) {
                                websiteServerNames.add(app.getName());
                            }
                            ArrayAdapter websiteServerAdapter = new ArrayAdapter(websiteServerContext, 2131493274, websiteServerNames);
                            websiteServerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            FragmentWebServerBinding websiteServerAdapterBinding = webServerFragment.binding;
                            if (websiteServerAdapterBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Spinner) websiteServerAdapterBinding.websiteServerAppSpinner).setAdapter(websiteServerAdapter);
                            FragmentWebServerBinding websiteServerListenerBinding = webServerFragment.binding;
                            if (websiteServerListenerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Spinner) websiteServerListenerBinding.websiteServerAppSpinner).setOnItemSelectedListener(new AppSelectionListener(webServerFragment, websiteServerApps, 3));
                            WebServerV1ViewModel websiteServerViewModel = webServerFragment.getServerViewModel();
                            WebServerInformation websiteServerInformation = websiteServerViewModel.webServerInformation;
                            App websiteServerApp = null;
                            Iterable appList = websiteServerInformation != null ? websiteServerInformation.getAppList() : null;
                            // Same first-match search, comparing each package name with
                            // getWebsiteServerPackage.
                            if (appList != null) {
                                Iterator it = appList.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        Object next = it.next();
                                        WebServerInformation currentInformation = websiteServerViewModel.webServerInformation;
                                        if (Intrinsics.areEqual(((App) next).getPackageName(), currentInformation != null ? currentInformation.getWebsiteServerPackage() : null)) {
                                            websiteServerApp = (App) next;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                            if (websiteServerApp != null) {
                                FragmentWebServerBinding websiteServerSelectionBinding = webServerFragment.binding;
                                if (websiteServerSelectionBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ((Spinner) websiteServerSelectionBinding.websiteServerAppSpinner).setSelection(websiteServerApps.indexOf(websiteServerApp));
                            }
                        }
                        Context websitePhpContext = webServerFragment.getContext();
                        if (websitePhpContext != null) {
                            // Uses the installed PHP apps with listener index 2 and matches
                            // against the website PHP package.
                            final List<App> websitePhpApps = webServerFragment.getServerViewModel().getInstalledPhpApps();
                            ArrayList websitePhpNames = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(websitePhpApps, 10));
                            for (App app : websitePhpApps) {
                                websitePhpNames.add(app.getName());
                            }
                            ArrayAdapter websitePhpAdapter = new ArrayAdapter(websitePhpContext, 2131493274, websitePhpNames);
                            websitePhpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            FragmentWebServerBinding websitePhpAdapterBinding = webServerFragment.binding;
                            if (websitePhpAdapterBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Spinner) websitePhpAdapterBinding.websitePhpAppSpinner).setAdapter(websitePhpAdapter);
                            FragmentWebServerBinding websitePhpListenerBinding = webServerFragment.binding;
                            if (websitePhpListenerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Spinner) websitePhpListenerBinding.websitePhpAppSpinner).setOnItemSelectedListener(new AppSelectionListener(webServerFragment, websitePhpApps, 2));
                            WebServerV1ViewModel websitePhpViewModel = webServerFragment.getServerViewModel();
                            WebServerInformation websitePhpInformation = websitePhpViewModel.webServerInformation;
                            App websitePhpApp = null;
                            Iterable appList = websitePhpInformation != null ? websitePhpInformation.getAppList() : null;
                            // Same first-match search, comparing each package name with
                            // getWebsitePhpPackage.
                            if (appList != null) {
                                Iterator it = appList.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        Object next = it.next();
                                        WebServerInformation currentInformation = websitePhpViewModel.webServerInformation;
                                        if (Intrinsics.areEqual(((App) next).getPackageName(), currentInformation != null ? currentInformation.getWebsitePhpPackage() : null)) {
                                            websitePhpApp = (App) next;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                            // With no matching app the website PHP spinner keeps its default
                            // position.
                            if (websitePhpApp != null) {
                                FragmentWebServerBinding websitePhpSelectionBinding = webServerFragment.binding;
                                if (websitePhpSelectionBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ((Spinner) websitePhpSelectionBinding.websitePhpAppSpinner).setSelection(websitePhpApps.indexOf(websitePhpApp));
                            }
                        }
                    }
                } else {
                    // A failed load leaves the form's visibility unchanged and shows an error
                    // dialog; the action built with index 0 is passed along with the flag value 4.
                    if (!(settingsResult instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    GooglePlayErrorHelper errorHelper = GooglePlayErrorHelper.INSTANCE;
                    GooglePlayErrorHelper.showErrorDialog(webServerFragment.getActivity(), ((Failure) settingsResult).errorCode, new WebServerFragmentAction(webServerFragment, 0), 4);
                }
                return unit;
            case 4:
                // Success reloads the settings and leaves the progress dialog for that load's
                // handler to close. Failure closes the dialog and shows an error for any code.
                ApiResult actionResult = (ApiResult) obj;
                if (actionResult instanceof DataResult) {
                    webServerFragment.getServerViewModel().loadWebServerSettings();
                } else {
                    if (!(actionResult instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    webServerFragment.dismissProgressDialog();
                    GooglePlayErrorHelper errorHelper = GooglePlayErrorHelper.INSTANCE;
                    // Unlike the other error paths, no follow-up action is passed here, and the
                    // flag value is 12 instead of 4.
                    GooglePlayErrorHelper.showErrorDialog(webServerFragment.getActivity(), ((Failure) actionResult).errorCode, null, 12);
                    return unit;
                }
                return unit;
            default:
                // The argument must be a non-null Boolean; the cast fails on other types, and the
                // null check below throws on null.
                Boolean shown = (Boolean) obj;
                Context viewContext = webServerFragment.getContext();
                // Without a context the flag is not forwarded and the overlay is not changed.
                if (viewContext != null) {
                    WebCenterViewModel centerViewModel = (WebCenterViewModel) webServerFragment.centerViewModel.getValue();
                    Intrinsics.checkNotNull(shown);
                    ((AnyThreadLiveData) centerViewModel.fourthStateLazy.getValue()).handle(shown);
                    if (shown.booleanValue()) {
                        FragmentWebServerBinding shownCheckBinding = webServerFragment.binding;
                        if (shownCheckBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // Visibility 0 is View.VISIBLE; the fade-in runs only when the overlay is
                        // not already visible, so repeated true values do not restart it.
                        if (((ConstraintLayout) ((ZoomHolderBinding) shownCheckBinding.zoomHolder).source).getVisibility() != 0) {
                            FragmentWebServerBinding showAnimationBinding = webServerFragment.binding;
                            if (showAnimationBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((ConstraintLayout) ((ZoomHolderBinding) showAnimationBinding.zoomHolder).source).setAnimation(AnimationUtils.loadAnimation(viewContext, R.anim.fade_in));
                            FragmentWebServerBinding showVisibilityBinding = webServerFragment.binding;
                            if (showVisibilityBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((ConstraintLayout) ((ZoomHolderBinding) showVisibilityBinding.zoomHolder).source).setVisibility(0);
                        }
                    } else {
                        FragmentWebServerBinding hiddenCheckBinding = webServerFragment.binding;
                        if (hiddenCheckBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The fade-out runs only while the overlay is visible, so repeated false
                        // values have no effect.
                        if (((ConstraintLayout) ((ZoomHolderBinding) hiddenCheckBinding.zoomHolder).source).getVisibility() == 0) {
                            FragmentWebServerBinding hideAnimationBinding = webServerFragment.binding;
                            if (hideAnimationBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((ConstraintLayout) ((ZoomHolderBinding) hideAnimationBinding.zoomHolder).source).setAnimation(AnimationUtils.loadAnimation(viewContext, R.anim.fade_out));
                            FragmentWebServerBinding hideVisibilityBinding = webServerFragment.binding;
                            if (hideVisibilityBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((ConstraintLayout) ((ZoomHolderBinding) hideVisibilityBinding.zoomHolder).source).setVisibility(4);
                        }
                    }
                }
                return unit;
        }
    }
}
