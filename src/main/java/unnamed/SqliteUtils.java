/*
 * Maps numeric error codes to short English messages. Codes 8888, 9999 and 9001 through 9011 each
 * have a fixed text. Any other code, including 0 or a negative number, returns the empty string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.builders.ListBuilder;

public abstract class SqliteUtils {
   public static String errorMessageOf(int errorCode) {
      // This initial value is what every unmatched code returns, because the switch has no default
      // case.
      String message = "";
      if (errorCode != 8888) {
         if (errorCode != 9999) {
            switch (errorCode) {
               // Example: 9008 is neither 8888 nor 9999, so the switch runs and returns "Lose
               // network".
               case 9001:
                  message = "JSON error";
                  break;
               case 9002:
                  message = "I/O error";
                  break;
               case 9003:
                  message = "Can not find Server from database";
                  break;
               case 9004:
                  message = "The target file lost or destroy";
                  break;
               case 9005:
                  message = "The source file not found";
                  break;
               case 9006:
                  message = "Storage not enough";
                  break;
               case 9007:
                  message = "Login fail after retry";
                  break;
               case 9008:
                  message = "Lose network";
                  break;
               case 9009:
                  message = "Params Error";
                  break;
               case 9010:
                  message = "Over receiver limit";
                  break;
               // 9011 is the last case, so it needs no break.
               case 9011:
                  message = "Can not find NAS";
            }
         } else {
            message = "NAS is busy";
         }
      } else {
         message = "Network Error";
      }

      return message;
   }
}
