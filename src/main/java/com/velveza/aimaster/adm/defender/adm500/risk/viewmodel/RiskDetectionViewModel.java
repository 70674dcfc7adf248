package com.velveza.aimaster.adm.defender.adm500.risk.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbIpData;
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings;
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineContexts;
import unnamed.CoroutineScopeHolder;
import unnamed.ErrorHandler5;
import unnamed.ModelFactory;
import unnamed.ViewModelCoroutineScopeKt;
import unnamed.ViewModelProviderHelper;
import unnamed.c51;
import unnamed.em2;
import unnamed.wz0;

/**
 * Every action runs in viewModelScope. The actions that need settings report error 9305 on the
 * error channel when settings is null, and launch nothing in that case.
 */
public final class RiskDetectionViewModel extends CloseableRegistry
{
    public final em2 stateLazy = kotlin.a.a(new ModelFactory(9));

    public final ErrorHandler5 state = (ErrorHandler5)stateLazy.getValue();

    public final em2 modelLazy = kotlin.a.a(new ModelFactory(10));

    public final ErrorHandler5 messages = (ErrorHandler5)modelLazy.getValue();

    public final em2 errorEventLazy = kotlin.a.a(new ModelFactory(11));

    /**
     * This reads errorEventLazy through getErrorChannel, so errorEventLazy must stay declared
     * above this field. If moved below, it would still be null here and construction would throw.
     */
    public final ErrorHandler5 errorChannel = this.getErrorChannel();

    public final em2 updateChannelLazy = kotlin.a.a(new ModelFactory(12));

    public final ErrorHandler5 modelValue = (ErrorHandler5)updateChannelLazy.getValue();

    public final em2 modelStateLazy = kotlin.a.a(new ModelFactory(13));

    public final ErrorHandler5 modelState = (ErrorHandler5)modelStateLazy.getValue();

    /**
     * Unlike the other lazies, this one is not read during construction. The model is first
     * obtained through getModel.
     */
    public final em2 admModelLazy = kotlin.a.a(new ModelFactory(14));

    public AbuseIpDbSettings settings;

    /**
     * Static form of the admModelLazy read; every caller gets the same lazily held instance.
     */
    public static final AdmDefenderModel getModel(RiskDetectionViewModel viewModel)
    {
        return (AdmDefenderModel)viewModel.admModelLazy.getValue();
    }

    public final void clearAll()
    {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch$default(scope, CoroutineContexts.EMPTY, null, new RiskDetectionViewModel$clearAll$1(this, null), 2);
    }

    public final ErrorHandler5 getErrorChannel()
    {
        return (ErrorHandler5)errorEventLazy.getValue();
    }

    /**
     * Null settings, a null key and "" all count as empty. A key made only of spaces does not.
     */
    public final boolean isApiKeyEmpty()
    {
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
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch$default(scope, CoroutineContexts.EMPTY, null, new RiskDetectionViewModel$loadSettings$1(this, null), 2);
    }

    public final void removeIp(AbuseIpDbIpData ipData)
    {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch$default(scope, CoroutineContexts.EMPTY, null, new RiskDetectionViewModel$removeIp$1(this, ipData, null), 2);
    }

    /**
     * The coroutine receives the settings object captured here, not whatever this.settings holds
     * when it runs.
     */
    public final void setEnableStatus(boolean enabled)
    {
        AbuseIpDbSettings currentSettings = this.settings;
        if (currentSettings == null)
        {
            ViewModelProviderHelper.showError(9305, "settings is missing!", this.getErrorChannel());
            return;
        }
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch$default(scope, CoroutineContexts.EMPTY, null, new RiskDetectionViewModel$setEnableStatus$1(currentSettings, enabled, this, null), 2);
    }

    /**
     * A null argument means the stored key is tested. The raw argument travels alongside the
     * resolved key and stays null in that case.
     */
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

            // Missing settings and a missing stored key both end here with the same message.
            if (api == null)
            {
                ViewModelProviderHelper.showError(9305, "settings is missing!", this.getErrorChannel());
                return;
            }
        }
        else
        {
            // A non-null argument, even "", is used as given, without looking at settings at all.
            api = apiKey;
        }

        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch$default(scope, CoroutineContexts.EMPTY, null, new RiskDetectionViewModel$testApiKeyAndEnable$1(this, api, apiKey, null), 2);
    }

    /**
     * Same guard as setEnableStatus: null settings reports 9305 and launches nothing.
     */
    public final void updateScore(int score)
    {
        AbuseIpDbSettings currentSettings = this.settings;
        if (currentSettings == null)
        {
            ViewModelProviderHelper.showError(9305, "settings is missing!", this.getErrorChannel());
            return;
        }
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch$default(scope, CoroutineContexts.EMPTY, null, new RiskDetectionViewModel$updateScore$1(currentSettings, score, this, null), 2);
    }
}
