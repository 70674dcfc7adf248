/*
 * Validates a new user's name, uid and password as they are entered and publishes each result in
 * one shared UserInformationStatus held by statusFlow. Each check stores the raw value in
 * AccessControlState.userInfo first. It then either writes a local error into the status object
 * and posts it again, or cancels its previous job and starts a lookup on IO in viewModelScope.
 * checkPassword compares against the name that checkName last stored.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel;

import com.velveza.aimaster.adm.access.control.v2.user.create.data.UserInformationStatus;
import com.velveza.aimaster.adm.access.control.v2.user.data.NameBeginWithSpecialCharactersError;
import com.velveza.aimaster.adm.access.control.v2.user.data.NameContainUnsupportedSymbolsError;
import com.velveza.aimaster.adm.access.control.v2.user.data.NameEmptyError;
import com.velveza.aimaster.adm.access.control.v2.user.data.NameIncorrectSpaceError;
import com.velveza.aimaster.adm.access.control.v2.user.data.NameLengthOutOfRangeError;
import com.velveza.aimaster.adm.access.control.v2.user.data.NamePass;
import com.velveza.aimaster.adm.access.control.v2.user.data.NameReservedBySystemError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordContainsConsecutiveCharactersError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordEmptyError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordNotMatchError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordPass;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordSameAccountError;
import com.velveza.aimaster.adm.access.control.v2.user.data.UidOutOfRangeError;
import com.velveza.aimaster.adm.access.control.v2.user.data.UserNameStatus;
import com.velveza.aimaster.adm.access.control.v2.user.data.UserPasswordStatus;

import java.util.regex.Pattern;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel;

import java.util.concurrent.CancellationException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import unnamed.AccessControlState;

public final class UserCreateViewModel extends ViewModel {

    public int uid;
    public final Lazy<MutableLiveData<Object>> uidLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    /**
     * Reads uidLazy while the object is built, so uidLazy must stay declared above or this would
     * dereference null.
     */
    public final MutableLiveData<Object> uidFlow = uidLazy.getValue();

    public final Lazy<MutableLiveData<Object>> accountLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> accountFlow = accountLazy.getValue();

    /**
     * Starts with a fresh UserInformationStatus, so the checks find a non-null object to mutate
     * unless something later posts null.
     */
    public final Lazy<MutableLiveData<UserInformationStatus>> statusLazy = LazyKt.lazy(() -> new MutableLiveData<>(new UserInformationStatus()));
    public final MutableLiveData<UserInformationStatus> statusFlow = getStatus();

    public final Lazy<AccessControlModel> dateTimeLazy = LazyKt.lazy(() -> new AccessControlModel());

    public Job passwordCheckJob;

    /**
     * Holds the latest name lookup, which checkName cancels before every new check, whatever the
     * new name's result.
     */
    private Job nameCheckJob;

    private Job uidCheckJob;

    /**
     * Starts the uid load and runDateTimeRefresh. Both run on IO and stop when viewModelScope is
     * cancelled.
     */
    public UserCreateViewModel() {
        loadUid();
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> RunDateTimeRefreshKt.runDateTimeRefresh(this, s, c));
    }

    public final MutableLiveData<UserInformationStatus> getStatus() {
        return statusLazy.getValue();
    }

    public final void loadUid() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The Job is not stored, so checkUid cannot cancel a load started here.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> LoadUidStatusKt.loadUidStatus(this, c));
    }

    public final void checkName(String name) {
        UserNameStatus status;
        // This runs before any check, so even an invalid name is stored, and checkPassword
        // compares passwords with it.
        AccessControlState.userInfo.setName(name);
        // The first failing check wins, so a name of 40 spaces reports length, not spacing.
        if (name.length() == 0) {
            status = NameEmptyError.INSTANCE;
        } else if (name.length() > 32) {
            // Counts UTF-16 chars, so 32 passes and 33 fails.
            status = NameLengthOutOfRangeError.INSTANCE;
        } else if (!StringsKt.startsWith(name, " ", false) && !StringsKt.contains(name, "  ", false) && !name.endsWith(" ")) {
            // no leading, doubled or trailing spaces
            if (!StringsKt.startsWith(name, "@", false) && !StringsKt.startsWith(name, "-", false) && !StringsKt.startsWith(name, ".", false)) {
                // account names the system keeps for itself
                if (!name.equalsIgnoreCase("root") && !name.equalsIgnoreCase("guest") && !name.equalsIgnoreCase("nobody")
                        && !name.equalsIgnoreCase("nvradmin") && !name.equalsIgnoreCase("avahi")) {
                    // Reached only after the space, leading-character and reserved-name checks.
                    // find() matches any one of # $ % * + = [ ] | \ : ; " ' < > , ? / anywhere, so
                    // "a:b" fails and "a.b" passes.
                    status = Pattern.compile("[#$%*+=\\[\\]|\\\\:;\"'<>,?/]", Pattern.CASE_INSENSITIVE).matcher(name).find() ? NameContainUnsupportedSymbolsError.INSTANCE : NamePass.INSTANCE;
                } else {
                    // Reserved names compare ignoring case, so "Root" lands here.
                    status = NameReservedBySystemError.INSTANCE;
                }
            } else {
                // Leading @, - or ., as in "-bob".
                status = NameBeginWithSpecialCharactersError.INSTANCE;
            }
        } else {
            // Leading, trailing or doubled space, as in " bob" or "bob  smith". A single space
            // between words passes.
            status = NameIncorrectSpaceError.INSTANCE;
        }
        if (nameCheckJob != null) {
            nameCheckJob.cancel((CancellationException) null);
        }
        // Only a name passing every local check reaches checkNameStatus, and this path leaves
        // statusFlow unchanged.
        if (status instanceof NamePass) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            nameCheckJob = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> CheckNameStatusKt.checkNameStatus(this, name, c));
            return;
        }
        // Mutates the shared object and posts it again. setValue must run on the main thread, so
        // checkName must be called there.
        UserInformationStatus value = getStatus().getValue();
        if (value != null) {
            value.setNameStatus(status);
        }
        getStatus().setValue(value);
    }

    public final void checkUid(int newUid) {
        AccessControlState.userInfo.setUid(newUid);
        if (uidCheckJob != null) {
            uidCheckJob.cancel((CancellationException) null);
        }
        // Accepts 1000 through 65533, so 999 and 65534 both get UidOutOfRangeError.
        if (1000 <= newUid && newUid < 65534) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            uidCheckJob = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> CheckUidStatusKt.checkUidStatus(this, newUid, c));
            return;
        }
        UserInformationStatus value = getStatus().getValue();
        if (value != null) {
            value.setUidStatus(UidOutOfRangeError.INSTANCE);
        }
        getStatus().setValue(value);
    }

    public final void checkPassword(String password, String confirmPassword) {
        // Null means every local check passed. The order is empty, then equal to the stored name
        // (case-sensitive), then a run such as "aaa" or "abc", so "xabc1" gets the
        // consecutive-characters error.
        UserPasswordStatus passwordStatus = password.length() == 0 ? PasswordEmptyError.INSTANCE : password.equals(AccessControlState.userInfo.getName()) ? PasswordSameAccountError.INSTANCE : PasswordContainsConsecutiveCharactersError.test(password) ? PasswordContainsConsecutiveCharactersError.INSTANCE : null;
        // Computed whatever the password result, so "" and "" give PasswordEmptyError for both
        // fields.
        UserPasswordStatus confirmPasswordStatus = confirmPassword.length() == 0 ? PasswordEmptyError.INSTANCE : !password.equals(confirmPassword) ? PasswordNotMatchError.INSTANCE : PasswordPass.INSTANCE;
        if (passwordStatus != null) {
            Job job = this.passwordCheckJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            UserInformationStatus value = getStatus().getValue();
            if (value != null) {
                value.setPasswordStatus(passwordStatus);
            }
            if (value != null) {
                value.setConfirmPasswordStatus(confirmPasswordStatus);
            }
            getStatus().setValue(value);
            return;
        }
        Job job = this.passwordCheckJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Receives the confirmation status computed above, not the raw confirmation string.
        this.passwordCheckJob = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> CheckPasswordStatusKt.checkPasswordStatus(this, password, confirmPasswordStatus, c));
    }
}
