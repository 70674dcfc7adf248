/*
 * Reacts to a value according to the type fixed at construction. Type 0 takes a Boolean and sets
 * SecuritySettingsProvider.portCheckEnabled, then returns UnitValue.INSTANCE. The flag ends up
 * true only when the Boolean is true and either there is no login info or one of the session's
 * HTTP and HTTPS ports counts as reserved by PortChecker. The other types cast the value to the
 * class their case expects.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

import com.velveza.aimaster.security.utility.SecuritySettingsProvider;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import kotlin.coroutines.Continuation;

public final class ActionHandler2 implements ValueCollector {
   /**
    * Shared instance for type 0, the port-check case.
    */
   public static final ActionHandler2 INSTANCE = new ActionHandler2(0);
   public final int type;

   public ActionHandler2(int type) {
      super();
      this.type = type;
   }

   /**
    * The second argument is not stored, so the instance behaves exactly like one made with the
    * single-argument constructor.
    */
   public ActionHandler2(int type, Object ignored) {
      super();
      this.type = type;
   }

   @Override
   public final Object invoke(Object value, Continuation continuation) {
      switch(this.type) {
      case 0: {
         boolean enabled = (Boolean)value;
         NasLoginInfoEntity loginInfo = LoginSession.loginInfo;
         boolean portReserved;
         if (loginInfo != null) {
            String httpPort = loginInfo.getPortHttp();
            // Missing ports fall back to 8000 for HTTP and 8001 for HTTPS before being checked.
            if (httpPort == null) {
               httpPort = "8000";
            }

            String httpsPort = loginInfo.getPortHttps();
            if (httpsPort == null) {
               httpsPort = "8001";
            }

            // Integer.parseInt throws NumberFormatException if a stored port is not a decimal
            // integer, and the flag is then left unchanged.
            boolean httpReserved = PortChecker.isReservedPort(Integer.parseInt(httpPort));
            boolean httpsReserved = PortChecker.isReservedPort(Integer.parseInt(httpsPort));
            if (httpReserved || httpsReserved) {
               portReserved = true;
            } else {
               portReserved = false;
            }
         } else {
            // Without login info the check stays on.
            portReserved = true;
         }

         // Example: Boolean true, HTTP port not reserved and HTTPS port reserved gives true;
         // Boolean false always gives false.
         SecuritySettingsProvider.portCheckEnabled = enabled && portReserved;
         return UnitValue.INSTANCE;
      }
      case 1: {
         UnitValue unit = (UnitValue)value;
         throw null;
      }
      case 2: {
         Metrics metrics = (Metrics)value;
         float ascent = metrics.ascent;
         int descent = metrics.descent;
         throw null;
      }
      case 3:
         if ((Boolean)value) {
            throw null;
         }
         throw null;
      case 4: {
         CursorAnchorInfo info = (CursorAnchorInfo)value;
         throw null;
      }
      case 5:
         throw null;
      case 6: {
         UiEvent event = (UiEvent)value;
         if (event instanceof TimeValue) {
            throw null;
         }

         if (event instanceof ForwardingHolder) {
            throw null;
         }

         if (event instanceof UiEventThird) {
            throw null;
         }
         throw null;
      }
      default: {
         long boxed = ((BoxedLong)value).value;
         throw null;
      }
      }
   }
}
