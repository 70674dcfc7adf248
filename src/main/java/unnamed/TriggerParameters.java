/*
 * Holds a non-null trigger parameter map in a final field; a null map fails the constructor's
 * check.
 */
package unnamed;

import java.util.Map;

public final class TriggerParameters implements OptionType2 {
    public final Map triggerParameters;

    public TriggerParameters(Map triggerParameters) {
        Intrinsics.checkNotNullParameter(triggerParameters, "triggerParameters");
        this.triggerParameters = triggerParameters;
    }
}
