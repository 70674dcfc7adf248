/*
 * Holds two observable lists and sends fid-based jobs off the calling thread. Both
 * AnyThreadLiveData fields are taken from their Lazy holders while the object is being built, so
 * they exist as soon as it does; the third holder is kept only as a Lazy. cleanFid and disconnect
 * each launch a coroutine in this object's view-model scope on the io dispatcher. They hand it
 * this object and the fid, and return without waiting for it.
 */
package com.velveza.aimaster.adm.access.control.v2.group.viewmodel;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeHolder;
import unnamed.Dispatchers;
import unnamed.AnyThreadLiveData;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.ObjectFactory2;
import unnamed.ViewModelCoroutineScopeKt;

public final class GroupEditViewModel extends CloseableRegistry {
    public final Lazy groupListLazy = kotlin.a.a(new ObjectFactory2(24));
    /**
     * Must come after groupListLazy, because field initialisers run in source order and the holder
     * would still be null if this came first.
     */
    public final AnyThreadLiveData groupList = (AnyThreadLiveData) groupListLazy.getValue();
    public final Lazy idListLazy = kotlin.a.a(new ObjectFactory2(25));
    public final AnyThreadLiveData idList = (AnyThreadLiveData) idListLazy.getValue();
    public final Lazy statusLazy = kotlin.a.a(new ObjectFactory2(26));

    public final void cleanFid(String str) {
        Intrinsics.e(str, "fid");
        CoroutineScopeHolder coroutineScope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        // Read only so that the dispatchers are initialised before use
        CoroutineDispatcher coroutineDispatcher = Dispatchers.a;
        CoroutineBuilders.launch(coroutineScope, CoroutineDispatchers.io, null, new GroupEditViewModel$cleanFid$1(this, str, null), 2);
    }

    public final void disconnect(String str) {
        Intrinsics.e(str, "fid");
        CoroutineScopeHolder coroutineScope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        // Read only so that the dispatchers are initialised before use
        CoroutineDispatcher coroutineDispatcher = Dispatchers.a;
        CoroutineBuilders.launch(coroutineScope, CoroutineDispatchers.io, null, new GroupEditViewModel$disconnect$1(this, str, null), 2);
    }
}
