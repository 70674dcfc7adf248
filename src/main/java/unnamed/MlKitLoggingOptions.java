/*
 * Carries no fields, so any two instances compare equal; hashCode returns one fixed constant to
 * stay consistent with that, and toString returns a fixed description.
 */
package unnamed;

/**
 * Struct for logging options.
 */
public final class MlKitLoggingOptions {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MlKitLoggingOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -228219804;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=common, enableFirelog=true, firelogEventType=1}";
    }
}
