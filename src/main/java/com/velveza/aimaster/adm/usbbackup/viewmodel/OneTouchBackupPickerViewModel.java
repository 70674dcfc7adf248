/*
 * Backs a folder picker. loadList and createFolder each launch a coroutine on the IO dispatcher in
 * the ViewModel's scope and pass this ViewModel to an external coroutine function, which publishes
 * into folderList or result. Both calls return at once, and results arrive later through that
 * LiveData. Work still running is cancelled with the scope when the ViewModel is cleared.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel;

import com.velveza.aimaster.adm.usbbackup.model.OneTouchBackupModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.LazyValueFactory;

public final class OneTouchBackupPickerViewModel extends ViewModel {
    /**
     * Each getValue() below forces its lazy during construction, so the plain field and its Lazy
     * hold the same LiveData object from the start.
     */
    public final Lazy<MutableLiveData<Object>> folderListLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(5));
    public final MutableLiveData<Object> folderList = folderListLazy.getValue();
    public final Lazy<MutableLiveData<Object>> resultLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(6));
    public final MutableLiveData<Object> result = resultLazy.getValue();
    public final Lazy<OneTouchBackupModel> errorLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(7));

    public OneTouchBackupPickerViewModel() {
        super();
    }

    public final void loadList(String path) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> RunLoadListKt.runLoadList(this, path, continuation));
    }

    public final void createFolder(String currentPath, String newFolderName) {
        // Only the folder name is checked for null; currentPath is passed on as given.
        Intrinsics.checkNotNullParameter(newFolderName, "newFolderName");
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> RunCreateFolderKt.runCreateFolder(this, currentPath, newFolderName, continuation));
    }
}
