package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velveza.ui.GdprActivity;

public final class GdprClickListener implements View.OnClickListener {
    public final int type;
    public final GdprActivity activity;

    public GdprClickListener(GdprActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final GdprActivity activity = this.activity;
        // Type 0 opens the privacy page in any app that handles VIEW; with none, the tap does
        // nothing. Other types close the activity.
        switch (type) {
            case 0:
                final String PRIVACY_POLICY_URL = "https://www.nas-vendor.example/privacy";
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(PRIVACY_POLICY_URL));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the link; leave the screen as it is.
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
