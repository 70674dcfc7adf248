/*
 * AndroidViewModel holding two AnyThreadLiveData fields, which the constructor leaves null for
 * callers to assign.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class SharedViewModel extends AndroidViewModel {
    public AnyThreadLiveData firstLiveData;
    public AnyThreadLiveData secondLiveData;

    public SharedViewModel(Application application) {
        super(application);
    }
}
