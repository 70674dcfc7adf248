package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel;

import java.util.HashSet;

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

public final class UserCreateAppPrivilegeViewModel extends ky5 {

    public final em2 appListLazy = kotlin.a.a(new je5(24));

    /**
     * Depends on appListLazy being assigned first, because Java runs field initializers top to
     * bottom.
     */
    public final pb3 appList = (pb3) appListLazy.getValue();

    public final em2 appSourceLazy = kotlin.a.a(new je5(25));

    /**
     * Not final, so callers may replace the whole set as well as change its contents.
     */
    public HashSet selectedApps = new HashSet<>();

    public final void loadAppList() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new UserCreateAppPrivilegeViewModel$loadAppList$1(this, null), 2);
    }
}
