package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.velveza.aimaster.R;

/**
 * The theme-mode dialog of the app's settings screens: follow the system, light or dark. The
 * choice is stored in ThemeSettings (KEY_THEME_MODE: 0 system, 1 light, 2 dark), applied to
 * AppCompatDelegate, and then onChanged runs so the caller can refresh its label.
 */
public final class ThemeModeDialog {
    private ThemeModeDialog() {}

    public static void show(Activity activity, Runnable onChanged) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        RadioGroup group = new RadioGroup(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        group.setPadding(padding, padding, padding, 0);
        // Row ids as the settings screens read them back: R.id.mode is dark, id_7f090413 light.
        int systemId = android.view.View.generateViewId();
        addChoice(group, systemId, activity.getString(2131888075));
        addChoice(group, 2131297299, activity.getString(2131888077));
        addChoice(group, 2131296769, activity.getString(2131888074));
        int mode = ThemeSettings.getInstance(activity).getThemeMode();
        group.check(mode == 2 ? 2131296769 : mode == 1 ? 2131297299 : systemId);
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.theme_title))
                .setView(group)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int checked = group.getCheckedRadioButtonId();
                    int chosen = checked == 2131296769 ? 2 : checked == 2131297299 ? 1 : 0;
                    SharedPreferences preferences = ThemeSettings.getInstance(activity).preferences;
                    if (preferences != null) {
                        preferences.edit().putInt("KEY_THEME_MODE", chosen).apply();
                    }
                    AppCompatDelegate.setDefaultNightMode(chosen == 1 ? 1 : chosen == 2 ? 2 : -1);
                    onChanged.run();
                })
                .show();
    }

    private static void addChoice(RadioGroup group, int id, String text) {
        RadioButton button = new RadioButton(group.getContext());
        button.setId(id);
        button.setText(text);
        group.addView(button);
    }
}
