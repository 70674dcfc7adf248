package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aimaster.adm.settings.bean.BuzzerSetting;

public class BuzzerSettingViewModel extends AndroidViewModel {
    public AnyThreadLiveData repository;
    public BuzzerSetting buzzerSetting;
    public BuzzerSetting secondaryBuzzerSetting;
    /**
     * Both settings start null. The load result (ResultFactory of the loaded BuzzerSetting, or the
     * error) is posted here; BuzzerActivity observes it.
     */
    public MutableLiveData<ResultFactory> response = new MutableLiveData<>();

    public BuzzerSettingViewModel(Application application) {
        super(application);
    }
}
