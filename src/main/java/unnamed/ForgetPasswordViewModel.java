package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Used by RegisterForgetPasswordActivity: holds the stream that carries the NAS's
 * check-reg-id answer (a ResultFactory) to the screen.
 */
public final class ForgetPasswordViewModel extends ViewModel {
    public MutableLiveData<Object> firstLiveData;
}
