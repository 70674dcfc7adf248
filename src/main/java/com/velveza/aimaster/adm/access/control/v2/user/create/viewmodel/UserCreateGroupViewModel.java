/*
 * Keeps an observable group list, a lazily built AccessControlModel and a mutable set of selected
 * groups. loadGroupList runs GroupListLoader.loadGroupList for this view model on the IO
 * dispatcher in viewModelScope, so the load stops when the view model is cleared.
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

public final class UserCreateGroupViewModel extends ViewModel {

    public final Lazy<MutableLiveData<Object>> groupListLazy = LazyKt.lazy(() -> new MutableLiveData<>());

    /**
     * Reads groupListLazy during construction, so that field must stay declared above this one.
     */
    public final MutableLiveData<Object> groupList = groupListLazy.getValue();

    public final Lazy<AccessControlModel> groupSourceLazy = LazyKt.lazy(() -> new AccessControlModel());

    /**
     * Raw HashSet that nothing in this class touches.
     */
    public HashSet selectedGroups = new HashSet<>();

    public final void loadGroupList() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // No Job is kept, so repeated calls run loads side by side.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new GroupListLoader(this).loadGroupList(s, c));
    }
}
