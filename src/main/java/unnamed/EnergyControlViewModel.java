package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velveza.aimaster.adm.settings.bean.EnergyControlSetting;

/**
 * The energy control screen's state (used by EnergyControlActivity and its listeners): the
 * setting the user edits ([energySetting]) and the copy as loaded ([secondaryEnergySetting]); the
 * load result (ResultFactory of the setting, or the error) goes to [response].
 */
public class EnergyControlViewModel extends ViewModel {
    public EnergyControlSetting energySetting;
    public EnergyControlSetting secondaryEnergySetting;
    public MutableLiveData<ResultFactory> response = new MutableLiveData<>();
}
