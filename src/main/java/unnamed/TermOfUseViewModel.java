package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Holds the address of the terms-of-use page. The system property "aimaster.terms.url"
 * points it elsewhere (a page served on this machine); the vendor's page is the default.
 */
public final class TermOfUseViewModel extends AndroidViewModel {
    public final String url = System.getProperty("aimaster.terms.url", "https://www.vendor.example/terms_of_use");

    public TermOfUseViewModel(Application application) {
        super(application);
    }

    public final Application requireApplication() {
        return getApplication();
    }
}
