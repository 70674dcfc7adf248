/*
 * A retry policy with two modes set by the constructor. Mode 1 delegates to a TimeoutRetryPolicy
 * built on a BaseRetryPolicy, both using the given timeout. The other mode wraps a mode-1 instance
 * and adds one rule for camera-ID-list errors once retries run out. Both modes report the same
 * timeout.
 */
package unnamed;

import androidx.camera.core.impl.CameraValidator$CameraIdListIncorrectException;

public final class RetryableInitializer implements TimeoutPolicy {

    public final int switching_field;
    public final TimeoutPolicy switching_field2;

    /**
     * For mode 1 the policy chain is TimeoutRetryPolicy then BaseRetryPolicy; any other mode nests
     * a new mode-1 RetryableInitializer.
     */
    public RetryableInitializer(long timeoutMs, int i) {
        this.switching_field = i;
        switch (i) {
            case 1:
                this.switching_field2 = new TimeoutRetryPolicy(timeoutMs, new BaseRetryPolicy(timeoutMs));
                break;
            default:
                this.switching_field2 = new RetryableInitializer(timeoutMs, 1);
                break;
        }
    }

    @Override
    public final RetryDecision resolve(RetryState runtimeContext) {
        switch (this.switching_field) {
            case 0:
                // Asks the nested mode-1 instance's timeout policy first; if that policy allows
                // another try, RETRY is returned straight away.
                boolean shouldRetry = ((TimeoutRetryPolicy) ((RetryableInitializer) this.switching_field2).switching_field2).resolve(runtimeContext).shouldRetry;
                RetryDecision retry = RetryDecision.RETRY;
                RetryDecision noRetry = RetryDecision.NO_RETRY;
                if (shouldRetry) {
                    return retry;
                }
                Throwable cause = (Throwable) runtimeContext.cause;
                boolean isCameraIdListError = cause instanceof CameraValidator$CameraIdListIncorrectException;
                boolean finish = false;
                // Once retries are exhausted, a camera-ID-list error is logged. It gives FINISH
                // when its a() is positive and NO_RETRY when a() is 0, and any other error gives
                // NO_RETRY.
                if (isCameraIdListError) {
                    Logger2.log("CameraX", "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries.");
                    if (((CameraValidator$CameraIdListIncorrectException) cause).a() > 0) {
                        finish = true;
                    }
                }
                if (finish) {
                    return RetryDecision.FINISH;
                }
                return noRetry;
            default:
                return ((TimeoutRetryPolicy) this.switching_field2).resolve(runtimeContext);
        }
    }

    @Override
    public final long getTimeoutMillis() {
        switch (this.switching_field) {
            case 0:
                // The timeout sits two levels down (this, then the mode-1 instance, then its
                // TimeoutRetryPolicy), so both modes return the timeoutMs they were built with.
                return ((TimeoutRetryPolicy) ((RetryableInitializer) this.switching_field2).switching_field2).timeoutMillis;
            default:
                return ((TimeoutRetryPolicy) this.switching_field2).timeoutMillis;
        }
    }
}
