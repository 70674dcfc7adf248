/*
 * Copies seven fields of an AutoBlackBinding into typed final fields, casting each one to its
 * declared type. A value of the wrong type makes the constructor throw ClassCastException, while a
 * null is kept as null because every field is a boxed or reference type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzii;
import com.google.android.gms.internal.mlkit_vision_common.zzio;

public final class MlKitEventData {

    public final Long elapsedMillis;

    public final zzio eventType;

    public final zzii modelType;

    public final Integer errorCount;

    public final Integer successCount;

    public final Integer retryCount;

    public final Integer stepCount;

    public MlKitEventData(AutoBlackBinding autoBlackBinding) {
        this.elapsedMillis = (Long) autoBlackBinding.elapsedMillis;
        this.eventType = (zzio) autoBlackBinding.eventType;
        this.modelType = (zzii) autoBlackBinding.modelType;
        this.errorCount = (Integer) autoBlackBinding.errorCount;
        this.successCount = (Integer) autoBlackBinding.successCount;
        this.retryCount = (Integer) autoBlackBinding.retryCount;
        this.stepCount = (Integer) autoBlackBinding.stepCount;
    }
}
