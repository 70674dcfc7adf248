/*
 * Wraps a camera2 OutputConfiguration and hands it out through provide only for the
 * OutputConfiguration class reference, returning null for any other key; toString delegates to the
 * configuration.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigHolder implements ResultProvider {
    public final OutputConfiguration outputConfiguration;

    public OutputConfigHolder(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
        outputConfiguration.getSurface();
    }

    @Override
    public final Object provide(KClassRef key) {
        if (key.equals(ClassRefs.refOf(OutputConfiguration.class))) {
            return this.outputConfiguration;
        }
        return null;
    }

    @Override
    public final String toString() {
        return this.outputConfiguration.toString();
    }
}
