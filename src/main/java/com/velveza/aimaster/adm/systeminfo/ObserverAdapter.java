/*
 * Adapts a single callback object so it can be registered where the zv1 and yt0 types are
 * expected. b passes each received value to the callback's l method, and a exposes the callback
 * itself for equality and hashing.
 */
package com.velveza.aimaster.adm.systeminfo;

import unnamed.at0;
import unnamed.c71;
import unnamed.pt0;
import unnamed.yt0;
import unnamed.zv1;

public final class ObserverAdapter implements zv1, yt0 {
    private final at0 function;

    public ObserverAdapter(at0 function) {
        this.function = function;
    }

    @Override
    public final pt0 a() {
        return this.function;
    }

    @Override
    public final void b(Object obj) {
        this.function.l(obj);
    }

    /**
     * Only another object implementing both types can be equal, and then the comparison of the two
     * a() results is left to c71.a.
     */
    public final boolean equals(Object obj) {
        if ((obj instanceof zv1) && (obj instanceof yt0)) {
            return c71.a(a(), ((yt0) obj).a());
        }
        return false;
    }

    public final int hashCode() {
        return a().hashCode();
    }
}
