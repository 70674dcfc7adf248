/*
 * Holds an observable holder for access rights and a lazily built AccessControlModel.
 * loadAccessRights runs LoadShareFolderAccessRightList for this view model on the IO dispatcher in
 * viewModelScope, so the load ends when the view model is cleared.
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

public final class UserCreateAccessRightsViewModel extends ViewModel {

    public final Lazy<MutableLiveData<Object>> accessRightsLazy = LazyKt.lazy(() -> new MutableLiveData<>());

    /**
     * Field initialisers run top to bottom, so accessRightsLazy must stay declared above this line
     * or it would still be null here.
     */
    public final MutableLiveData<Object> accessRights = accessRightsLazy.getValue();

    public final Lazy<AccessControlModel> shareFolderLazy = LazyKt.lazy(() -> new AccessControlModel());

    public final void loadAccessRights() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The returned Job is dropped, so each call starts its own load and none cancels an
        // earlier one.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new LoadShareFolderAccessRightList(this).invoke(s, c));
    }
}
