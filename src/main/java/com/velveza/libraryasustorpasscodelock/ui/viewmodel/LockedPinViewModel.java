/*
 * Collects a PIN one digit at a time in an observable string and, once it reaches four digits,
 * launches a coroutine on the main dispatcher with the completed candidate. The pin state and
 * effect channel are built lazily on first access, and clearPin resets the shared string so entry
 * can start again.
 */
package com.velveza.libraryasustorpasscodelock.ui.viewmodel;

import android.app.Application;

import unnamed.AppViewModel;
import unnamed.CoroutineBuilders;
import unnamed.ElementInitializer;
import unnamed.AnyThreadLiveData;
import unnamed.Lazy;
import unnamed.MainDispatcherHolder;
import unnamed.ObservedSubscriber;
import unnamed.ViewModelCoroutineScopeKt;

public final class LockedPinViewModel extends AppViewModel {
    public int attempts;
    public String entranceStatus;
    public final Lazy pinStateHolder = kotlin.a.a(new ElementInitializer(18));
    public final Lazy effectChannel = kotlin.a.a(new ElementInitializer(19));

    public String enteredPin = "";

    public LockedPinViewModel(Application application) {
        super(application);
        // Every new instance starts in verify mode; the field is public and mutable, so it can be
        // switched afterwards.
        this.entranceStatus = "LOCK_ENTRANCE_STATUS_VERIFY";
    }

    public final AnyThreadLiveData getPinState() {
        return (AnyThreadLiveData) this.pinStateHolder.getValue();
    }

    public final ObservedSubscriber getEffectChannel() {
        return (ObservedSubscriber) this.effectChannel.getValue();
    }

    public final void clearPin() { ((AnyThreadLiveData) this.pinStateHolder.getValue()).setValue(""); }

    public final void onNumClicked(String num) {
        String s = (String) ((AnyThreadLiveData) this.pinStateHolder.getValue()).getValue();
        // A pin state that was never set reads as null and counts as empty, so the first digit
        // starts a fresh string.
        if (s == null) s = "";
        String candidate = s + num;
        // Extra digits are dropped without touching state; for example "1234" plus "5" gives
        // length 5 and returns.
        if (candidate.length() > 4) return;
        ((AnyThreadLiveData) this.pinStateHolder.getValue()).setValue(candidate);
        // The check fires each time the string reaches exactly four digits, and only after the new
        // value is stored.
        if (candidate.length() == 4) {
            CoroutineBuilders.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), MainDispatcherHolder.dispatcher, null, new LockedPinViewModel$onNumClicked$1(this, candidate, null), 2);
        }
    }
}
