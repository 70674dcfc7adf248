package com.velveza.aimaster.adm.access.control.v2.user.edit.viewmodel;

import unnamed.ModelFactory2;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

/**
 * Holds the group list and loading state for user editing. groupListState is read from its lazy
 * while the view model is built, so that lazy is resolved at construction.
 */
public final class UserEditGroupViewModel extends ky5 {

    public final em2 groupListStateLazy = kotlin.a.a(new ModelFactory2(13));
    public final pb3 groupListState = (pb3) this.groupListStateLazy.getValue();
    public final em2 loadingStateLazy = kotlin.a.a(new ModelFactory2(14));

    /**
     * Returns at once; the loading is done by UserEditGroupViewModel$loadGroupList$1.
     */
    public final void loadGroupList() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new UserEditGroupViewModel$loadGroupList$1(this, null), 2);
    }
}
