/*
 * Routes the outcome of a passcode check back into one of two lock screens. For
 * LockedEditActivity, success advances the view model's step through the enable, reset or revoke
 * flow and ends by running observeViewModelStep3. Failure there shakes the lock icon, shows an
 * error and starts observeViewModelStep4 as a cancellable job. For LockedVerifyActivity, success
 * runs flipPasscodeIcon. Failure there shows the same shake and error and then starts
 * resetPasscodePromptAfterDelay. All coroutines run on the main dispatcher in the activity's
 * lifecycle scope, so they are cancelled when the activity is destroyed.
 */
package com.velveza.libraryasustorpasscodelock.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import unnamed.SingleArgFunction;
import unnamed.R;

/**
 * Turns a passcode check result into the next UI step. kind 0 drives LockedEditActivity, and any
 * other kind drives LockedVerifyActivity. checkResult must be a non-null Boolean, because unboxing null
 * throws.
 */
public final class PasscodeResultObserver implements SingleArgFunction {
    /**
     * Chooses the branch in apply3. It must match the activity's real class, or the cast there
     * throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public PasscodeResultObserver(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object apply3(Object checkResult) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AppCompatActivity appCompatActivity = this.activity;
        switch (kind) {
            case 0: {
                Boolean success = (Boolean) checkResult;
                LockedEditActivity lockedEditActivity = (LockedEditActivity) appCompatActivity;
                int defaultFlag = LockedEditActivity.RESULT_CANCELED_CODE;

                if (success) {
                    String inputKind = lockedEditActivity.getViewModel().entranceStatus;
                    // The hash picks a candidate branch and an equals check confirms it. A status
                    // matching none of the three strings does nothing, and a null status throws
                    // here.
                    int hash = inputKind.hashCode();
                    if (hash != -831090313) {
                        if (hash != -358402501) {
                            // REVOKE needs only one correct entry, so observeViewModelStep3 runs
                            // at once.
                            if (hash == 6102846 && inputKind.equals("LOCK_ENTRANCE_STATUS_REVOKE")) {
                                CoroutineScope lifecycleScope2 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lockedEditActivity);
                                BuildersKt.launch(lifecycleScope2, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> { lockedEditActivity.observeViewModelStep3(); return unit; });
                            }
                        } else if (inputKind.equals("LOCK_ENTRANCE_STATUS_ENABLE")) {
                            // ENABLE: a success at step 0 moves to step 2 and clears the input. A
                            // success at step 2 runs observeViewModelStep3, and other steps do
                            // nothing.
                            int currentStep = lockedEditActivity.getViewModel().step;
                            if (currentStep != 0) {
                                if (currentStep == 2) {
                                    CoroutineScope lifecycleScope3 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lockedEditActivity);
                                    BuildersKt.launch(lifecycleScope3, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> { lockedEditActivity.observeViewModelStep3(); return unit; });
                                }
                            } else {
                                lockedEditActivity.getViewModel().step = 2;
                                lockedEditActivity.resetInputState();
                            }
                        }
                    } else if (inputKind.equals("LOCK_ENTRANCE_STATUS_RESET")) {
                        // RESET goes from step 0 to 1 to 2, clearing the input at each move.
                        // Example: a correct entry at step 0 gives step 1, the next success gives
                        // step 2, and a success at step 2 runs observeViewModelStep3.
                        int currentStep2 = lockedEditActivity.getViewModel().step;
                        if (currentStep2 != 0) {
                            if (currentStep2 != 1) {
                                if (currentStep2 == 2) {
                                    CoroutineScope lifecycleScope4 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lockedEditActivity);
                                    BuildersKt.launch(lifecycleScope4, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> { lockedEditActivity.observeViewModelStep3(); return unit; });
                                }
                            } else {
                                lockedEditActivity.getViewModel().step = 2;
                                lockedEditActivity.resetInputState();
                            }
                        } else {
                            lockedEditActivity.getViewModel().step = 1;
                            lockedEditActivity.resetInputState();
                        }
                    }
                } else {
                    View imageView = (ImageView) lockedEditActivity.getBinding().header.lockIcon;
                    Animation animation = AnimationUtils.loadAnimation(lockedEditActivity, R.anim.shake);
                    // CycleInterpolator(5) repeats the shake animation's motion five times within
                    // its duration.
                    animation.setInterpolator(new CycleInterpolator(5.0f));
                    imageView.startAnimation(animation);

                    TextView textView = (TextView) lockedEditActivity.getBinding().header.title;
                    // At step 2 the message reports a mismatch; at any other step it reports an
                    // incorrect passcode.
                    String errorMessage = lockedEditActivity.getViewModel().step == 2 ? lockedEditActivity.getString(R.string.lib_passcode_lock_error_passcode_not_matched_please_enter_again) : lockedEditActivity.getString(R.string.lib_passcode_lock_error_passcode_incorrect_message);
                    Intrinsics.checkNotNull(errorMessage);
                    textView.setText(errorMessage);

                    ((ImageView)lockedEditActivity.getBinding().header.lockIcon).setEnabled(false);
                    ((TextView)lockedEditActivity.getBinding().header.title).setEnabled(false);

                    // Any earlier pending job is cancelled first, so two delayed follow-ups cannot
                    // overlap. The new job is stored in navigator so the next failure can cancel
                    // it.
                    if (lockedEditActivity.navigator instanceof Job) {
                        ((Job) lockedEditActivity.navigator).cancel((CancellationException) null);
                    }
                    CoroutineScope lifecycleScope5 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lockedEditActivity);
                    lockedEditActivity.navigator = BuildersKt.launch(lifecycleScope5, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> lockedEditActivity.observeViewModelStep4(continuation));
                }
                return unit;
            }
            default: {
                LockedVerifyActivity lockedVerifyActivity = (LockedVerifyActivity) appCompatActivity;
                Boolean success2 = (Boolean) checkResult;
                int defaultFlag2 = LockedVerifyActivity.DEFAULT_FLAG;

                if (success2) {
                    CoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lockedVerifyActivity);
                    // On success the icon change runs on the main dispatcher inside the activity's
                    // lifecycle scope.
                    BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> { lockedVerifyActivity.flipPasscodeIcon(); return unit; });
                } else {
                    View imageView2 = (ImageView) lockedVerifyActivity.getBinding().header.lockIcon;
                    Animation animation2 = AnimationUtils.loadAnimation(lockedVerifyActivity, R.anim.shake);
                    animation2.setInterpolator(new CycleInterpolator(5f));
                    imageView2.startAnimation(animation2);

                    TextView textView2 = (TextView) lockedVerifyActivity.getBinding().header.title;
                    String errorMessage2 = lockedVerifyActivity.getString(R.string.lib_passcode_lock_error_passcode_incorrect_message);
                    Intrinsics.checkNotNullExpressionValue(errorMessage2, "getString(...)");
                    textView2.setText(errorMessage2);

                    ((ImageView)  lockedVerifyActivity.getBinding().header.lockIcon).setEnabled(false);
                    ((TextView) lockedVerifyActivity.getBinding().header.title).setEnabled(false);

                    // As in the edit branch, an earlier prompt-reset job is cancelled before a new
                    // one is started and stored.
                    if (lockedVerifyActivity.navigator instanceof Job) {
                        ((Job) lockedVerifyActivity.navigator).cancel((CancellationException) null);
                    }
                    CoroutineScope lifecycleScope2 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lockedVerifyActivity);
                    lockedVerifyActivity.navigator = BuildersKt.launch(lifecycleScope2, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> lockedVerifyActivity.resetPasscodePromptAfterDelay(continuation));
                }
                return unit;
            }
        }
    }
}
