/*
 * Wraps an action as a no-argument Supplier that, when invoked, launches a coroutine in the given
 * scope to run it and returns Unit immediately without waiting for it to finish.
 */
package com.velveza.libraryasustorqrscanner.ui.sheet;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineScope;
import unnamed.Supplier;
import unnamed.Unit;

public final class SheetActionLauncher implements Supplier {
    public final CoroutineScope scope;
    public final Supplier action;

    public SheetActionLauncher(CoroutineScope scope, Supplier action) {
        this.scope = scope;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        SheetComponentsKt$BottomSheetComponent$1$1$1 schedule;
        CoroutineBuilders.launch(this.scope, null, null, schedule = new SheetComponentsKt$BottomSheetComponent$1$1$1(this.action, null), 3);
        return Unit.INSTANCE;
    }
}
