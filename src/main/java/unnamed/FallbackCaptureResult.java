/*
 * Serves two roles through the same two Object fields. With the three-argument constructor it is a
 * camera capture state. Each state getter asks the delegate and falls back to UNKNOWN when the
 * delegate is null, getTimestamp falls back to the stored value, and getCaptureResultState returns
 * the tag bundle. With the no-argument constructor both fields hold VelocityTracker1D objects, and
 * setSampleAt splits one packed long into two floats, one for each tracker. The camera getters
 * cast the fields to camera types, so they belong to the first form only, and setSampleAt belongs
 * to the second.
 */
package unnamed;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;
import androidx.camera.core.impl.CameraCaptureMetaData$FlashState;

public final class FallbackCaptureResult implements CameraCaptureState {

   /**
    * Declared as Object so it can hold either an ImageInfoTag or a tracker, depending on the
    * constructor.
    */
   public final Object tagBundle;
   public long timestamp;
   public final Object delegate;


    // Used as a pair of one-dimensional trackers, one per axis.
    public FallbackCaptureResult() {
          // timestamp stays 0 in this form.
          this.delegate = new VelocityTracker1D();
          this.tagBundle = new VelocityTracker1D();
      }

    public FallbackCaptureResult(CameraCaptureState delegate, ImageInfoTag tagBundle, long timestamp) {
        this.delegate = delegate;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }

      @Override
      public ImageInfoTag getCaptureResultState() {
       return (ImageInfoTag)this.tagBundle;
   }

    @Override
    public CameraCaptureMetaData$FlashState getFlashState() {
        CameraCaptureState delegate = (CameraCaptureState)this.delegate;
        CameraCaptureMetaData$FlashState state;
        // A null delegate gives UNKNOWN, the same fallback the AWB, AE and AF getters use.
        if (delegate != null) {
            state = delegate.getFlashState();
        } else {
            state = CameraCaptureMetaData$FlashState.UNKNOWN;
        }

        return state;
    }

    @Override
    public long getTimestamp() {
        CameraCaptureState delegate = (CameraCaptureState)this.delegate;
        // Tried in order: the delegate, then the stored timestamp. -1 means no timestamp was
        // stored, and the call then throws IllegalStateException.
        if (delegate != null) {
            return delegate.getTimestamp();
        }
        else if (this.timestamp != -1L) {
            return this.timestamp;
        } else {
            throw new IllegalStateException("No timestamp is available.");
        }
    }

    @Override
    public CameraCaptureMetaData$AwbState getAwbState() {
        CameraCaptureState delegate = (CameraCaptureState)this.delegate;
        CameraCaptureMetaData$AwbState state;
        if (delegate != null) {
            state = delegate.getAwbState();
        } else {
            state = CameraCaptureMetaData$AwbState.UNKNOWN;
        }

        return state;

    }

    @Override
    public CameraCaptureMetaData$AeState getAeState() {
        CameraCaptureState delegate = (CameraCaptureState)this.delegate;
        CameraCaptureMetaData$AeState state;
        if (delegate != null) {
            state = delegate.getAeState();
        } else {
            state = CameraCaptureMetaData$AeState.UNKNOWN;
        }

        return state;
    }


    @Override
    public CameraCaptureMetaData$AfState getAfState() {
        CameraCaptureState delegate = (CameraCaptureState)this.delegate;
        CameraCaptureMetaData$AfState state;
        if (delegate != null) {
            state = delegate.getAfState();
        } else {
           state = CameraCaptureMetaData$AfState.UNKNOWN;
        }

        return state;
    }

// The high and low 32 bits of the packed value each hold a float, one per tracker.
public void setSampleAt(long timeNanoSeconds, long velocity) {
    ((VelocityTracker1D)this.delegate).a(Float.intBitsToFloat((int)(velocity >> 32)), timeNanoSeconds);
    ((VelocityTracker1D)this.tagBundle).a(Float.intBitsToFloat((int)(velocity & 4294967295L)), timeNanoSeconds);
}

}
