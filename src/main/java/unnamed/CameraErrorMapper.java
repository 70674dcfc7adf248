/*
 * Maps integer camera error codes to ErrorCategory values and tells which codes count as
 * recoverable; the two static methods share no state.
 */
package unnamed;

public abstract class CameraErrorMapper {
    /**
     * Codes 0 to 13 each map to a category; for example, code 9 gives category 4. Any other code,
     * such as 14 or -1, throws, with the message built by CameraErrorNames.nameOf.
     */
    public static ErrorCategory fromErrorCode(int i) {
        switch (i) {
            case 0:
            case 5:
            case 7:
            case 8:
            case 11:
            case 12:
            case 13:
                return new ErrorCategory(6);
            case 1:
            case 6:
                return new ErrorCategory(2);
            case 2:
                return new ErrorCategory(1);
            case 3:
                return new ErrorCategory(5);
            case 4:
                return new ErrorCategory(3);
            case 9:
                return new ErrorCategory(4);
            case 10:
                return new ErrorCategory(7);
            default:
                throw new IllegalArgumentException("Unexpected CameraError: " + CameraErrorNames.nameOf(i));
        }
    }

    /**
     * True only for codes 1, 2, 4 and 6, which fromErrorCode maps to categories 2, 1, 3 and 2.
     */
    public static boolean isRecoverable(int i) {
        return i == 6 || i == 1 || i == 2 || i == 4;
    }
}
