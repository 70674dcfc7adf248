package unnamed;

import android.widget.CompoundButton;

import com.velveza.aimaster.adm.services.v1.ServiceActivity;

/**
 * One listener per service switch; type picks the service key and every branch follows the same
 * order of steps.
 */
public final class ServiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final ServiceActivity activity;

    public ServiceSwitchListener(ServiceActivity serviceActivity, int type) {
        this.type = type;
        this.activity = serviceActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        ServiceActivity serviceActivity = this.activity;
        switch (type) {
            case 0: {
                int defaultFlags = ServiceActivity.DEFAULT_FLAGS;
                // Progress is shown first, and the request is sent only when loadSettingsTask is
                // non-null.
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                SecurityHelper securityHelper = SecurityHelper.getInstance();
                LoadSettingsTask loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    // The web-facing keys webserver, webserver_ssl, webdav and webdav_ssl use
                    // setWebServiceEnabled; all other keys use setServiceEnabled.
                    SecurityHelper.setWebServiceEnabled("webserver", isChecked, loadSettingsTask);
                }
                return;
            }
            case 1: {
                int defaultFlags = ServiceActivity.DEFAULT_FLAGS;
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                SecurityHelper securityHelper = SecurityHelper.getInstance();
                LoadSettingsTask loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    SecurityHelper.setWebServiceEnabled("webserver_ssl", isChecked, loadSettingsTask);
                }
                return;
            }
            case 2: {
                int defaultFlags = ServiceActivity.DEFAULT_FLAGS;
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                SecurityHelper securityHelper = SecurityHelper.getInstance();
                LoadSettingsTask loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    // Types 2 to 8 map in order to mysql, terminal, windows, rsync, mac, nfs and
                    // ftp.
                    SecurityHelper.setServiceEnabled("mysql", isChecked, loadSettingsTask);
                }
                return;
            }
            case 3: {
                int defaultFlags = ServiceActivity.DEFAULT_FLAGS;
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                SecurityHelper securityHelper = SecurityHelper.getInstance();
                LoadSettingsTask loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    SecurityHelper.setServiceEnabled("terminal", isChecked, loadSettingsTask);
                }
                return;
            }
            case 4: {
                int defaultFlags = ServiceActivity.DEFAULT_FLAGS;
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                SecurityHelper securityHelper = SecurityHelper.getInstance();
                LoadSettingsTask loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    SecurityHelper.setServiceEnabled("windows", isChecked, loadSettingsTask);
                }
                return;
            }
            case 5: {
                int defaultFlags = ServiceActivity.DEFAULT_FLAGS;
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                SecurityHelper securityHelper = SecurityHelper.getInstance();
                LoadSettingsTask loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    SecurityHelper.setServiceEnabled("rsync", isChecked, loadSettingsTask);
                }
                return;
            }
            case 6: {
                int defaultFlags = ServiceActivity.DEFAULT_FLAGS;
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                SecurityHelper securityHelper = SecurityHelper.getInstance();
                LoadSettingsTask loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    SecurityHelper.setServiceEnabled("mac", isChecked, loadSettingsTask);
                }
                return;
            }
            case 7: {
                int defaultFlags = ServiceActivity.DEFAULT_FLAGS;
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                SecurityHelper securityHelper = SecurityHelper.getInstance();
                LoadSettingsTask loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    SecurityHelper.setServiceEnabled("nfs", isChecked, loadSettingsTask);
                }
                return;
            }
            case 8: {
                int defaultFlags = ServiceActivity.DEFAULT_FLAGS;
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                SecurityHelper securityHelper = SecurityHelper.getInstance();
                LoadSettingsTask loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    SecurityHelper.setServiceEnabled("ftp", isChecked, loadSettingsTask);
                }
                return;
            }
            case 9: {
                int defaultFlags = ServiceActivity.DEFAULT_FLAGS;
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                SecurityHelper securityHelper = SecurityHelper.getInstance();
                LoadSettingsTask loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    SecurityHelper.setWebServiceEnabled("webdav", isChecked, loadSettingsTask);
                }
                return;
            }
            // Any type other than 0 to 9 falls through to webdav_ssl.
            default: {
                int defaultFlags = ServiceActivity.DEFAULT_FLAGS;
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                SecurityHelper securityHelper = SecurityHelper.getInstance();
                LoadSettingsTask loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    SecurityHelper.setWebServiceEnabled("webdav_ssl", isChecked, loadSettingsTask);
                }
                return;
            }
        }
    }
}
