/*
 * Value object pairing a camera state with an error code, either of which may be null; equality
 * compares both fields through qe2.a.
 */
package unnamed;

public final class OpenCameraResult {
   public final androidx.camera.camera2.pipe.compat.b cameraState;
   public final ja0 errorCode;

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenCameraResult)) {
         return false;
      } else {
         OpenCameraResult result = (OpenCameraResult)other;
         if (!qe2.a(this.cameraState, result.cameraState)) {
            return false;
         } else {
            return qe2.a(this.errorCode, result.errorCode);
         }
      }
   }

   /**
    * Combines the hashes as stateHash * 31 + errorHash, each 0 for null; the error side hashes
    * only its a field, and Integer.hashCode returns a itself, so a null state with a = 5 hashes to
    * 5.
    */
   public int hashCode() {
      androidx.camera.camera2.pipe.compat.b state = this.cameraState;
      int errorHash = 0;
      int stateHash;
      if (state == null) {
         stateHash = 0;
      } else {
         stateHash = state.hashCode();
      }

      ja0 error = this.errorCode;
      if (error != null) {
         errorHash = Integer.hashCode(error.a);
      }

      return stateHash * 31 + errorHash;
   }

   public String toString() {
      return "OpenCameraResult(cameraState=" + this.cameraState + ", errorCode=" + this.errorCode + ")";
   }

   // Bit 0 of defaults drops the camera state, bit 1 the error code.
   public OpenCameraResult(androidx.camera.camera2.pipe.compat.b cameraState, ja0 errorCode, int defaults) {
      // defaults 3 nulls both fields, and hashCode then becomes 0.
      androidx.camera.camera2.pipe.compat.b state = (defaults & 1) != 0 ? null : cameraState;
      ja0 error = (defaults & 2) != 0 ? null : errorCode;
      this.cameraState = state;
      this.errorCode = error;
   }
}
