package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel;

import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.je5;
import unnamed.ky5;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class UserCreateAccessRightsViewModel extends ky5 {

    public final em2 accessRightsLazy = kotlin.a.a(new je5(21));

    /**
     * Reads accessRightsLazy during construction, so that field must stay declared above this one
     * or it is still null here.
     */
    public final pb3 accessRights = (pb3) accessRightsLazy.getValue();

    public final em2 shareFolderLazy = kotlin.a.a(new je5(22));

    public final void loadAccessRights() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new UserCreateAccessRightsViewModel$loadShareFolderAccessRightList$1(this, null), 2);
    }
}
