package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile;

import kotlin.collections.EmptyList;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineContexts;
import unnamed.CoroutineScopeHolder;
import unnamed.DispatcherProvider;
import unnamed.ErrorHandler5;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.TaskDispatcher;
import unnamed.WorkerContexts;

/**
 * Holds the profile list and the picked profile as state objects. Both are taken from their lazy
 * delegates once, at construction.
 */
public final class FirewallProfilePickerViewModel extends CloseableRegistry {

    public final LazyValue profiles$delegate = kotlin.a.a(new LazyInitializer(23));

    public final ErrorHandler5 profiles = (ErrorHandler5) profiles$delegate.getValue();

    public final LazyValue picked$delegate = kotlin.a.a(new LazyInitializer(24));

    public final ErrorHandler5 picked = (ErrorHandler5) picked$delegate.getValue();

    /**
     * selectedLazy has no eager field, so its value is only created when first read.
     */
    public final LazyValue selectedLazy = kotlin.a.a(new LazyInitializer(25));

    public FirewallProfilePickerViewModel() {
        EmptyList emptyList = EmptyList.c;
    }

    public final void loadProfiles() {
        CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallProfilePickerViewModel$loadProfiles$1(this, null), 2);
    }

    /**
     * The profile is handed to a background coroutine, and this call returns before that work
     * finishes.
     */
    public final void setProfile(FirewallProfile profile) {
        CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallProfilePickerViewModel$setProfile$1(
                this, profile, null), 2);
    }
}
