package unnamed;

import android.app.Application;

import com.velveza.aimaster.adm.settings.bean.BuzzerSetting;

public class BuzzerSettingViewModel extends AppViewModel {
    public ErrorHandler5 repository;
    public BuzzerSetting buzzerSetting;
    public BuzzerSetting secondaryBuzzerSetting;
    /**
     * Both settings start null. The observer is created once per instance and bound to this view
     * model.
     */
    public final TaggedHolder observer = new TaggedHolder(11, this);

    public BuzzerSettingViewModel(Application application) {
        super(application);
    }
}
