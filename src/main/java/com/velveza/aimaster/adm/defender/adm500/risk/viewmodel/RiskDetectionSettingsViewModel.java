/*
 * Keeps two copies of the risk-detection settings, originalSettings and the working settings, and
 * reads the service field of each as one comma-separated string. isServiceEnabled tests membership
 * in the working copy's list, and setServiceEnabled rewrites that string and then calls
 * checkSettings. checkSettings compares the working copy with the original, by block time and by
 * the set of services, and hands the two results to a coroutine on the IO dispatcher. loadSettings
 * and applySettings start their own coroutines in the view model's scope; applySettings reports a
 * missing working copy on the error event instead of launching.
 */
package com.velveza.aimaster.adm.defender.adm500.risk.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineContexts;
import unnamed.CoroutineScopeHolder;
import unnamed.AnyThreadLiveData;
import unnamed.IoDispatcher2;
import unnamed.ListUtils;
import unnamed.ModelFactory;
import unnamed.StringSearchUtils;
import unnamed.ViewModelCoroutineScopeKt;
import unnamed.ViewModelProviderHelper;
import unnamed.c51;
import unnamed.em2;
import unnamed.qe2;
import unnamed.wz0;

public final class RiskDetectionSettingsViewModel extends CloseableRegistry
{
    public final em2 messagesLazy = kotlin.a.a(new ModelFactory(5));

    public final AnyThreadLiveData messages = (AnyThreadLiveData)messagesLazy.getValue();

    public final em2 errorEventLazy = kotlin.a.a(new ModelFactory(6));

    public final AnyThreadLiveData errorEvent = (AnyThreadLiveData)errorEventLazy.getValue();

    public final em2 checkEventLazy = kotlin.a.a(new ModelFactory(7));

    public final AnyThreadLiveData checkEvent = (AnyThreadLiveData)checkEventLazy.getValue();

    public final em2 serviceListLazy = kotlin.a.a(new ModelFactory(8));

    /**
     * Baseline that checkSettings compares against; this class only reads it, and a null baseline
     * gives an empty service list and a null block time.
     */
    public AbuseIpDbSettings originalSettings;

    /**
     * Working copy; when null, applySettings reports error 9305, isServiceEnabled returns false
     * and setServiceEnabled writes nothing.
     */
    public AbuseIpDbSettings settings;

    public final void applySettings()
    {
        // The reference is taken once and handed to the coroutine, so reassigning the field later
        // does not change which object is applied.
        AbuseIpDbSettings currentSettings = this.settings;
        if (currentSettings == null)
        {
            ViewModelProviderHelper.showError(9305, "settings is missing!", (AnyThreadLiveData)errorEventLazy.getValue());
            return;
        }
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch$default(scope, CoroutineContexts.EMPTY, null, new RiskDetectionSettingsViewModel$applySettings$1(this, currentSettings, null), 2);
    }

    public final void checkSettings()
    {
        // The service setting is a comma-separated list
        AbuseIpDbSettings currentSettings = this.settings;
        String service;
        String trimmed;
        List services;
        // Only the whole string is trimmed, so " ssh,ftp " splits into [ssh, ftp], while "ssh,
        // ftp" keeps the piece " ftp" with its leading space.
        if (currentSettings != null && (service = currentSettings.getService()) != null && (trimmed = StringSearchUtils.trim(service).toString()) != null)
        {
            services = StringSearchUtils.split(trimmed, new String[]{","});
        }
        else
        {
            services = EmptyList.INSTANCE;
        }

        AbuseIpDbSettings original = this.originalSettings;
        String originalService;
        String originalTrimmed;
        List originalServices;
        if (original != null && (originalService = original.getService()) != null && (originalTrimmed = StringSearchUtils.trim(originalService).toString()) != null)
        {
            originalServices = StringSearchUtils.split(originalTrimmed, new String[]{","});
        }
        else
        {
            originalServices = EmptyList.INSTANCE;
        }

        AbuseIpDbSettings settingsForBlockTime = this.settings;
        Integer blockTime = settingsForBlockTime != null ? Integer.valueOf(settingsForBlockTime.getBlockTime()) : null;
        AbuseIpDbSettings originalForBlockTime = this.originalSettings;
        boolean blockTimeUnchanged = qe2.a(blockTime, originalForBlockTime != null ? Integer.valueOf(originalForBlockTime.getBlockTime()) : null);
        // Comparing as sets ignores order and repeats: "ftp,ssh,ftp" against "ssh,ftp" counts as
        // unchanged.
        boolean servicesUnchanged = new HashSet<>(services).equals(new HashSet<>(originalServices));
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 dispatcher = c51.a;
        // Unlike loadSettings and applySettings, this runs on the IO dispatcher, and only the two
        // flags are passed, not the settings.
        CoroutineBuilders.launch$default(scope, IoDispatcher2.IO, null, new RiskDetectionSettingsViewModel$checkSettings$1(this, blockTimeUnchanged, servicesUnchanged, null), 2);
    }

    public final boolean isServiceEnabled(String serviceName)
    {
        AbuseIpDbSettings currentSettings = this.settings;
        String service;
        String trimmed;
        List services;
        if (currentSettings != null && (service = currentSettings.getService()) != null && (trimmed = StringSearchUtils.trim(service).toString()) != null)
        {
            services = StringSearchUtils.split(trimmed, new String[]{","});
        }
        else
        {
            services = EmptyList.INSTANCE;
        }

        // Matching is exact on the split pieces: with "ssh, ftp" stored, "ftp" is not found
        // because the piece is " ftp".
        return services.contains(serviceName);
    }

    public final void loadSettings()
    {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch$default(scope, CoroutineContexts.EMPTY, null, new RiskDetectionSettingsViewModel$loadSettings$1(this, null), 2);
    }

    public final void setServiceEnabled(String serviceName, boolean enabled)
    {
        AbuseIpDbSettings currentSettings = this.settings;
        String service;
        String trimmed;
        Iterable services;
        if (currentSettings != null && (service = currentSettings.getService()) != null && (trimmed = StringSearchUtils.trim(service).toString()) != null)
        {
            services = StringSearchUtils.split(trimmed, new String[]{","});
        }
        else
        {
            services = EmptyList.INSTANCE;
        }

        // Empty pieces are dropped before the set is built, so they do not come back in the
        // rewritten string.
        ArrayList nonEmptyServices = new ArrayList<>();
        for (Object item : services)
        {
            if (((String)item).length() > 0)
            {
                nonEmptyServices.add(item);
            }
        }

        HashSet serviceSet = new HashSet<>(nonEmptyServices);
        if (enabled)
        {
            serviceSet.add(serviceName);
        }
        else
        {
            serviceSet.remove(serviceName);
        }

        AbuseIpDbSettings updatedSettings = this.settings;
        if (updatedSettings != null)
        {
            // HashSet iteration order is not the input order, so the rewritten string may list
            // services differently; checkSettings compares sets, so a reorder alone is not a
            // change.
            updatedSettings.setService(ListUtils.joinToString(serviceSet, ",", null, null, null, 62));
        }

        // Runs after every toggle, even when the working copy is null and nothing was written.
        this.checkSettings();
    }
}
