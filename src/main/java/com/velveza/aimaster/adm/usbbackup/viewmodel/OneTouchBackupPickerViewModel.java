package com.velveza.aimaster.adm.usbbackup.viewmodel;

import unnamed.LazyValueFactory;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.qe2;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class OneTouchBackupPickerViewModel extends ky5 {
    /**
     * folderList and result read their lazy values during construction, so both are created with
     * the view model. The error value is reached only through errorLazy.
     */
    public final em2 folderListLazy = kotlin.a.a(new LazyValueFactory(5));
    public final pb3 folderList = (pb3) folderListLazy.getValue();
    public final em2 resultLazy = kotlin.a.a(new LazyValueFactory(6));
    public final pb3 result = (pb3) resultLazy.getValue();
    public final em2 errorLazy = kotlin.a.a(new LazyValueFactory(7));

    public OneTouchBackupPickerViewModel() {
        super();
    }

    public final void loadList(String path) {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        // Returns at once, and the listing runs in a launched coroutine.
        ut6.c(scope, cz0.f, null, new OneTouchBackupPickerViewModel$loadList$1(this, path, null), 2);
    }

    public final void createFolder(String currentPath, String newFolderName) {
        // Throws before anything is launched if newFolderName is null. currentPath gets no such
        // check.
        qe2.e(newFolderName, "newFolderName");
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new OneTouchBackupPickerViewModel$createFolder$1(this, currentPath, newFolderName, null), 2);
    }
}
