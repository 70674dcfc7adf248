/*
 * Handles clicks on the certificate-warning screen, and the action code chosen at construction
 * decides what a click does. Code 0 opens the certificate detail screen, and 1 opens a fixed web
 * page with a view intent. Code 2 logs out if a session is logged in and otherwise finishes with
 * result 0. Any other code records the presented certificates in the certificate preferences and
 * reloads those values. It then either rechecks the current login's security settings or finishes
 * with result -1.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.velveza.aimaster.monitor.nas.NasCertificateInvalidActivity;
import com.velveza.libraryasustorlogin.ui.kt.CertificateDetailActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.security.cert.X509Certificate;

public final class InvalidCertClickListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 select fixed actions; every other value takes the certificate-recording branch.
     */
    public final int action;
    public final NasCertificateInvalidActivity activity;

    public InvalidCertClickListener(NasCertificateInvalidActivity nasCertificateInvalidActivity, int i) {
        this.action = i;
        this.activity = nasCertificateInvalidActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdmHelper helper = LoginSession.reviveHelper;
        NasCertificateInvalidActivity nasCertificateInvalidActivity = this.activity;
        switch (this.action) {
            case 0: {
                int requestCode = NasCertificateInvalidActivity.REQUEST_CODE;
                nasCertificateInvalidActivity.getClass();
                nasCertificateInvalidActivity.startActivity(new Intent(nasCertificateInvalidActivity, (Class<?>) CertificateDetailActivity.class));
                break;
            }
            case 1: {
                int requestCode = NasCertificateInvalidActivity.REQUEST_CODE;
                nasCertificateInvalidActivity.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.nas-vendor.example/online/College_topic?topic=324#hs32"));
                nasCertificateInvalidActivity.startActivity(intent);
                break;
            }
            case 2: {
                int requestCode = NasCertificateInvalidActivity.REQUEST_CODE;
                helper.getLoginManager();
                if (LoginSession.isLoggedIn()) {
                    nasCertificateInvalidActivity.logout();
                } else {
                    // 0 is Activity.RESULT_CANCELED.
                    nasCertificateInvalidActivity.setResult(0);
                    nasCertificateInvalidActivity.finish();
                }
                break;
            }
            default: {
                int requestCode = NasCertificateInvalidActivity.REQUEST_CODE;
                SecurityHelper securityHelper = SecurityHelper.variantOne;
                securityHelper.getCertificateInstance(nasCertificateInvalidActivity);
                SharedPreferences sharedPreferences = SecurityHelper.certPrefs;
                // If the preferences are unset, nothing is stored, but the reload and login steps
                // still run. Each certificate's serial-number hash is written as both key and
                // value, so equal hashes share one entry. commit writes synchronously, before the
                // reload below reads the values.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Remember the presented certificates by serial number hash
                    for (X509Certificate x509Certificate : TrustedCertCache.certificates) {
                        String serial = String.valueOf(x509Certificate.getSerialNumber().hashCode());
                        editor.putString(serial, serial);
                    }
                    editor.commit();
                }
                securityHelper.getCertificateInstance(nasCertificateInvalidActivity);
                SecurityHelper.loadPrefValues();
                helper.getLoginManager();
                if (LoginSession.isLoggedIn()) {
                    nasCertificateInvalidActivity.checkSecuritySettings(LoginSession.currentLoginInfo);
                } else {
                    // -1 is Activity.RESULT_OK.
                    nasCertificateInvalidActivity.setResult(-1);
                    nasCertificateInvalidActivity.finish();
                }
                break;
            }
        }
    }
}
