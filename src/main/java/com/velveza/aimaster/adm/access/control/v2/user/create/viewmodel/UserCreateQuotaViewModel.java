/*
 * loadQuotaList hands a new UserCreateQuotaViewModel$loadQuotaList$1 for this view model to ut6.c,
 * with vm6.a(this) and cz0.f. quotaFlow reads quotaLazy once during construction and casts it to
 * pb3.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel;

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

public final class UserCreateQuotaViewModel extends ky5 {

    public final em2 quotaLazy = kotlin.a.a(new os5(9));

    public final pb3 quotaFlow = (pb3) quotaLazy.getValue();

    public final em2 quotaSourceLazy = kotlin.a.a(new os5(10));

    public final void loadQuotaList() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new UserCreateQuotaViewModel$loadQuotaList$1(this, null), 2);
    }
}
