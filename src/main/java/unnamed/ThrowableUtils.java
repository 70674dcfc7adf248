/*
 * Helpers for Compose error diagnostics. filterSlots trims a frame list, and scaleTimeout shrinks
 * a timeout by a factor below 1. attachDiagnostic adds the frames from a supplier to a throwable
 * as a suppressed DiagnosticComposeException, skipping this when one is already suppressed.
 */
package unnamed;

import androidx.compose.runtime.tooling.DiagnosticComposeException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class ThrowableUtils {
   public static final ArrayList filterSlots(ItemListHolder holder) {
      int[] composeKeys = new int[]{201, 202, 204, 206, 207, 125, -127, 126665345, 200};
      List items = holder.items;
      int size = items.size();
      int index = 0;
      ArrayList result = new ArrayList();

      while(index < size) {
         int current = index++;
         ComposeStackTraceFrame frame = (ComposeStackTraceFrame)items.get(current);
         if (!ListUtils2.contains(composeKeys, frame.groupKey)) {
            // A groupKey of 100 removes the most recently kept frame, unless the next frame has
            // groupKey 1000, which stops the walk and returns what was kept so far; e.g. keys 5,
            // 100, 7 give [7], while keys 5, 100, 1000 give [5].
            if (frame.groupKey == 100) {
               if (index < size) {
                  ComposeStackTraceFrame nextFrame = (ComposeStackTraceFrame)items.get(index);
                  if (nextFrame.groupKey == 1000) {
                     break;
                  }
               }

               if (!result.isEmpty()) {
                  result.remove(ListFactory.lastIndex((List)result));
               }
            } else {
               result.add(frame);
            }
         }
      }

      return result;
   }

   public static final long scaleTimeout(float factor, long timeout) {
      // NaN or a factor of 1 or more leaves timeout unchanged; e.g. a factor of 0.5 halves
      // ColorComponents.component(timeout), and ColorComponents.scale builds the result from that.
      if (!Float.isNaN(factor) && !(factor >= 1.0F)) {
         return ColorComponents.scale(ColorComponents.component(timeout) * factor, timeout);
      } else {
         return timeout;
      }
   }

   public static final boolean attachDiagnostic(Throwable throwable, ValueSupplier supplier) {
      try {
         Checks.checkNotNullParameter(throwable, "<this>");
         Integer apiLevel = AndroidVersion.sdkInt;
         Throwable diagnostic = null;
         List suppressed;
         // Below API 19 getSuppressed is reached by reflection, and a missing method or a null
         // result counts as no suppressed exceptions; a null sdkInt takes the direct call.
         if (apiLevel != null && apiLevel.intValue() < 19) {
            Method getSuppressedMethod = SuppressedAccess.getSuppressed;
            if (getSuppressedMethod != null) {
               Object result = getSuppressedMethod.invoke(throwable, (Object[])null);
               if (result != null) {
                  suppressed = ListUtils2.toList((Throwable[])result);
               } else {
                  suppressed = EmptyList.INSTANCE;
               }
            } else {
               suppressed = EmptyList.INSTANCE;
            }
         } else {
            Throwable[] suppressedArray = throwable.getSuppressed();
            Checks.checkNotNullExpressionValue(suppressedArray, "getSuppressed(...)");
            suppressed = ListUtils2.toList(suppressedArray);
         }

         int size = suppressed.size();
         boolean diagnosticAttached = false;
         for (int i = 0; i < size; i++) {
            // An already suppressed DiagnosticComposeException means nothing is added and false is
            // returned.
            if ((Throwable)suppressed.get(i) instanceof DiagnosticComposeException) {
               return false;
            }
         }

         try {
            ItemListHolder composition = (ItemListHolder)supplier.get();
            if (composition != null && !composition.items.isEmpty()) {
               diagnosticAttached = true;
            }

            if (diagnosticAttached) {
               Checks.checkNotNull(composition);
               diagnostic = new DiagnosticComposeException(composition);
            }
         } catch (Throwable failure) {
            diagnostic = failure;
         }

         if (diagnostic != null) {
            SuppressedHelper.addSuppressed(throwable, diagnostic);
         }

         return diagnosticAttached;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
