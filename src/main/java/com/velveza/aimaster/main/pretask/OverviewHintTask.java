/*
 * Decides whether to show the overview hint anchored on a view that is looked up by id in the
 * bottom navigation. With the ADM_OVERVIEW preference off (default true) it returns SkippedState.
 * Otherwise, if the view is found, it launches OverviewHintTask$showHint$1 with it and returns
 * ProcessingState.
 */
package com.velveza.aimaster.main.pretask;

import android.content.SharedPreferences;
import android.view.View;

import com.velveza.aimaster.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.AppPreferences;
import unnamed.BaseTaskController;
import unnamed.CoroutineBuilders;
import unnamed.RegionHolder;
import unnamed.SizedCache;
import unnamed.PreTaskState;
import unnamed.ProcessingState;
import unnamed.SkippedState;

public final class OverviewHintTask extends BaseTaskController {
    public final SizedCache binding;
    public RegionHolder hintJob;
    public final MainActivity mainActivity;

    public OverviewHintTask(MainActivity mainActivity, SizedCache binding) {
        super();
        this.mainActivity = mainActivity;
        this.binding = binding;
    }

    @Override
    public final PreTaskState getState() {
        if (!((SharedPreferences) AppPreferences.getInstance().prefs).getBoolean("ADM_OVERVIEW", true)) {
            return SkippedState.INSTANCE;
        }
        View view = ((BottomNavigationView) this.binding.bottomNav).findViewById(2131297345);
        // Unlike the external-device hint, visibility is not checked here, and a missing view
        // gives SkippedState rather than NotReadyState.
        if (view != null) {
            CoroutineBuilders.launch(androidx.lifecycle.a.a(this.mainActivity), null, null, new OverviewHintTask$showHint$1(view, this, null), 3);
            return ProcessingState.INSTANCE;
        }
        return SkippedState.INSTANCE;
    }
}
