package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of R.layout.activity_ai_master_settings (the account dialog of the main screen), filled by
 * AiMasterSettingsDialog after it looked each one up.
 */
public final class ActivityAiMasterSettingsBinding {
    public TextView accountText;
    public ImageView closeButton;
    public LinearLayout logoutGroup;
    public LinearLayout logoutButton;
    public RecyclerView nasList;
    public TextView serverNameText;
    public ImageView settingsButton;
    public ImageView logoImage;
}
