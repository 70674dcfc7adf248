/*
 * Drives the passcode lock library's activities under Robolectric. A passcode is enabled through
 * the settings and edit screens, and the lock manager is told the process stopped. The next build
 * of the login screen is then searched for a started verify screen. Digits are entered by clicking
 * num pad views found by resource name, and the main looper's clock is then moved a fixed time so
 * delayed UI work, such as the wrong-code message timeout, runs. Each test keeps the same order:
 * enable, then stop and restart, then verify.
 */
package com.velveza.aimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Checkable;
import android.widget.TextView;

import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.time.Duration;

import keystorestandin.AndroidKeyStoreStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LatencyBottomSheetFragment;
import unnamed.PasscodeLockLabels;
import unnamed.PasscodeLockManager;

/** Passcode lock: set a passcode and change it, start again, the lock screen refuses the old code and lets the new one in. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeLockTest {
    /**
     * Runs before each test because enablePasscode expects the settings screen in its initial
     * state. securePrefs is a static field, so without the reset it would outlive the test that
     * set it.
     */
    @org.junit.Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
        unnamed.LockGlobals.securePrefs = null; // the lock settings of an earlier test's application
    }

    /**
     * The view id comes from the name num_pad_ plus the digit, so each char must match a view in
     * the layout; getIdentifier returns 0 for an unknown name. The clock moves settleMillis only
     * once, after all the clicks, running any posted or delayed task due within it.
     */
    private static void key(Activity a, String digits, int settleMillis) {
        for (char d : digits.toCharArray()) {
            int id = a.getResources().getIdentifier("num_pad_" + d, "id", a.getPackageName());
            a.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(settleMillis));
    }

    /**
     * Tapping the enable row starts the edit screen for a result, and that same intent builds the
     * edit activity. The code is keyed twice: the first entry must leave the screen open, and the
     * second confirms it and finishes with RESULT_OK.
     */
    private static LockedSettingActivity enablePasscode() {
        AndroidKeyStoreStandIn.install();
        LockedSettingActivity setting = Robolectric.buildActivity(LockedSettingActivity.class).setup().get();
        setting.findViewById(unnamed.R.id.layout_enable_passcode).performClick();
        Intent enable = shadowOf(setting).getNextStartedActivityForResult().intent;
        LockedEditActivity edit = Robolectric.buildActivity(LockedEditActivity.class, enable).setup().get();
        key(edit, "1234", 2000);
        assertFalse(edit.isFinishing());
        key(edit, "1234", 2000);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Robolectric does not deliver results between activities on its own, so the edit screen's
        // code and data are handed back by hand under the original request intent.
        shadowOf(setting).receiveResult(enable, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(((Checkable) setting.findViewById(unnamed.R.id.switch_enable_passcode)).isChecked());
        return setting;
    }

    /**
     * Returns the intent for the verify screen, or null when no started activity is the verify
     * screen.
     */
    private static Intent lockScreenOnNextStart() {
        // The app goes to the background (the process lifecycle's ON_STOP) and is started again.
        PasscodeLockManager.getInstance().onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP);
        Activity login = Robolectric.buildActivity(LoginContainerActivity.class).setup().get();
        Intent lock = shadowOf(login).getNextStartedActivity();
        // Each getNextStartedActivity call removes one intent from the queue, so the loop drains
        // it until the verify screen appears or the queue is empty.
        while (lock != null && !lock.getComponent().getClassName().equals(LockedVerifyActivity.class.getName())) {
            lock = shadowOf(login).getNextStartedActivity();
        }
        return lock;
    }

    @Test
    public void passcodeSetChangedThenAskedOnNextStart() {
        LockedSettingActivity setting = enablePasscode();
        // Change it: the old passcode, then the new one twice.
        setting.getBinding().changePasscodeRow.performClick();
        Intent change = shadowOf(setting).getNextStartedActivityForResult().intent;
        LockedEditActivity edit = Robolectric.buildActivity(LockedEditActivity.class, change).setup().get();
        key(edit, "1234", 2000);
        // In the change flow the old code comes first and then the new code twice; the assertFalse
        // below shows the screen still waits for confirmation.
        key(edit, "5678", 2000);
        assertFalse(edit.isFinishing());
        key(edit, "5678", 2000);
        assertTrue(edit.isFinishing());

        Intent lock = lockScreenOnNextStart();
        assertNotNull("the lock screen was not started", lock);

        LockedVerifyActivity verify = Robolectric.buildActivity(LockedVerifyActivity.class, lock).setup().get();
        key(verify, "1234", 1000); // the old passcode
        assertFalse(verify.isFinishing());
        assertEquals(verify.getString(unnamed.R.string.lib_passcode_lock_error_passcode_incorrect_message),
                ((TextView) verify.findViewById(unnamed.R.id.header_msg)).getText().toString());
        // Moves the clock past the wrong-code message's display time before the new code is keyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        key(verify, "5678", 2000);
        assertTrue(verify.isFinishing());
    }

    /** A second wrong passcode within the three seconds keeps its message for its own three seconds. */
    @Test
    public void aSecondWrongPasscodeKeepsItsMessageForItsOwnWait() {
        enablePasscode();
        LockedVerifyActivity verify = Robolectric.buildActivity(LockedVerifyActivity.class, lockScreenOnNextStart()).setup().get();
        TextView title = verify.findViewById(unnamed.R.id.header_msg);
        key(verify, "1111", 1000);
        // The first wrong entry is keyed at 0 ms and the second at 1000 ms, so their messages end
        // at 3000 and 4000 ms; this call takes the clock to 2500 ms, and the next idle takes it to
        // 3500 ms.
        key(verify, "2222", 1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // past the first entry's three seconds
        assertEquals(verify.getString(unnamed.R.string.lib_passcode_lock_error_passcode_incorrect_message), title.getText().toString());
        assertFalse(title.isEnabled());
        // The clock reaches 4500 ms, past the second entry's 4000 ms, so the prompt text returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(verify.getString(unnamed.R.string.lib_passcode_lock_label_enter_your_passcode), title.getText().toString());
    }

    @Test
    public void lockDelayLetsAQuickReturnInWithoutThePin() throws Exception {
        LockedSettingActivity setting = enablePasscode();
        setting.findViewById(unnamed.R.id.layout_latency).performClick();
        RecyclerView list = null;
        // The bottom sheet appears asynchronously, so this polls up to 400 times with 25 ms sleeps
        // (about 10 s). It stops once the sheet's dialog exists and its list has at least three
        // rows, since index 2 is clicked next.
        for (int i = 0; i < 400 && (list == null || list.getChildCount() < 3); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            LatencyBottomSheetFragment sheet = (LatencyBottomSheetFragment) setting.getSupportFragmentManager().findFragmentByTag("LatencyBottomSheetFragment");
            list = sheet == null || sheet.getDialog() == null ? null : sheet.mBinding.recyclerView;
        }
        list.getChildAt(2).performClick(); // 1 minute
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text comes from PasscodeLockLabels for 60000 ms, so it follows the label
        // code rather than a literal string.
        assertEquals(PasscodeLockLabels.getAutoLockLabel(setting, 60000L),
                ((TextView) setting.findViewById(unnamed.R.id.text_auth_latency_value)).getText().toString());
        // The stop and the restart happen with no clock movement between them, well within one
        // minute, so no verify screen should be queued.
        assertNull("asked for the PIN within the lock delay", lockScreenOnNextStart());
    }
}
