/*
 * Immutable holder that wraps one BiometricCallback in a final field.
 */
package unnamed;

public final class ResultHolder {
    public final BiometricCallback result;

    public ResultHolder(BiometricCallback result) {
        this.result = result;
    }
}
