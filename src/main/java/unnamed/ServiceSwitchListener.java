/*
 * Turns a checked-state change on one switch of the services screen into a status request for one
 * named service; the type given at construction picks the service. Every branch first shows a
 * progress message from the activity's string resources. Then, only while the activity's
 * loadSettingsTask is non-null, it passes the service key and the new checked state to
 * ServicesViewModel.setServiceStatus. Because the progress message comes before that check, it
 * appears even when no request is sent.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.velveza.aimaster.adm.services.v1.ServiceActivity;
import com.velveza.aimaster.adm.services.v1.viewmodel.ServicesViewModel;

public final class ServiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Service selector: 0 to 9 map to the keys in the cases below, and any other value, negative
     * ones included, maps to "webdav_ssl".
     */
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
            // Type 0 sends the plain "webserver" key.
            case 0: {
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                ServicesViewModel viewModel = serviceActivity.viewModel;
                Observer<Object> loadSettingsTask = serviceActivity.loadSettingsTask;
                // The request is sent only while loadSettingsTask is non-null; this method does
                // not dismiss the progress shown above in either case.
                if (loadSettingsTask != null) {
                    viewModel.setServiceStatus("webserver", isChecked);
                }
                return;
            }
            // Type 1 sends "webserver_ssl", a key separate from the plain "webserver" of case 0.
            case 1: {
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                ServicesViewModel viewModel = serviceActivity.viewModel;
                Observer<Object> loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    viewModel.setServiceStatus("webserver_ssl", isChecked);
                }
                return;
            }
            // Type 2 sends the "mysql" key.
            case 2: {
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                ServicesViewModel viewModel = serviceActivity.viewModel;
                Observer<Object> loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    viewModel.setServiceStatus("mysql", isChecked);
                }
                return;
            }
            // Type 3 sends the "terminal" key.
            case 3: {
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                ServicesViewModel viewModel = serviceActivity.viewModel;
                Observer<Object> loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    viewModel.setServiceStatus("terminal", isChecked);
                }
                return;
            }
            // Type 4 sends the "windows" key.
            case 4: {
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                ServicesViewModel viewModel = serviceActivity.viewModel;
                Observer<Object> loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    viewModel.setServiceStatus("windows", isChecked);
                }
                return;
            }
            // Type 5 sends the "rsync" key.
            case 5: {
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                ServicesViewModel viewModel = serviceActivity.viewModel;
                Observer<Object> loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    viewModel.setServiceStatus("rsync", isChecked);
                }
                return;
            }
            // Type 6 sends the "mac" key.
            case 6: {
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                ServicesViewModel viewModel = serviceActivity.viewModel;
                Observer<Object> loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    viewModel.setServiceStatus("mac", isChecked);
                }
                return;
            }
            // Type 7 sends the "nfs" key.
            case 7: {
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                ServicesViewModel viewModel = serviceActivity.viewModel;
                Observer<Object> loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    viewModel.setServiceStatus("nfs", isChecked);
                }
                return;
            }
            // Type 8 sends the "ftp" key.
            case 8: {
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                ServicesViewModel viewModel = serviceActivity.viewModel;
                Observer<Object> loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    viewModel.setServiceStatus("ftp", isChecked);
                }
                return;
            }
            // Type 9 sends the "webdav" key.
            case 9: {
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                ServicesViewModel viewModel = serviceActivity.viewModel;
                Observer<Object> loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    viewModel.setServiceStatus("webdav", isChecked);
                }
                return;
            }
            // Every other type, not just 10, sends "webdav_ssl", so an out-of-range type toggles
            // that service.
            default: {
                serviceActivity.showProgress(serviceActivity.getString(2131887798));
                ServicesViewModel viewModel = serviceActivity.viewModel;
                Observer<Object> loadSettingsTask = serviceActivity.loadSettingsTask;
                if (loadSettingsTask != null) {
                    viewModel.setServiceStatus("webdav_ssl", isChecked);
                }
                return;
            }
        }
    }
}
