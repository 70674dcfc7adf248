/*
 * Shows why the NAS certificate was rejected and lets the user view the certificate, read help,
 * cancel or trust it. onCreate binds the layout, then walks the certificates held by
 * TrustedCertCache. If any certificate is expired or not yet valid the screen uses one icon, title
 * and message, otherwise another, and each message ends with the host from getDisplayHost.
 * Trusting writes every cached certificate's serial hash to the SHARED_PREF_CERTIFICATE
 * preferences and reloads the trusted serial list from them. The IP_URL extra, when present, is
 * the host shown and also turns off the login requirement.
 */
package com.velveza.aimaster.monitor.nas;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

import com.velveza.libraryasustorlogin.ui.kt.CertificateDetailActivity;

import com.velveza.libraryasustorlogin.login.database.LoginInfo;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.text.StringsKt;

import unnamed.ActivityNasCertificateInvalidBinding;
import unnamed.TrustedCertCache;

public final class NasCertificateInvalidActivity extends BaseNasStatusActivity {
    public static final int $stable;
    /**
     * Binding built in onCreate from the root and the seven views it keeps; the click handlers and
     * message code read views through it.
     */
    public ActivityNasCertificateInvalidBinding value;
    /**
     * Host passed in the IP_URL extra, or null. When it is set, getDisplayHost returns it exactly
     * as given, without stripping.
     */
    public String ipUrl;

    static {
        $stable = 0;
    }

    public final String getDisplayHost() {
        String host = ipUrl;
        if (host == null) {
            LoginInfo loginInfo = LoginSession.currentLoginInfo;
            if (loginInfo == null || (host = loginInfo.getIpUrl()) == null) {
                host = "";
            }
            // Strip the scheme and a trailing slash from the stored URL
            if (host.startsWith("http")) {
                host = host.substring(host.indexOf("://") + 3);
            }
            if (host.endsWith("/")) {
                host = host.substring(0, host.lastIndexOf("/"));
            }
        }
        return host;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492972, null, false);
        // Each lookup below first sets missingId to the ID it is about to check. When a required
        // view is absent, the exception at the end therefore names that exact view.
        int missingId = 2131296537;
        // The two LinearLayouts and the Guideline must exist but are not kept in the binding.
        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296537) != null) {
            missingId = 2131296551;
            TextView firstAction = (TextView) ViewBindings.findChildViewById(view, 2131296551);
            if (firstAction != null) {
                missingId = 2131296565;
                TextView secondAction = (TextView) ViewBindings.findChildViewById(view, 2131296565);
                if (secondAction != null) {
                    missingId = 2131296645;
                    TextView thirdAction = (TextView) ViewBindings.findChildViewById(view, 2131296645);
                    if (thirdAction != null) {
                        missingId = 2131296961;
                        TextView messageView = (TextView) ViewBindings.findChildViewById(view, 2131296961);
                        if (messageView != null) {
                            missingId = 2131297050;
                            if ((Guideline) ViewBindings.findChildViewById(view, 2131297050) != null) {
                                missingId = 2131297101;
                                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131297101);
                                if (iconView != null) {
                                    missingId = 2131297262;
                                    TextView fourthAction = (TextView) ViewBindings.findChildViewById(view, 2131297262);
                                    if (fourthAction != null) {
                                        missingId = 2131297308;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131297308) != null) {
                                            missingId = 2131298167;
                                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131298167);
                                            if (titleView != null) {
                                                value = new ActivityNasCertificateInvalidBinding((ConstraintLayout) view,
                                                        firstAction, secondAction, thirdAction, messageView, iconView,
                                                        fourthAction, titleView);
                                                // ipUrl is read before the message is built, so
                                                // getDisplayHost already sees the extra.
                                                ipUrl = getIntent().getStringExtra("IP_URL");
                                                setContentView((ConstraintLayout) value.root);
                                                ConstraintLayout root = (ConstraintLayout) value.root;
                                                // Pads the root by the system bar insets and
                                                // consumes them, so child views receive no further
                                                // insets.
                                                ViewCompat.setOnApplyWindowInsetsListener(root, (insetsView, insets) -> {
                                                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                                                    insetsView.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                                                    return WindowInsetsCompat.CONSUMED;
                                                });
                                                // Certificates presented by the server.
                                                // checkValidity compares each one with the current
                                                // time and throws when it is outside its validity
                                                // period.
                                                List<X509Certificate> certificates = TrustedCertCache.getCertificates();
                                                int length = certificates.size();
                                                int index = 0;
                                                String message;
                                                // The first expired or not yet valid certificate decides the message
                                                while (true) {
                                                    // Reached only when every certificate passed, which
                                                    // includes an empty list; the screen then gets the
                                                    // first set of icon, title and message.
                                                    if (index >= length) {
                                                        ((ImageView) value.fifthView).setImageResource(2131231250);
                                                        ((TextView) value.seventhView).setText(getString(2131886859));
                                                        // trimIndent drops the blank first and last lines
                                                        // and the shared 16-space indent. A text T and host
                                                        // H therefore become exactly T, a newline, H.
                                                        message = StringsKt.trimIndent("\n                "
                                                                + getString(2131887878)
                                                                + "\n                " + getDisplayHost() + "\n            ");
                                                        break;
                                                    }
                                                    X509Certificate certificate = certificates.get(index);
                                                    try {
                                                        // A valid certificate moves on to the next one. The
                                                        // first failing certificate takes the catch branch
                                                        // and ends the loop, so later certificates are not
                                                        // checked.
                                                        certificate.checkValidity();
                                                        index++;
                                                        continue;
                                                    } catch (CertificateExpiredException | CertificateNotYetValidException e) {
                                                        ((ImageView) value.fifthView).setImageResource(2131231249);
                                                        ((TextView) value.seventhView).setText(getString(2131887884));
                                                        message = StringsKt.trimIndent("\n                "
                                                                + getString(2131887877)
                                                                + "\n                " + getDisplayHost() + "\n            ");
                                                    }
                                                    break;
                                                }
                                                ((TextView) value.fourthView).setText(message);
                                                ((TextView) value.secondView).setOnClickListener(v -> startActivity(new Intent(this, CertificateDetailActivity.class)));
                                                // Opens a web page with ACTION_VIEW.
                                                ((TextView) value.sixthView).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("https://www.nas-vendor.example/online/College_topic?topic=324#hs32"))));
                                                // When logged in, this logs out. Otherwise it finishes with RESULT_CANCELED.
                                                ((TextView) value.firstView).setOnClickListener(v -> {
                                                    if (LoginSession.isLoggedIn()) {
                                                        logout();
                                                    } else {
                                                        setResult(RESULT_CANCELED);
                                                        finish();
                                                    }
                                                });
                                                // Trust: stores the presented certificates by serial number hash, then checks
                                                // settings or finishes with RESULT_OK.
                                                ((TextView) value.thirdView).setOnClickListener(v -> {
                                                    SharedPreferences.Editor editor = getSharedPreferences("SHARED_PREF_CERTIFICATE", MODE_PRIVATE).edit();
                                                    for (X509Certificate x509Certificate : TrustedCertCache.getCertificates()) {
                                                        // BigInteger.hashCode folds the serial into an int,
                                                        // so the key is that int's decimal text. Two serials
                                                        // with the same hash share one entry.
                                                        String serial = String.valueOf(x509Certificate.getSerialNumber().hashCode());
                                                        editor.putString(serial, serial);
                                                    }
                                                    // commit writes synchronously, so the getAll that
                                                    // follows already contains these entries.
                                                    editor.commit();
                                                    // As SecurityHelper.loadPrefValues: the stored values become the serials the trust manager accepts.
                                                    TrustedCertCache.trustedSerials = new ArrayList(new HashSet<>(getSharedPreferences("SHARED_PREF_CERTIFICATE", MODE_PRIVATE).getAll().values()));
                                                    if (LoginSession.isLoggedIn()) {
                                                        checkSecuritySettings(LoginSession.currentLoginInfo);
                                                    } else {
                                                        setResult(RESULT_OK);
                                                        finish();
                                                    }
                                                });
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
        // Only reached when a lookup returned null; missingId then holds that view's ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isLoginRequired() {
        // Uses the same extra as ipUrl. A screen opened with an explicit host does not require a
        // login; one opened without it does.
        return getIntent().getStringExtra("IP_URL") == null;
    }
}
