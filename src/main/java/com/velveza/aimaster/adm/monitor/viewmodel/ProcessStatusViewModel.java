package com.velveza.aimaster.adm.monitor.viewmodel;

import android.app.Application;

import kotlinx.coroutines.c;

import unnamed.AppViewModel;
import unnamed.CombinedCallbacks;
import unnamed.ErrorHandler5;
import unnamed.SourceFactory;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.o45;
import unnamed.ok0;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class ProcessStatusViewModel extends AppViewModel {

    public final em2 statusSourceLazy = kotlin.a.a(new SourceFactory(19));
    public final em2 cpuSourceLazy = kotlin.a.a(new SourceFactory(20));
    public final CombinedCallbacks statusSource;
    public final ErrorHandler5 cpuSource;
    public final em2 netSourceLazy = kotlin.a.a(new SourceFactory(21));

    public String selectedTab;
    public boolean loaded;
    public o45 loadJob;

    public ProcessStatusViewModel(Application application) {
        super(application);

        // Reading getValue() here builds the status and CPU sources when the view model is made.
        // netSourceLazy is only built the first time it is read.
        this.statusSource = (CombinedCallbacks) statusSourceLazy.getValue();

        this.cpuSource = (ErrorHandler5) cpuSourceLazy.getValue();

        // The CPU tab is selected until something else sets selectedTab.
        this.selectedTab = "cpu";
    }

    public final void loadList() {
        // Any earlier load job is passed to i(null) before a new one is launched, so loadJob
        // always points at the latest launch.
        c oldJob = this.loadJob;
        if (oldJob != null) {
            oldJob.i(null);
        }

        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;

        this.loadJob = ut6.c(scope, cz0.f, null, new ProcessStatusViewModel$loadList$1(this, null), 2);
    }

}
