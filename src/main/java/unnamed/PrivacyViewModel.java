package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Holds the address of the privacy statement page. The system property "aimaster.privacy.url"
 * points it elsewhere (a page served on this machine); the vendor's page is the default.
 */
public final class PrivacyViewModel extends AndroidViewModel {
    public final String url = System.getProperty("aimaster.privacy.url", "https://www.vendor.example/privacy");

    public PrivacyViewModel(Application application) {
        super(application);
    }

    public final Application requireApplication() {
        return getApplication();
    }
}
