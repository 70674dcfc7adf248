/*
 * Static screen helpers. init caches the default display and its metrics, which the size getters
 * read, so init must run first. setLayerProgress swaps a progress ring into one layer of a layered
 * drawable.
 */
package as.arc.aicontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.velveza.aimaster.R;

import unnamed.ProgressRingDrawable;

public class UITool extends Activity {
    public static Display display;
    public static DisplayMetrics metrics ;

    public static void init(Context context){
        metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
    }

    public static int getScreenHeight(){
        return display.getHeight();
    }

    public static int getScreenWidth(){
        return display.getWidth();
    }

    /**
     * Pixels divided by dots per inch give each side in inches. For example, 1080 by 1920 at 480
     * dpi gives 2.25 and 4.0, a diagonal near 4.59.
     */
    public static double getScreenDiagonal(){

        float dx = metrics.xdpi;
        float dy = metrics.ydpi;
        float x = getScreenWidth()/dx;
        float y = getScreenHeight()/dy;
        return Math.sqrt( x*x + y*y );
    }

    /**
     * Reuses the ring already in that layer if there is one, else makes a new one. mutate keeps
     * the change out of drawables that share this one's state.
     */
    public static void setLayerProgress(Context context, LayerDrawable drawable, int progress){
        Drawable drawer = drawable.findDrawableByLayerId(R.id.main_background_home_scanbt_layer);
        ProgressRingDrawable progressRing = null;
        if (drawer instanceof ProgressRingDrawable)
            progressRing = (ProgressRingDrawable) drawer;
        else
            progressRing = new ProgressRingDrawable(context);
        progressRing.setProgress(progress);
        drawable.mutate();
        drawable.setDrawableByLayerId(R.id.main_background_home_scanbt_layer, progressRing);

    }
}
