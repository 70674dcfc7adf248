package com.velveza.aimaster.monitor.nas;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.velveza.libraryasustorlogin.login.database.LoginInfo;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.WeakHashMap;

import unnamed.ActivityAiMasterSettingsBinding;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.InvalidCertClickListener;
import unnamed.StringIndentUtils;
import unnamed.StringMatchers;
import unnamed.StringSearchUtils;
import unnamed.TrustedCertCache;
import unnamed.ViewCompatHolder;
import unnamed.ViewCompatImpl;
import unnamed.ViewFinder;

/**
 * Screen describing a certificate validity problem with the NAS host. It offers four clickable
 * actions.
 */
public final class NasCertificateInvalidActivity extends BaseNasStatusActivity {
    public static final int $stable;
    public ActivityAiMasterSettingsBinding value;
    public String ipUrl;

    static {
        $stable = 0;
    }

    public final String getDisplayHost() {
        String host = ipUrl;
        if (host == null) {
            LoginInfo loginInfo = LoginSession.loginInfo;
            if (loginInfo == null || (host = loginInfo.getIpUrl()) == null) {
                host = "";
            }
            // Strip the scheme and a trailing slash from the stored URL
            if (StringMatchers.startsWith(host, "http", false)) {
                host = host.substring(StringSearchUtils.indexOf(host, "://", 0, false, 6) + 3);
            }
            if (host.endsWith("/")) {
                host = StringSearchUtils.substringUntil(StringSearchUtils.lastIndexOf(6, host, "/"), host);
            }
        }
        return host;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are looked up one by one, and missingId holds the ID being looked up at each step.
        // This way the exception at the end names the first absent view.
        View view = getLayoutInflater().inflate(2131492972, null, false);
        int missingId = 2131296537;
        // These two LinearLayouts and the Guideline are only checked for presence; they are not
        // kept in the binding.
        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296537) != null) {
            missingId = 2131296551;
            TextView firstAction = (TextView) ViewFinder.findChildViewById(view, 2131296551);
            if (firstAction != null) {
                missingId = 2131296565;
                TextView secondAction = (TextView) ViewFinder.findChildViewById(view, 2131296565);
                if (secondAction != null) {
                    missingId = 2131296645;
                    TextView thirdAction = (TextView) ViewFinder.findChildViewById(view, 2131296645);
                    if (thirdAction != null) {
                        missingId = 2131296961;
                        TextView messageView = (TextView) ViewFinder.findChildViewById(view, 2131296961);
                        if (messageView != null) {
                            missingId = 2131297050;
                            if ((Guideline) ViewFinder.findChildViewById(view, 2131297050) != null) {
                                missingId = 2131297101;
                                ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, 2131297101);
                                if (iconView != null) {
                                    missingId = 2131297262;
                                    TextView fourthAction = (TextView) ViewFinder.findChildViewById(view, 2131297262);
                                    if (fourthAction != null) {
                                        missingId = 2131297308;
                                        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131297308) != null) {
                                            missingId = 2131298167;
                                            TextView titleView = (TextView) ViewFinder.findChildViewById(view, 2131298167);
                                            if (titleView != null) {
                                                value = new ActivityAiMasterSettingsBinding((ConstraintLayout) view,
                                                        firstAction, secondAction, thirdAction, messageView, iconView,
                                                        fourthAction, titleView);
                                                // Read before anything calls getDisplayHost, which
                                                // prefers this extra over the session URL.
                                                ipUrl = getIntent().getStringExtra("IP_URL");
                                                setContentView((ConstraintLayout) value.root);
                                                ConstraintLayout root = (ConstraintLayout) value.root;
                                                InsetsListener insetsListener = InsetsHelper.createInsetsListener(root,
                                                        "getRoot(...)", 15);
                                                WeakHashMap viewMap = ViewCompatHolder.viewMap;
                                                ViewCompatImpl.setOnApplyWindowInsetsListener(root, insetsListener);
                                                // Scans the cached certificates in order and stops
                                                // at the first one outside its validity period; that
                                                // case picks the second icon, title and message. If
                                                // none fails, including when the array is empty, the
                                                // first set is used.
                                                X509Certificate[] certificates = TrustedCertCache.certificates;
                                                int length = certificates.length;
                                                int index = 0;
                                                String message;
                                                // The first expired or not yet valid certificate decides the message
                                                while (true) {
                                                    if (index >= length) {
                                                        ((ImageView) value.fifthView).setImageResource(2131231250);
                                                        ((TextView) value.seventhView).setText(getString(2131886859));
                                                        // The literal's newlines and indentation are laid
                                                        // out for trimIndent, giving the message text and
                                                        // the host on two lines.
                                                        message = StringIndentUtils.trimIndent("\n                "
                                                                + getString(2131887878)
                                                                + "\n                " + getDisplayHost() + "\n            ");
                                                        break;
                                                    }
                                                    X509Certificate certificate = certificates[index];
                                                    // checkValidity tests against the current time, and
                                                    // either failure ends the scan at this certificate.
                                                    try {
                                                        certificate.checkValidity();
                                                        index++;
                                                        continue;
                                                    } catch (CertificateExpiredException | CertificateNotYetValidException e) {
                                                        ((ImageView) value.fifthView).setImageResource(2131231249);
                                                        ((TextView) value.seventhView).setText(getString(2131887884));
                                                        message = StringIndentUtils.trimIndent("\n                "
                                                                + getString(2131887877)
                                                                + "\n                " + getDisplayHost() + "\n            ");
                                                    }
                                                    break;
                                                }
                                                ((TextView) value.fourthView).setText(message);
                                                ((TextView) value.secondView).setOnClickListener(new InvalidCertClickListener(this, 0));
                                                ((TextView) value.sixthView).setOnClickListener(new InvalidCertClickListener(this, 1));
                                                ((TextView) value.firstView).setOnClickListener(new InvalidCertClickListener(this, 2));
                                                ((TextView) value.thirdView).setOnClickListener(new InvalidCertClickListener(this, 3));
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
        // Reached only when a required view is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A login is required only when the activity was opened without an IP_URL extra. With the
     * extra, the host comes from it instead of the session.
     */
    @Override
    public final boolean loginRequired() {
        return getIntent().getStringExtra("IP_URL") == null;
    }
}
