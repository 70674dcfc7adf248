/*
 * Backs the firewall profile creation screen with observable values and background actions. Each
 * action method opens a coroutine in this object's scope on WorkerContexts.background and hands
 * the work to the matching FirewallProfileCreateViewModel$...$1 block, passing this object, so no
 * method waits for its work to finish. The AnyThreadLiveData fields are what the screen can
 * observe, and each is read from its LazyValue while the object is built. existingProfiles is a
 * plain mutable field with no locking in this class.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel;

import java.util.List;

import kotlin.collections.EmptyList;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineContexts;
import unnamed.CoroutineScopeHolder;
import unnamed.DispatcherProvider;
import unnamed.AnyThreadLiveData;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.SingleArgFunction;
import unnamed.TaskDispatcher;
import unnamed.WorkerContexts;

public final class FirewallProfileCreateViewModel extends CloseableRegistry {

    public final LazyValue agreementStatus$delegate = kotlin.a.a(new LazyInitializer(16));

    /**
     * getValue() runs in the field initializer, so the delegate is read during construction rather
     * than on first use.
     */
    public final AnyThreadLiveData agreementStatus = (AnyThreadLiveData) agreementStatus$delegate.getValue();

    public final LazyValue profileStatus$delegate = kotlin.a.a(new LazyInitializer(17));

    /**
     * This goes through getProfileStatus(), which reads profileStatus$delegate. It works only
     * because that delegate is declared above: Java runs field initializers in textual order, and
     * a later declaration would still be null here.
     */
    public final AnyThreadLiveData profileStatus = getProfileStatus();

    public final LazyValue geoIpId$delegate = kotlin.a.a(new LazyInitializer(18));

    public final AnyThreadLiveData geoIpId = (AnyThreadLiveData) geoIpId$delegate.getValue();

    public final LazyValue agreed$delegate = kotlin.a.a(new LazyInitializer(19));

    public final AnyThreadLiveData agreed = (AnyThreadLiveData) agreed$delegate.getValue();

    public final LazyValue loading$delegate = kotlin.a.a(new LazyInitializer(20));

    public final AnyThreadLiveData loading = (AnyThreadLiveData) loading$delegate.getValue();

    public final LazyValue geoIpStatus$delegate = kotlin.a.a(new LazyInitializer(21));

    public final LazyValue appCentral$delegate = kotlin.a.a(new LazyInitializer(22));

    /**
     * This field starts empty and is not final, so it may be replaced after construction; nothing
     * in this class synchronizes access to it.
     */
    public List existingProfiles = EmptyList.c;

    public final void checkProfiles() {
        CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        // Returns without waiting; the profile check itself runs inside
        // FirewallProfileCreateViewModel$checkProfiles$1.
        CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallProfileCreateViewModel$checkProfiles$1(this, null), 2);
    }

    public final void createLanProfile(boolean finish) {
        CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        // finish is captured into the coroutine block here, so its value is fixed at the moment of
        // the call.
        CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallProfileCreateViewModel$createLanProfile$1(
                this, finish, null), 2);
    }

    public final void getAppCentralAgreementStatus() {
        CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallProfileCreateViewModel$getAppCentralAgreementStatus$1(
                this, null), 2);
    }

    public final void getGeoIpId() {
        CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallProfileCreateViewModel$getGeoIpId$1(this, null), 2);
    }

    /**
     * The profileStatus field initializer also calls this, so it must not rely on any field
     * declared after profileStatus$delegate.
     */
    public final AnyThreadLiveData getProfileStatus() {
        return (AnyThreadLiveData) this.profileStatus$delegate.getValue();
    }

    public final void loadGeoIpStatus(SingleArgFunction callback) {
        CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        // The callback is passed to the coroutine block as given; this method never invokes it
        // itself.
        CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallProfileCreateViewModel$loadGeoIpStatus$1(
                this, callback, null), 2);
    }

    public final void setAgreedAppCentralAgreement() {
        CoroutineScopeHolder scope = CoroutineContexts.scopeOf(this);
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        // This only starts the coroutine; any change to the agreement state happens inside the
        // launched block.
        CoroutineBuilders.launch(scope, WorkerContexts.background, null, new FirewallProfileCreateViewModel$setAgreedAppCentralAgreement$1(
                this, null), 2);
    }
}
