/*
 * Decides whether the external-device hint should run, based on the ADM_EJECT_EXTERNAL_DEVICES
 * preference (default true) and on a view looked up by id in the binding's toolbar. With the
 * preference off it returns SkippedState. When the view exists and is visible, it launches
 * ExternalDeviceHintTask$showHint$1 with that view and returns ProcessingState.
 */
package com.velveza.aimaster.main.pretask;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.main.MainActivity;

import unnamed.AppPreferences;
import unnamed.BaseTaskController;
import unnamed.CoroutineBuilders;
import unnamed.RegionHolder;
import unnamed.SizedCache;
import unnamed.TaskContext;
import unnamed.PreTaskState;
import unnamed.ProcessingState;
import unnamed.SkippedState;
import unnamed.NotReadyState;

public final class ExternalDeviceHintTask extends BaseTaskController {
    public final SizedCache binding;
    public RegionHolder hintJob;
    public final MainActivity mainActivity;

    public ExternalDeviceHintTask(MainActivity mainActivity, SizedCache binding) {
        super();
        this.mainActivity = mainActivity;
        this.binding = binding;
    }

    @Override
    public final PreTaskState getState() {
        if (!((SharedPreferences) AppPreferences.getInstance().prefs).getBoolean("ADM_EJECT_EXTERNAL_DEVICES", true)) {
            return SkippedState.INSTANCE;
        }
        View view = ((Toolbar) ((TaskContext) this.binding.toolbarHolder).toolbar).findViewById(2131296899);
        // Visibility 0 is View.VISIBLE. A view that is absent or not visible yields NotReadyState
        // instead of SkippedState, so the step is reported as not ready rather than skipped.
        if (view != null && view.getVisibility() == 0) {
            CoroutineBuilders.launch(androidx.lifecycle.a.a(this.mainActivity), null, null, new ExternalDeviceHintTask$showHint$1(view, this, null), 3);
            return ProcessingState.INSTANCE;
        }
        return NotReadyState.INSTANCE;
    }
}
