/*
 * Holds a platform splash screen view, which must be assigned to splashView before getView is
 * called; disposing does nothing.
 */
package unnamed;

import android.view.ViewGroup;
import android.window.SplashScreenView;

import com.velveza.aimaster.LauncherActivity;

public final class SplashScreenPlatformView extends MotionSpec {
   public SplashScreenView splashView;

   public SplashScreenPlatformView(LauncherActivity context) {
      super(context);
   }

   @Override
   public final ViewGroup getView() {
      SplashScreenView splashView = this.splashView;
      // An unset view goes to Intrinsics under the name platformView. If that call returns, throw
      // null raises NullPointerException, so a null view is never returned.
      if (splashView == null) {
         Intrinsics.l("platformView");
         throw null;
      } else {
         return (ViewGroup)splashView;
      }
   }

   @Override
   public final void onDispose() {
   }
}
