package com.velveza.libraryasustorlogin.ui.kt.viewmodel;

import android.app.Application;

import java.util.Iterator;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.d0;

import unnamed.AppViewModel;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineContexts;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeHolder;
import unnamed.NullChecks;
import unnamed.StateFlows;
import unnamed.StringMatchers;
import unnamed.StringSearchUtils;
import unnamed.TaskDispatcher;
import unnamed.ViewModelCoroutineScopeKt;

/**
 * certificatesFlow is the same object as certificates, not a separate read-only copy. Both start
 * as an empty list.
 */
public final class CertificateViewModel extends AppViewModel {
    public final d0 certificates = StateFlows.mutableStateFlow(EmptyList.INSTANCE);
    public final d0 certificatesFlow = this.certificates;

    public CertificateViewModel(Application application) {
        super(application);
        NullChecks.checkNotNullParameter(application, "application");
    }

    /** Returns the value of the "CN=" part of a distinguished name, or the input when there is none. */
    public static String extractCommonName(String str) {
        boolean hasCommonName = StringSearchUtils.contains(str, "CN=", true);
        // With a comma present, only the first comma-separated part containing CN= is kept. For
        // example, "CN=nas,O=Example" gives "nas".
        if (hasCommonName && StringSearchUtils.contains(str, ",", false)) {
            Iterator it = StringSearchUtils.split(str, new String[]{","}).iterator();
            Object part;
            while (true) {
                if (!it.hasNext()) {
                    part = null;
                    break;
                }
                part = it.next();
                if (StringSearchUtils.contains((String) part, "CN=", true)) {
                    break;
                }
            }
            String str2 = (String) part;
            // If no part matches, the input is returned unchanged.
            return str2 != null ? StringMatchers.replace(str2, "CN=", "") : str;
        } else if (!hasCommonName) {
            return str;
        } else {
            // With no comma, CN= is removed from the whole string. For example, "CN=nas" gives
            // "nas".
            return StringMatchers.replace(str, "CN=", "");
        }
    }

    public final void buildCertificates() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        TaskDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
        // The launch returns at once. Results appear in certificates later, not as a return value.
        CoroutineBuilders.launch(scope, CoroutineContexts.background, null, new CertificateViewModel$buildCertificates$1(this, null), 2);
    }
}
