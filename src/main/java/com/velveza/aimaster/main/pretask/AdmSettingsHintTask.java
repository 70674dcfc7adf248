/*
 * Decides whether the settings hint should run as a pre-task step and, if so, starts it. getState
 * returns SkippedState when the ADM_SETTINGS preference is false (it defaults to true) or when the
 * fragment has no usable activity. Otherwise it launches AdmSettingsHintTask$showHint$1 with that
 * activity against the fragment's view lifecycle owner and returns ProcessingState.
 */
package com.velveza.aimaster.main.pretask;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.main.AdmFragment;

import unnamed.BaseFragment;
import unnamed.BaseTaskController;
import unnamed.CoroutineBuilders;
import unnamed.AppPreferences;
import unnamed.RegionHolder;
import unnamed.PreTaskState;
import unnamed.ProcessingState;
import unnamed.SkippedState;

public final class AdmSettingsHintTask extends BaseTaskController {
    public final AdmFragment admFragment;
    public RegionHolder hintJob;

    public AdmSettingsHintTask(AdmFragment admFragment) {
        super();
        this.admFragment = admFragment;
    }

    @Override
    public final PreTaskState getState() {
        if (((SharedPreferences) AppPreferences.getInstance().prefs).getBoolean("ADM_SETTINGS", true)) {
            BaseFragment fragment = this.admFragment;
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // A finishing or destroyed activity is treated the same as a missing one, so the
                // hint is skipped rather than launched against that activity.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    activity = null;
                }
                if (activity != null) {
                    CoroutineBuilders.launch(androidx.lifecycle.a.a(fragment.getViewLifecycleOwner()), null, null, new AdmSettingsHintTask$showHint$1(this, activity, null), 3);
                    return ProcessingState.INSTANCE;
                }
            }
        }
        return SkippedState.INSTANCE;
    }
}
