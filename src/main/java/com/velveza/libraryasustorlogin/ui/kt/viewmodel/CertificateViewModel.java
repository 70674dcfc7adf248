/*
 * Holds a screen's certificate list as a state flow that starts empty. It fills the list by
 * running a certificate-building task on the IO dispatcher in the view model's scope, so the work
 * is cancelled when the view model is cleared. It also offers a helper that pulls the common name
 * out of a distinguished name string.
 */
package com.velveza.libraryasustorlogin.ui.kt.viewmodel;

import android.app.Application;

import java.util.Iterator;

import androidx.lifecycle.ViewModelKt;

import com.velveza.libraryasustorlogin.ui.kt.data.Certificate;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.AppViewModel;

public final class CertificateViewModel extends AppViewModel {
    public final MutableStateFlow<List<Certificate>> certificates = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    /**
     * Same object as certificates, not a copy or a read-only view, so writes through either name
     * reach every collector.
     */
    public final MutableStateFlow<List<Certificate>> certificatesFlow = this.certificates;

    public CertificateViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /** Returns the value of the "CN=" part of a distinguished name, or the input when there is none. */
    public static String extractCommonName(String distinguishedName) {
        boolean hasCommonName = StringsKt.contains(distinguishedName, "CN=", true);
        // Example: "CN=host,O=Org" splits into "CN=host" and "O=Org"; the first part containing
        // "CN=" is kept and stripped to "host".
        if (hasCommonName && StringsKt.contains(distinguishedName, ",", false)) {
            Iterator it = StringsKt.split(distinguishedName, new String[]{","}, false, 0).iterator();
            Object part;
            while (true) {
                if (!it.hasNext()) {
                    part = null;
                    break;
                }
                part = it.next();
                if (StringsKt.contains((String) part, "CN=", true)) {
                    break;
                }
            }
            String commonNamePart = (String) part;
            return commonNamePart != null ? StringsKt.replace(commonNamePart, "CN=", "", false) : distinguishedName;
        } else if (!hasCommonName) {
            return distinguishedName;
        } else {
            // No comma here, so the whole string holds the name: "CN=host" becomes "host".
            return StringsKt.replace(distinguishedName, "CN=", "", false);
        }
    }

    public final void buildCertificates() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (launched, continuation) -> new BuildCertificatesTask(this).run(continuation));
    }
}
