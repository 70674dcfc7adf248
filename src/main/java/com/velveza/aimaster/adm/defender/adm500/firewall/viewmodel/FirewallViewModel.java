package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineContexts;
import unnamed.CoroutineScopeHolder;
import unnamed.DispatcherProvider;
import unnamed.ErrorHandler5;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.ObjectFactory2;
import unnamed.TaskDispatcher;
import unnamed.ViewModelProviderHelper;
import unnamed.WorkerContexts;

public final class FirewallViewModel extends CloseableRegistry {

    /**
     * Must be set before applyProfile or setStatus. While it is null, both methods post error 9306
     * to the error state and launch nothing.
     */
    public GlobalConfig globalConfig;

    public final LazyValue status$delegate = kotlin.a.a(new LazyInitializer(26));

    public final ErrorHandler5 status = (ErrorHandler5) status$delegate.getValue();

    public final LazyValue removeState$delegate = kotlin.a.a(new LazyInitializer(27));

    public final ErrorHandler5 removeState = (ErrorHandler5) removeState$delegate.getValue();

    public final LazyValue errorState$delegate = kotlin.a.a(new LazyInitializer(28));

    /**
     * This reads errorState$delegate through the getter, so that delegate must be declared above
     * this field to be non-null at construction.
     */
    public final ErrorHandler5 errorState = getErrorState();

    public final LazyValue list$delegate = kotlin.a.a(new LazyInitializer(29));

    public final ErrorHandler5 list = (ErrorHandler5) list$delegate.getValue();

    public final LazyValue settings$delegate = kotlin.a.a(new ObjectFactory2(0));

    /**
     * The config is read into a local once. The launched task then keeps the object that passed
     * the null check, even if the field is reassigned later.
     */
    public final void applyProfile(FirewallProfile profile) {
        GlobalConfig settings = this.globalConfig;
        if (settings == null) {
            ViewModelProviderHelper.postError(9306, "settings is missing!", getErrorState());
        } else {
            CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
            TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
            CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallViewModel$applyProfile$1(
                    settings, profile, this, null), 2);
        }
    }

    /**
     * This and the other actions below launch on the background worker context and return at once.
     */
    public final void checkStatus() {
        CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallViewModel$checkStatus$1(this, null), 2);
    }

    public final ErrorHandler5 getErrorState() {
        return (ErrorHandler5) this.errorState$delegate.getValue();
    }

    public final void loadList() {
        CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallViewModel$loadList$1(this, null), 2);
    }

    /**
     * Unlike applyProfile and setStatus, this does not read globalConfig, so it launches even
     * while that field is null.
     */
    public final void remove(FirewallProfile profile) {
        CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallViewModel$remove$1(this, profile, null), 2);
    }

    /**
     * This uses the same globalConfig check and error 9306 as applyProfile.
     */
    public final void setStatus(boolean status) {
        GlobalConfig settings = this.globalConfig;
        if (settings == null) {
            ViewModelProviderHelper.postError(9306, "settings is missing!", getErrorState());
        } else {
            CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
            TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
            CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallViewModel$setStatus$1(
                    settings, false, this, null), 2);
        }
    }
}
