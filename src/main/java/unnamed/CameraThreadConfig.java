/*
 * Immutable pair of the executor for camera work and the handler used for scheduling, with
 * value-based equality. The constructor rejects null for both arguments. Because of that, equals,
 * hashCode and toString dereference both fields without null checks.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class CameraThreadConfig {
   public final Executor cameraExecutor;
   public final Handler schedulerHandler;

   /**
    * cameraExecutor is checked first, so if both arguments are null the exception message names
    * cameraExecutor.
    */
   public CameraThreadConfig(Executor cameraExecutor, Handler schedulerHandler) {
      if (cameraExecutor != null) {
         this.cameraExecutor = cameraExecutor;
         if (schedulerHandler != null) {
            this.schedulerHandler = schedulerHandler;
         } else {
            throw new NullPointerException("Null schedulerHandler");
         }
      } else {
         throw new NullPointerException("Null cameraExecutor");
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof CameraThreadConfig) {
         CameraThreadConfig other = (CameraThreadConfig) o;
         if (this.cameraExecutor.equals(other.cameraExecutor)
            && this.schedulerHandler.equals(other.schedulerHandler)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Uses the same mixing as other value classes: XOR the first hash with 1000003, multiply by
      // 1000003, then XOR the second hash.
      return (this.cameraExecutor.hashCode() ^ 1000003) * 1000003 ^ this.schedulerHandler.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CameraThreadConfig{cameraExecutor=");
      builder.append(this.cameraExecutor);
      builder.append(", schedulerHandler=");
      builder.append(this.schedulerHandler);
      builder.append("}");
      return builder.toString();
   }
}
