package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velveza.aimaster.adm.settings.schedule.bean.ScheduleSetting;

/**
 * The schedule that adm/settings/schedule/ScheduleActivity and SchedulePickerListener work on, as
 * loaded (originalSetting) and as edited (scheduleSetting, a copy); the load result goes
 * to settingDataLiveData, the save result to scheduleDataLiveData. defaultPattern is the day pattern
 * of the loaded custom off-peak schedule (type 4).
 */
public final class ScheduleViewModel extends ViewModel {
    public MutableLiveData<ResultFactory> settingDataLiveData;
    public MutableLiveData<ResultFactory> scheduleDataLiveData;
    public ScheduleSetting scheduleSetting;
    public ScheduleSetting originalSetting;
    public String defaultPattern = "";
}
