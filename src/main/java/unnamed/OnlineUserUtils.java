/*
 * Decides whether an online-user entry is the current login session. Also holds the disabled
 * content color token and the disabled alpha of 0.38.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public abstract class OnlineUserUtils {
   public static final ColorSchemeKeyTokens disabledContentColor;
   public static final float disabledAlpha;

   public static boolean isCurrentUserSession(OnlineUserData userSessionData) {
      // A connection value of 0 gives false and 1 gives true. Any other value falls back to a
      // case-insensitive comparison of the entry's sid with the login session's current sid.
      switch(userSessionData.getCurrentConnection()) {
      case 0:
         return false;
      case 1:
         return true;
      default:
         LoginSession.reviveHelper.getInstance();
         return LoginSession.getCurrentSid().equalsIgnoreCase(userSessionData.getSid());
      }
   }

   static {
      disabledContentColor = ColorSchemeKeyTokens.OnSurfaceVariant;
      disabledAlpha = 0.38F;
   }
}
