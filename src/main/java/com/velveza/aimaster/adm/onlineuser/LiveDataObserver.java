package com.velveza.aimaster.adm.onlineuser;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a function as an {@link Observer}; equality and hash code follow the wrapped function.
 */
public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects that are both an Observer and a FunctionAdapter can match. Two
        // wrappers of the same function are equal, and anything else, including null, is not.
        if ((other instanceof Observer && other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same function as equals, so equal wrappers share a hash code.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }
}
