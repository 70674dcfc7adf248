package com.velveza.aimaster.adm.onlineuser;

import androidx.lifecycle.Observer;

import unnamed.BaseFunction;
import unnamed.FunctionDelegateHolder;
import unnamed.RuntimeChecks;
import unnamed.SingleArgFunction;

/**
 * Wraps a function as an {@link Observer}; equality and hash code follow the wrapped function.
 */
public final class LiveDataObserver implements Observer, FunctionDelegateHolder {
    public final SingleArgFunction function;

    public LiveDataObserver(SingleArgFunction function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects that are both an Observer and a FunctionDelegateHolder can match. Two
        // wrappers of the same function are equal, and anything else, including null, is not.
        if ((other instanceof Observer && other instanceof FunctionDelegateHolder)) {
            return RuntimeChecks.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same function as equals, so equal wrappers share a hash code.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final BaseFunction getFunctionDelegate() {
        return function;
    }
}
