/*
 * Holds a group-list LiveData and starts loading it. loadGroupList launches a coroutine in
 * viewModelScope on the IO dispatcher, so the work ends when the ViewModel is cleared, and runs
 * GroupListLoader's load with this ViewModel inside that coroutine.
 */
package com.velveza.aimaster.adm.access.control.v2.user.edit.viewmodel;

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

public final class UserEditGroupViewModel extends ViewModel {

    public final Lazy<MutableLiveData<Object>> groupListStateLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    /**
     * Reading groupListStateLazy here forces it during construction, so this field must stay
     * declared after groupListStateLazy, because field initializers run top to bottom.
     */
    public final MutableLiveData<Object> groupListState = this.groupListStateLazy.getValue();
    public final Lazy<AccessControlModel> loadingStateLazy = LazyKt.lazy(() -> new AccessControlModel());

    public final void loadGroupList() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new GroupListLoader(this).load(c));
    }
}
