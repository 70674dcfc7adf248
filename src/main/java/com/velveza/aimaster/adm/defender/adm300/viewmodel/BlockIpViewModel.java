/*
 * Blocks an IP address: blockIp launches a coroutine on the view model's scope and background
 * dispatcher, and that coroutine carries this ViewModel and the address.
 */
package com.velveza.aimaster.adm.defender.adm300.viewmodel;

import android.app.Application;

import unnamed.AppViewModel;
import unnamed.BackgroundDispatcher;
import unnamed.CoroutineLauncher;
import unnamed.DefaultDispatcher;
import unnamed.DefenderValueFactory;
import unnamed.DispatcherRegistry;
import unnamed.LaunchScope;
import unnamed.LazyValue;
import unnamed.ObservableState;
import unnamed.ViewModelScopes;

public final class BlockIpViewModel extends AppViewModel {
    public final ObservableState blockIpFlow;
    public final LazyValue ipLazy;
    public String mode;
    public final LazyValue stateLazy;

    public BlockIpViewModel(Application application) {
        super(application);
        // Both lazy values come from the same factory type, told apart by the number passed in.
        // Only this one is read in the constructor, so blockIpFlow exists as soon as the ViewModel
        // does.
        this.ipLazy = kotlin.a.a(new DefenderValueFactory(26));
        this.blockIpFlow = (ObservableState) this.ipLazy.getValue();
        this.mode = "1";
        this.stateLazy = kotlin.a.a(new DefenderValueFactory(27));
    }

    public final void blockIp(String ip) {
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        // Touches the dispatcher holder before launching on the background dispatcher.
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new BlockIpViewModel$blockIp$1(this, ip, null), 2);
    }
}
