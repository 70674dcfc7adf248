/*
 * Inflates the app settings layout and gathers its toolbar, option area, push switch, theme row,
 * and passcode-lock and help texts into one object. inflate() does all the work in one pass, and
 * the fields stay public and writable afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.R;

/**
 * The views of R.layout.activity_ai_master_settings_adm427, the app settings screen opened from the
 * account dialog (settings.adm427.AiMasterSettingsActivity): push row, theme, passcode lock, help.
 */
public final class AiMasterSettingsScreenBinding {
    public LinearLayout root;
    public Toolbar toolbar;
    public ConstraintLayout optionLayout;
    public SwitchCompat pushSwitch;
    public LinearLayout themeLayout;
    public TextView themeText;
    public TextView passcodeLockText;
    public TextView helpAndFeedbackText;

    public static AiMasterSettingsScreenBinding inflate(LayoutInflater inflater) {
        AiMasterSettingsScreenBinding b = new AiMasterSettingsScreenBinding();
        // Inflated with no parent and not attached, so the caller must place root itself. The cast
        // requires the layout's root element to be a LinearLayout.
        b.root = (LinearLayout) inflater.inflate(R.layout.activity_ai_master_settings_adm427, null, false);
        // findViewById returns null for an id missing from the layout, and no field is checked
        // here.
        b.toolbar = b.root.findViewById(R.id.toolbar);
        b.optionLayout = b.root.findViewById(R.id.option_layout);
        b.pushSwitch = b.root.findViewById(R.id.push_switch);
        b.themeLayout = b.root.findViewById(R.id.theme_layout);
        b.themeText = b.root.findViewById(R.id.theme_text);
        b.passcodeLockText = b.root.findViewById(R.id.passcode_lock_text);
        b.helpAndFeedbackText = b.root.findViewById(R.id.help_and_feedback_text);
        return b;
    }
}
