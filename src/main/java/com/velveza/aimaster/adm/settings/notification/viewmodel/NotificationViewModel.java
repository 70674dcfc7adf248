/*
 * Holds the loaded and the edited NotificationSettings and exposes LiveData channels for
 * per-level, save, load and toast results. It starts load, apply and receive-toggle work on the IO
 * dispatcher in the view model's scope, so that work is cancelled when the view model is cleared.
 * The lazies are resolved in the constructor, so each LiveData field points at the same object its
 * lazy holds. applyNotificationSetting and isSettingChanged both depend on currentSettings, and
 * the change check also needs originalSettings.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.settings.notification.data.NotificationRule;
import com.velveza.aimaster.adm.settings.notification.model.NotificationModel;
import com.velveza.aimaster.adm.settings.notification.data.NotificationSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import java.util.HashSet;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.Failure;
import unnamed.PushReceiverUpdater;

public final class NotificationViewModel extends AndroidViewModel {

    public NotificationSettings originalSettings;

    public NotificationSettings currentSettings;

    public final Lazy<MutableLiveData<Object>> informationLazy = LazyKt.lazy(MutableLiveData::new);
    public final Lazy<MutableLiveData<Object>> warningLazy = LazyKt.lazy(MutableLiveData::new);
    public final Lazy<MutableLiveData<Object>> errorLazy = LazyKt.lazy(MutableLiveData::new);
    public final Lazy<MutableLiveData<Object>> criticalLazy = LazyKt.lazy(MutableLiveData::new);
    public final Lazy<MutableLiveData<Object>> saveLazy = LazyKt.lazy(MutableLiveData::new);
    public final Lazy<MutableLiveData<Object>> loadLazy = LazyKt.lazy(MutableLiveData::new);

    public NotificationViewModel(@NonNull Application application) {
        super(application);
        information = informationLazy.getValue();
        warning = warningLazy.getValue();
        error = errorLazy.getValue();
        critical = criticalLazy.getValue();
        save = saveLazy.getValue();
        load = loadLazy.getValue();
        // toastLazy is declared below, but all field initializers run before this body, so it is
        // already set here.
        toast = toastLazy.getValue();
    }

    public final Lazy<MutableLiveData<Object>> toastLazy = LazyKt.lazy(MutableLiveData::new);
    public final Lazy<NotificationModel> modelLazy = LazyKt.lazy(NotificationModel::new);
    public final Lazy<PushReceiverUpdater> pushManagerLazy = LazyKt.lazy(PushReceiverUpdater::new);

    public final MutableLiveData<Object> information;
    public final MutableLiveData<Object> warning;
    public final MutableLiveData<Object> error;
    public final MutableLiveData<Object> critical;
    public final MutableLiveData<Object> save;
    public final MutableLiveData<Object> load;
    public final MutableLiveData<Object> toast;


    public final void applyNotificationSetting() {
        NotificationSettings settings = currentSettings;
        if (settings == null) {
            // Without current settings nothing is launched; a Failure with code 9344 goes straight
            // to the error LiveData, and setValue has to run on the main thread.
            errorLazy.getValue().setValue(new Failure(9344, "settings is missing!"));
            return;
        }
        // The lambda captures the local reference read above, so a later reassignment of
        // currentSettings does not change what this task applies.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> ApplyNotificationSettingKt.applyNotificationSetting(this, settings, c));
    }

    public final boolean isSettingChanged() {
        if (currentSettings == null) {
            return false;
        }

        if (originalSettings == null) {
            return false;
        }

        if (currentSettings.isPushEnable() != originalSettings.isPushEnable()) {
            return true;
        }
        // Holds true when the two subjects are equal, so the return negates it.
        boolean subjectIsChanged = Objects.equals(currentSettings.getSubject(), originalSettings.getSubject());
        Iterable currentRules = currentSettings.getRules();
        Collection currentUids = new ArrayList();
        // Rule uids are gathered into sets, so order and duplicates do not count: uids [1, 2, 2]
        // against [2, 1] compare equal.
        for (Object item : currentRules) {

            NotificationRule it = (NotificationRule) item;
            currentUids.add((it.getUid()));
        }
        Set currentIds = new HashSet(currentUids);
        Iterable originalRules = originalSettings.getRules();
        Collection originalUids = new ArrayList();
        for (Object item : originalRules) {

            NotificationRule it = (NotificationRule) item;
            originalUids.add((it.getUid()));
        }
        Set originalIds = new HashSet(originalUids);
        boolean idSetIsEqual = currentIds.equals(originalIds);
        // Reached only when the push flags match, and subject or rule differences count here even
        // if push is off in both snapshots.
        return !subjectIsChanged || !idSetIsEqual;
    }

    /**
     * Unlike apply, this checks no precondition; the task receives this instance and the launch
     * scope.
     */
    public final void loadNotificationSetting() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> LoadNotificationSettingKt.loadNotificationSetting(this, s, c));
    }

    // Requests enabling or disabling, as the argument says.
    public final void setReceiveNotification(boolean enable) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> SetReceiveNotificationKt.setReceiveNotification(this, enable, c));
    }

}
