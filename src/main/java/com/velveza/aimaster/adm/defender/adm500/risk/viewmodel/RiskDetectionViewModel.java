/*
 * Backs the risk-detection screen: each public action checks the cached settings where it needs
 * them, then launches a coroutine on the IO dispatcher in the view model's scope that calls a
 * separate action function with this view model as its first argument. Those functions reach state
 * through the getters here: getModel, getErrorChannel, getSettingsResult and getErrorEvent. A
 * missing settings object is reported as error 9305 on the error channel, and nothing is launched.
 * The five LiveData holders are created as the fields initialize; the AdmDefenderModel is made
 * only on the first getModel call.
 */
package com.velveza.aimaster.adm.defender.adm500.risk.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbIpData;
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings;
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.ViewModelProviderHelper;

public final class RiskDetectionViewModel extends ViewModel
{
    public final Lazy<MutableLiveData<Object>> stateLazy = LazyKt.lazy(MutableLiveData::new);

    public final MutableLiveData<Object> state = stateLazy.getValue();

    public final Lazy<MutableLiveData<Object>> modelLazy = LazyKt.lazy(MutableLiveData::new);

    public final MutableLiveData<Object> messages = modelLazy.getValue();

    public final Lazy<MutableLiveData<Object>> errorEventLazy = LazyKt.lazy(MutableLiveData::new);

    /**
     * Reads errorEventLazy through getErrorChannel; this works only because errorEventLazy is
     * declared above, since field initializers run in textual order and a later field would still
     * be null here.
     */
    public final MutableLiveData<Object> errorChannel = this.getErrorChannel();

    public final Lazy<MutableLiveData<Object>> updateChannelLazy = LazyKt.lazy(MutableLiveData::new);

    public final MutableLiveData<Object> modelValue = updateChannelLazy.getValue();

    public final Lazy<MutableLiveData<Object>> modelStateLazy = LazyKt.lazy(MutableLiveData::new);

    public final MutableLiveData<Object> modelState = modelStateLazy.getValue();

    public final Lazy<AdmDefenderModel> admModelLazy = LazyKt.lazy(AdmDefenderModel::new);

    public AbuseIpDbSettings settings;

    /**
     * Static form of getModel; both read the same lazy, so they return one shared model instance.
     */
    public static final AdmDefenderModel getModel(RiskDetectionViewModel viewModel)
    {
        return viewModel.admModelLazy.getValue();
    }

    public final void clearAll()
    {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> ClearAllActionKt.clearAll(this, c));
    }

    public final MutableLiveData<Object> getErrorChannel()
    {
        return errorEventLazy.getValue();
    }

    public final boolean isApiKeyEmpty()
    {
        // True when settings or its key is null or the key has length 0; a key made only of spaces
        // counts as present.
        AbuseIpDbSettings currentSettings = this.settings;
        if (currentSettings != null)
        {
            CharSequence api = currentSettings.getApi();
            if (api != null)
            {
                return api.length() == 0;
            }
        }

        return true;
    }

    public final void loadSettings()
    {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> LoadSettingsActionKt.loadSettings(this, c));
    }

    public final void removeIp(AbuseIpDbIpData ipData)
    {
        // Unlike the other actions, removal does not require loaded settings.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> RemoveIpActionKt.removeIp(this, ipData, c));
    }

    public final void setEnableStatus(boolean enabled)
    {
        AbuseIpDbSettings currentSettings = this.settings;
        if (currentSettings == null)
        {
            ViewModelProviderHelper.showError(9305, "settings is missing!", this.getErrorChannel());
            return;
        }
        // The settings reference taken before the launch is the one passed on, together with the
        // requested state.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> SetEnableStatusActionKt.setEnableStatus(this, currentSettings, enabled, c));
    }

    public final void testApiKeyAndEnable(String apiKey)
    {
        String api;
        if (apiKey == null)
        {
            // Without a new key, the stored key is tested
            AbuseIpDbSettings currentSettings = this.settings;
            if (currentSettings != null)
            {
                api = currentSettings.getApi();
            }
            else
            {
                api = null;
            }

            // A stored key that is empty but not null still passes and is launched; only a null
            // key stops here.
            if (api == null)
            {
                ViewModelProviderHelper.showError(9305, "settings is missing!", this.getErrorChannel());
                return;
            }
        }
        else
        {
            api = apiKey;
        }

        // Both the key to test and the caller's raw argument are passed, so the action gets null
        // as the second value when the stored key is used.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> TestApiKeyAndEnableActionKt.testApiKeyAndEnable(this, api, apiKey, c));
    }

    public final void updateScore(int score)
    {
        AbuseIpDbSettings currentSettings = this.settings;
        if (currentSettings == null)
        {
            ViewModelProviderHelper.showError(9305, "settings is missing!", this.getErrorChannel());
            return;
        }
        // The score is passed on as given; no range is checked here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> UpdateScoreActionKt.updateScore(this, currentSettings, score, c));
    }

    /** What the action bodies (*Action.kt) use besides messages and errorChannel. */
    public final AdmDefenderModel getModel()
    {
        return admModelLazy.getValue();
    }

    /** The settings load result (LoadSettingsAction). */
    public final MutableLiveData<Object> getSettingsResult()
    {
        return modelValue;
    }

    /** A failed API-key test (TestApiKeyAndEnableAction). */
    public final MutableLiveData<Object> getErrorEvent()
    {
        // This is modelState, a different holder from the errorChannel that getErrorChannel
        // returns.
        return modelState;
    }
}
