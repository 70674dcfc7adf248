/*
 * Manages a block list: enable, checkEnable, loadList and removeBlockIp each launch one coroutine
 * on the view model's scope and background dispatcher, carrying this ViewModel (and, for removal,
 * the given string). The constructor builds the lazy values first and then reads four of them into
 * public observable states, so those states exist before any launch.
 */
package com.velveza.aimaster.adm.defender.adm300.viewmodel;

import android.app.Application;

import unnamed.AppViewModel;
import unnamed.BackgroundDispatcher;
import unnamed.BlockListValueFactory;
import unnamed.CoroutineLauncher;
import unnamed.DefaultDispatcher;
import unnamed.DefenderValueFactory;
import unnamed.DispatcherRegistry;
import unnamed.LaunchScope;
import unnamed.LazyValue;
import unnamed.ObservableState;
import unnamed.ViewModelScopes;

public final class BlockListViewModel extends AppViewModel {
    public final LazyValue blockListLazy;
    public final ObservableState blockList;
    public final LazyValue enableLazy;
    public final ObservableState enableState;
    public final LazyValue checkLazy;
    public final ObservableState checkState;
    public final LazyValue listLazy;
    public final ObservableState listState;
    public final LazyValue removeLazy;

    public BlockListViewModel(Application application) {
        super(application);
        // Two factory types build the values, each choosing what to build from the number passed
        // in.
        this.blockListLazy = kotlin.a.a(new DefenderValueFactory(28));
        this.enableLazy = kotlin.a.a(new DefenderValueFactory(29));
        this.checkLazy = kotlin.a.a(new BlockListValueFactory(0));
        this.listLazy = kotlin.a.a(new BlockListValueFactory(1));
        // Reading starts only after all four lazies are assigned; calling getValue on a field
        // still null would throw a NullPointerException.
        this.blockList = (ObservableState) this.blockListLazy.getValue();
        this.enableState = (ObservableState) this.enableLazy.getValue();
        this.checkState = (ObservableState) this.checkLazy.getValue();
        this.listState = (ObservableState) this.listLazy.getValue();
        // Not read in the constructor, so this value is only built on its first getValue call.
        this.removeLazy = kotlin.a.a(new BlockListValueFactory(2));
    }

    public final void enable() {
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        // Touches the dispatcher holder before launching on the background dispatcher.
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // No Job is kept, so repeated calls run side by side rather than replacing one another.
        CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new BlockListViewModel$enable$1(this, null), 2);
    }

    public final void checkEnable() {
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new BlockListViewModel$checkEnable$1(this, null), 2);
    }

    public final void loadList() {
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new BlockListViewModel$loadList$1(this, null), 2);
    }

    /**
     * The JSON array string is passed to the coroutine unchanged; nothing here parses or checks
     * it.
     */
    public final void removeBlockIp(String jsonArray) {
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new BlockListViewModel$removeBlockIp$1(this, jsonArray, null), 2);
    }
}
