package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Both fields are public and left null by the constructor.
 */
public class SharedViewModel extends AndroidViewModel {
    public ErrorHandler5 firstLiveData;
    public ErrorHandler5 secondLiveData;

    public SharedViewModel(Application application) {
        super(application);
    }
}
