/*
 * Serves two separate roles through shared Object fields, set by whichever constructor is used.
 * Built from a LauncherActivity, applySplashTheme reads the splash attributes of the activity
 * theme into the fields and switches to the post-splash theme, and showSplash then styles the
 * splash view from those fields. Built from a connection host, client and key, it reports
 * connection failures: onConnectionFailed posts work to the host's handler, and removeCallback
 * notifies the pending connection stored under the key. Each method casts the fields to its own
 * role's types, so each belongs to one role only.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.velveza.aimaster.LauncherActivity;
import com.google.android.gms.common.ConnectionResult;

public class SplashScreenController implements ConnectionFailureCallback {
    public final Object activity;
    /**
     * A ConnectionHost in the connection role; showSplash overwrites it with the dispatcher.
     */
    public Object callbackOwner;
    public Object backgroundColorOrRes;
    public Object iconDrawable;
    public boolean hasIconBackground;
    /**
     * Holds the ConnectionKey in the connection role, and the splash background resource id as an
     * Integer in the splash role.
     */
    public Object backgroundResource;

    public SplashScreenController(ConnectionHost host, ApiClient client, ConnectionKey key) {
        this.callbackOwner = host;
        this.backgroundColorOrRes = null;
        this.iconDrawable = null;
        this.hasIconBackground = false;
        this.activity = client;
        this.backgroundResource = key;
    }

    public SplashScreenController(LauncherActivity activity) {
        this.activity = activity;
    }

    public void applySplashTheme() {
        TypedValue value = new TypedValue();
        LauncherActivity launcherActivity = (LauncherActivity)this.activity;
        Resources.Theme theme = launcherActivity.getTheme();

        // The same TypedValue is reused and each successful resolve overwrites it; both the
        // resource id and the raw data are kept so showSplash can prefer the resource and fall
        // back to the color.
        if(theme.resolveAttribute(SplashAttrs.windowSplashScreenBackground, value, true)) {
            this.backgroundResource = value.resourceId;
            this.backgroundColorOrRes = value.data;
        }

        if(theme.resolveAttribute(SplashAttrs.windowSplashScreenAnimatedIcon, value, true)) {
            this.iconDrawable = ResourceDrawables.getDrawable(launcherActivity, value.resourceId);
        }

        if(theme.resolveAttribute(SplashAttrs.splashScreenIconSize, value, true)) {
            // True only when the icon size attribute refers to the with-background dimension.
            this.hasIconBackground = value.resourceId == SplashScreenDimens.splashscreen_icon_size_with_background;
        }

        // Runs after the splash attributes were read from the current theme.
        this.applyPostSplashTheme(theme, value);
    }

    public void applyPostSplashTheme(Resources.Theme theme, TypedValue value) {
        if(theme.resolveAttribute(SplashAttrs.postSplashScreenTheme, value, true)) {
            int resourceId = value.resourceId;
            // A resolved attribute with resource id 0 leaves the theme unchanged.
            if(resourceId != 0) {
                ((LauncherActivity)this.activity).setTheme(resourceId);
            }
        }

    }

    /**
     * The failure is not handled inline; a CallbackRunnable is posted to the host's handler, so
     * the work runs on that handler's thread.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        ((ConnectionHost)this.callbackOwner).handler.post(new CallbackRunnable(14, this, result, false));
    }

    public void removeCallback(ConnectionResult result) {
        ConnectionHost host = (ConnectionHost)this.callbackOwner;
        PendingConnection pending = (PendingConnection)host.callbacks.get((ConnectionKey)this.backgroundResource);
        // With no pending connection under the key, nothing is notified.
        if(pending != null) {
            pending.notifyFailure(result);
        }
    }

    public void showSplash(ConfigurableDispatcher dispatcher) {
        this.callbackOwner = dispatcher;
        LauncherActivity launcherActivity = (LauncherActivity)this.activity;
        ActivityGroup group = new ActivityGroup(launcherActivity);
        Integer backgroundRes = (Integer)this.backgroundResource;
        Integer backgroundColor = (Integer)this.backgroundColorOrRes;
        View view = ((Delegates)group.payload).getView();
        // Preference order: a non-zero background resource, then the color, then the window's
        // decor background.
        if(backgroundRes != null && backgroundRes.intValue() != 0) {
            view.setBackgroundResource(backgroundRes);
        } else if(backgroundColor != null) {
            view.setBackgroundColor(backgroundColor);
        } else {
            view.setBackground(launcherActivity.getWindow().getDecorView().getBackground());
        }

        Drawable icon = (Drawable)this.iconDrawable;
        if(icon != null) {
            ImageView iconView = (ImageView)view.findViewById(SplashIds.splashscreen_icon_view);
            // The icon is drawn at two thirds of its slot size.
            float iconSize;
            // e.g. a 96 dp dimension gives an icon of 64 dp; with a background, the background
            // drawable is scaled to the same size.
            if(this.hasIconBackground) {
                Drawable iconBackground = ResourceDrawables.getDrawable(iconView.getContext(), SplashDrawables.icon_background);
                iconSize = iconView.getResources().getDimension(SplashScreenDimens.splashscreen_icon_size_with_background) * 0.6666667F;
                if(iconBackground != null) {
                    iconView.setBackground(new ScaledDrawable(iconBackground, iconSize));
                }
            } else {
                iconSize = iconView.getResources().getDimension(SplashScreenDimens.splashscreen_icon_size_no_background) * 0.6666667F;
            }

            iconView.setImageDrawable(new ScaledDrawable(icon, iconSize));
        }

        view.addOnLayoutChangeListener(new ScaledLayoutListener(this, group));
    }

}
