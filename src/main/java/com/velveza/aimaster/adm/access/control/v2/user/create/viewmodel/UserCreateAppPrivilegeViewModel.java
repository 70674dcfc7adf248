/*
 * Keeps an observable app list, a lazily built AccessControlModel and a mutable set of selected
 * apps. loadAppList runs LoadAppList for this view model on the IO dispatcher in viewModelScope,
 * so the work stops when the view model is cleared.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.HashSet;

public final class UserCreateAppPrivilegeViewModel extends ViewModel {

    public final Lazy<MutableLiveData<Object>> appListLazy = LazyKt.lazy(() -> new MutableLiveData<>());

    public final MutableLiveData<Object> appList = appListLazy.getValue();

    public final Lazy<AccessControlModel> appSourceLazy = LazyKt.lazy(() -> new AccessControlModel());

    /**
     * Raw HashSet that nothing in this class reads or writes.
     */
    public HashSet selectedApps = new HashSet<>();

    public final void loadAppList() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Each call launches a new job and keeps no handle, so earlier loads keep running.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new LoadAppList(this).invoke(s, c));
    }
}
