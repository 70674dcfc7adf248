/*
 * Applies the post-splash theme to the launcher activity and routes the splash screen's exit to a
 * listener built from this controller and the caller's handler. The hierarchy listener is created
 * once per controller and shared.
 */
package unnamed

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import com.velveza.aimaster.LauncherActivity

class LauncherSplashController(activity: LauncherActivity) : SplashScreenController(activity) {

    var splashVisible = true

    val hierarchyListener: SplashHierarchyListener = SplashHierarchyListener(this, activity)

    override fun applySplashTheme() {
        val launcherActivity = activity as LauncherActivity
        val theme = launcherActivity.theme
        applyPostSplashTheme(theme, TypedValue())
        // From API 33 on, no hierarchy listener is attached to the decor view.
        if (Build.VERSION.SDK_INT < 33) {
            val viewGroup = launcherActivity.window.decorView as ViewGroup
            viewGroup.setOnHierarchyChangeListener(hierarchyListener)
        }
    }

    override fun showSplash(handler: ExitAnimationHandler) {
        (activity as LauncherActivity).splashScreen.setOnExitAnimationListener(
            SplashExitListener(this, handler)
        )
    }
}
