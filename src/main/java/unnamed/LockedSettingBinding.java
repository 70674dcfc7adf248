/*
 * Keeps direct references to the passcode-lock settings rows, their two switches, their two value
 * texts and the toolbar. Each is found once by id in an inflated ConstraintLayout, so callers can
 * skip repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of layout activity_locked_setting, the passcode-lock settings rows (used by
 * LockedSettingActivity; the views TaskDispatcher3 kind 8 looks up).
 */
public final class LockedSettingBinding {
    /**
     * The root is typed as ConstraintLayout, so inflate's cast throws ClassCastException if the
     * layout's top element is anything else.
     */
    public final ConstraintLayout root;
    /**
     * The five rows are held as plain View; only the switches, texts and toolbar get specific
     * types for their calls.
     */
    public final View biometricRow;
    public final View changePasscodeRow;
    public final View passcodeLockRow;
    public final View autoLockRow;
    public final View notificationRow;
    public final SwitchMaterial biometricSwitch;
    public final SwitchMaterial passcodeLockSwitch;
    public final TextView autoLockValue;
    public final TextView notificationValue;
    public final MaterialToolbar toolbar;

    public LockedSettingBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById returns null for an id missing from the layout, so such a field would
        // simply be null, with no error raised here.
        biometricRow = root.findViewById(R.id.layout_biometric);
        changePasscodeRow = root.findViewById(R.id.layout_change_passcode);
        passcodeLockRow = root.findViewById(R.id.layout_enable_passcode);
        autoLockRow = root.findViewById(R.id.layout_latency);
        notificationRow = root.findViewById(R.id.layout_lock_notification);
        biometricSwitch = root.findViewById(R.id.switch_biometric);
        passcodeLockSwitch = root.findViewById(R.id.switch_enable_passcode);
        autoLockValue = root.findViewById(R.id.text_auth_latency_value);
        notificationValue = root.findViewById(R.id.text_lock_notification_rule);
        toolbar = root.findViewById(R.id.toolbar);
    }

    public static LockedSettingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller takes the root from the returned
        // binding.
        return new LockedSettingBinding((ConstraintLayout) inflater.inflate(R.layout.activity_locked_setting, null, false));
    }
}
