/*
 * Copies six values from a LocationSettingsBinding into Long fields, casting each one; a non-Long
 * value there makes the constructor throw ClassCastException.
 */
package unnamed;

public final class LongValues {
    public final Long firstValue;

    public final Long secondValue;
    public final Long thirdValue;
    public final Long fourthValue;
    public final Long fifthValue;
    public final Long sixthValue;

    public LongValues(LocationSettingsBinding saved) {
        this.firstValue = (Long) saved.firstValue;
        this.secondValue = (Long) saved.secondValue;
        this.thirdValue = (Long) saved.thirdValue;
        this.fourthValue = (Long) saved.fourthValue;
        this.fifthValue = (Long) saved.fifthValue;
        this.sixthValue = (Long) saved.sixthValue;
    }
}
