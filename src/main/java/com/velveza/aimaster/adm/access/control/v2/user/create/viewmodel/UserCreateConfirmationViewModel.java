/*
 * addUser hands a new UserCreateConfirmationViewModel$addUser$1 for this view model to ut6.c,
 * together with vm6.a(this) and cz0.f. userFlow reads userLazy while the object is built, and
 * getUserFlow returns that same value cast to pb3.
 */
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

public final class UserCreateConfirmationViewModel extends ky5 {

    public final em2 userLazy = kotlin.a.a(new je5(27));

    public final pb3 userFlow = getUserFlow();

    public final em2 confirmationLazy = kotlin.a.a(new je5(28));

    public final void addUser() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new UserCreateConfirmationViewModel$addUser$1(this, null), 2);
    }

    public final pb3 getUserFlow() {
        return (pb3) userLazy.getValue();
    }
}
