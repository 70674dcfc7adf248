package unnamed;

import android.app.Application;

/**
 * Both fields are public and left null by the constructor.
 */
public class SharedViewModel extends ApplicationViewModel {
    public ErrorHandler5 firstLiveData;
    public ErrorHandler5 secondLiveData;

    public SharedViewModel(Application application) {
        super(application);
    }
}
