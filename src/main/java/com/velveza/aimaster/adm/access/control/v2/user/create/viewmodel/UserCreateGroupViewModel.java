package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel;

import java.util.HashSet;

import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.ok0;
import unnamed.os5;
import unnamed.pb3;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class UserCreateGroupViewModel extends ky5 {

    public final em2 groupListLazy = kotlin.a.a(new os5(0));

    /**
     * Relies on groupListLazy already being assigned, so keep that field declared above this one.
     */
    public final pb3 groupList = (pb3) groupListLazy.getValue();

    public final em2 groupSourceLazy = kotlin.a.a(new os5(1));

    public HashSet selectedGroups = new HashSet<>();

    /**
     * Each call starts its own job with ut6.c. No handle is kept, unlike passwordCheckJob in
     * UserCreateViewModel.
     */
    public final void loadGroupList() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new UserCreateGroupViewModel$loadGroupList$1(this, null), 2);
    }
}
