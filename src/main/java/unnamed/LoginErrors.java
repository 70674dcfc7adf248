/*
 * Turns numeric login error codes into text and shows them to the user, with a class-wide flag
 * that lets only one error be handled at a time. showLoginErrorWithCallback sets the flag, then
 * logs out, ignores the code, or shows a dialog whose button clears the flag and runs the optional
 * callback; getLocalizedError supplies the dialog text from string resources for most codes. The
 * class also holds small helpers that share no state with the error path: infinity animation
 * vectors, an Animatable factory and a capacity-growth calculation.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector3D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.VectorConvertersKt;

import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

import kotlin.jvm.internal.FloatCompanionObject;

public abstract class LoginErrors {

    /**
     * One vector per dimension count from 1 to 4 with every component at positive infinity, and
     * below the same with negative infinity.
     */
    public static final AnimationVector1D POSITIVE_INFINITY_1D = new AnimationVector1D(Float.POSITIVE_INFINITY);
    public static final AnimationVector2D POSITIVE_INFINITY_2D = new AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector3D POSITIVE_INFINITY_3D = new AnimationVector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector4D POSITIVE_INFINITY_4D = new AnimationVector4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector1D NEGATIVE_INFINITY_1D = new AnimationVector1D(Float.NEGATIVE_INFINITY);
    public static final AnimationVector2D NEGATIVE_INFINITY_2D = new AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final AnimationVector3D NEGATIVE_INFINITY_3D = new AnimationVector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final AnimationVector4D NEGATIVE_INFINITY_4D = new AnimationVector4D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

    /**
     * Boxes initialValue and passes the float converter, 0.01f and the label "Animatable" as the fixed further arguments.
     */
    public static Animatable createSpring(float initialValue) {
        return new Animatable(Float.valueOf(initialValue), VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), Float.valueOf(0.01f), "Animatable");
    }

    /**
     * Returns a capacity of at least required, starting from the current capacity. For example,
     * capacity 10 and required 12 give 16 (10+5+1), while capacity 10 and required 40 give 64.
     */
    public static int growCapacity(int capacity, int required) {
        // A negative required, as produced when a size sum passes Integer.MAX_VALUE, is rejected
        // with an exception instead of being treated as small.
        if (required < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        // When the current capacity already fits, it is returned unchanged; this method never
        // shrinks a capacity.
        if (required <= capacity) {
            return capacity;
        }
        // Grows by about 1.5x; the +1 makes a capacity of 0 grow to 1 instead of staying 0.
        capacity = capacity + (capacity >> 1) + 1;
        if (capacity < required) {
            // If 1.5x is still too small, this takes the smallest power of two that is at least
            // required: 40 gives 64, and 32 gives 32.
            capacity = Integer.highestOneBit(required - 1) << 1;
        }
        // Overflow clamps to Integer.MAX_VALUE: capacity 1,500,000,000 and required 1,600,000,000
        // overflow the 1.5x sum to a negative value, then highestOneBit(1,599,999,999) shifted
        // left gives Integer.MIN_VALUE, so the result becomes Integer.MAX_VALUE.
        return capacity >= 0 ? capacity : Integer.MAX_VALUE;
    }

    /**
     * Returns fixed English text for four codes (8888, 9009, 9011, 9999) and an empty string for
     * every other code; it does not touch resources.
     */
    public static String getErrorMessage(int code) {
        if (code != 8888) {
            switch (code) {
                default:
                    return "";
                case 9009:
                    return "Params Error";
                case 9011:
                    return "Can not find NAS";
                // 9999 has no return of its own, so it leaves the switch and reaches the return
                // just below.
                case 9999:
            }
            return "NAS is busy";
        }
        return "Network Error";
    }

    /**
     * Resolves an error code to one of the activity's string resources; a null activity gives an
     * empty string, and any code not listed gets the resource in the default arm.
     */
    public static String getLocalizedError(android.app.Activity activity, int errorCode) {
        if (activity == null) return "";
        // Every arm ends in yield, so stacked case labels share one resource and no arm runs into
        // the next.
        return switch (errorCode) {
            case 3001:
            case 5005:
                yield activity.getString(2131886855);
            case 3202:
                yield activity.getString(2131886976);
            case 5000:
                yield activity.getString(2131886928);
            case 5001:
                yield activity.getString(2131886843);
            case 5006:
                yield activity.getString(2131886848);
            case 5008:
                yield activity.getString(2131887046);
            case 5009:
                yield activity.getString(2131887006);
            case 5012:
                yield activity.getString(2131887023);
            case 5013:
            case 5014:
            case 50011:
                yield activity.getString(2131886922);
            case 5015:
                yield activity.getString(2131886914);
            case 5016:
            case 5302:
            case 5303:
                yield activity.getString(2131886856);
            case 5018:
                yield activity.getString(2131887025);
            case 5019:
                yield activity.getString(2131886981);
            case 5021:
            case 5037:
            case 6212:
            case 6213:
            case 50521:
                yield activity.getString(2131887035);
            case 5023:
                yield activity.getString(2131886837);
            case 5024:
                yield activity.getString(2131887053);
            case 5025:
                yield activity.getString(2131887007);
            case 5028:
                yield activity.getString(2131886879);
            case 5030:
                yield activity.getString(2131886909);
            case 5034:
                yield activity.getString(2131886931);
            case 5040:
                yield activity.getString(2131886969);
            case 5042:
                yield activity.getString(2131886841);
            case 5043:
                yield activity.getString(2131886868);
            case 5044:
                yield activity.getString(2131886852);
            case 5045:
                yield activity.getString(2131887040);
            case 5048:
                yield activity.getString(2131886935);
            case 5051:
                yield activity.getString(2131886889);
            case 5301:
                yield activity.getString(2131887034);
            case 5401:
            case 54021:
                yield activity.getString(2131886982);
            case 5402:
                yield activity.getString(2131886948);
            case 5602:
            case 5634:
                yield activity.getString(2131886878);
            case 5604:
                yield activity.getString(2131886944);
            case 5605:
                yield activity.getString(2131886865);
            case 5606:
                yield activity.getString(2131886860);
            case 5608:
                yield activity.getString(2131886862);
            case 5609:
                yield activity.getString(2131886999);
            case 5610:
                yield activity.getString(2131886867);
            case 5611:
                yield activity.getString(2131886998);
            case 5612:
                yield activity.getString(2131887001);
            case 5613:
            case 50062:
            case 53031:
            case 54010:
                yield activity.getString(2131886983);
            case 5614:
                yield activity.getString(2131886943);
            case 5615:
            case 56121:
                yield activity.getString(2131887033);
            case 5801:
                yield activity.getString(2131887012);
            case 5802:
                yield activity.getString(2131887005);
            case 5803:
                yield activity.getString(2131887004);
            case 5804:
                yield activity.getString(2131886913);
            case 5805:
                yield activity.getString(2131887009);
            case 5806:
                yield activity.getString(2131887013);
            case 5809:
                yield activity.getString(2131886971);
            case 5811:
                yield activity.getString(2131887036);
            case 5813:
                yield activity.getString(2131886940);
            case 6003:
                yield activity.getString(2131886839);
            case 6006:
                yield activity.getString(2131886509);
            case 6007:
                yield activity.getString(2131886507);
            case 6017:
                yield activity.getString(2131887022);
            case 6018:
                yield activity.getString(2131886929);
            case 6019:
                yield activity.getString(2131886937);
            case 6200:
            case 6202:
            case 6210:
            case 6214:
            case 62011:
                yield activity.getString(2131886880);
            case 6204:
                yield activity.getString(2131887029);
            case 6205:
                yield activity.getString(2131887030);
            case 6206:
                yield activity.getString(2131887031);
            case 6207:
                yield activity.getString(2131887032);
            // 6208 uses the same resource as 50221 further down, so changing that string changes
            // both codes.
            case 6208:
                yield activity.getString(2131886947);
            case 6215:
                yield activity.getString(2131887039);
            case 6217:
            case 6218:
                yield activity.getString(2131886927);
            case 6220:
                yield activity.getString(2131887038);
            // 9208 and 56011 resolve to the same resource.
            case 9208:
                yield activity.getString(2131886844);
            case 9304:
                yield activity.getString(2131886939);
            case 9305:
                yield activity.getString(2131887037);
            case 9306:
                yield activity.getString(2131887024);
            case 9307:
                yield activity.getString(2131886900);
            case 9309:
                yield activity.getString(2131886874);
            case 9404:
                yield activity.getString(2131886834);
            // 50051 and 56111 resolve to the same resource.
            case 50051:
                yield activity.getString(2131887008);
            case 50052:
                yield activity.getString(2131887015);
            case 50053:
                yield activity.getString(2131887003);
            case 50054:
                yield activity.getString(2131886996);
            case 50055:
                yield activity.getString(2131887014);
            case 50056:
                yield activity.getString(2131887041);
            case 50057:
                yield activity.getString(2131886885);
            case 50058:
                yield activity.getString(2131887054);
            case 50059:
                yield activity.getString(2131886836);
            case 50061:
                yield activity.getString(2131887018);
            case 50081:
                yield activity.getString(2131886887);
            case 50082:
                yield activity.getString(2131886886);
            case 50083:
                yield activity.getString(2131887052);
            case 50084:
                yield activity.getString(2131886851);
            case 50086:
                yield activity.getString(2131886958);
            case 50087:
                yield activity.getString(2131886883);
            // 50091 and 540115 resolve to the same resource.
            case 50091:
                yield activity.getString(2131886972);
            case 50121:
                yield activity.getString(2131886946);
            case 50151:
                yield activity.getString(2131886997);
            case 50152:
                yield activity.getString(2131886875);
            case 50181:
                yield activity.getString(2131887026);
            case 50191:
                yield activity.getString(2131886838);
            case 50193:
                yield activity.getString(2131886986);
            case 50221:
                // Same resource as 6208 above.
                yield activity.getString(2131886947);
            case 50252:
                yield activity.getString(2131886968);
            case 50321:
                yield activity.getString(2131886930);
            case 50391:
                yield activity.getString(2131886858);
            case 50411:
                yield activity.getString(2131887043);
            case 54011:
                yield activity.getString(2131887017);
            case 54012:
                yield activity.getString(2131886993);
            case 54013:
                yield activity.getString(2131886992);
            case 54014:
                yield activity.getString(2131886984);
            case 54015:
                yield activity.getString(2131887028);
            case 54016:
                yield activity.getString(2131887020);
            case 54017:
                yield activity.getString(2131886906);
            case 54018:
                yield activity.getString(2131886979);
            case 54019:
                yield activity.getString(2131887011);
            // Same resource as 9208 above.
            case 56011:
                yield activity.getString(2131886844);
            case 56051:
                yield activity.getString(2131886864);
            case 56052:
                yield activity.getString(2131886980);
            case 56101:
                yield activity.getString(2131886866);
            // Same resource as 50051 above.
            case 56111:
                yield activity.getString(2131887008);
            case 56112:
                yield activity.getString(2131887000);
            case 58031:
                yield activity.getString(2131886870);
            case 58051:
                yield activity.getString(2131886973);
            case 60101:
                yield activity.getString(2131886978);
            case 500510:
                yield activity.getString(2131886873);
            case 540110:
                yield activity.getString(2131886995);
            // 540111 and 540112 are separate arms that yield the same resource.
            case 540111:
                yield activity.getString(2131886904);
            case 540112:
                yield activity.getString(2131886904);
            case 540113:
                yield activity.getString(2131887010);
            case 540114:
                yield activity.getString(2131886994);
            // Same resource as 50091 above.
            case 540115:
                yield activity.getString(2131886972);
            case 540116:
                yield activity.getString(2131886845);
            case 540117:
                yield activity.getString(2131886970);
            case 540118:
                yield activity.getString(2131886977);
            // Fallback for every unlisted code, including codes that only getErrorMessage or
            // showLoginErrorWithCallback handle.
            default:
                yield activity.getString(2131886963);
        };
    }

    /**
     * True from the start of showLoginErrorWithCallback until its logout or ignore branch finishes
     * or the dialog's button listener runs; any call made meanwhile returns at once without
     * showing anything or running its callback.
     */
    public static volatile boolean inProgress;

    /**
     * Shares the class lock with showLoginErrorWithCallback, which repeats these checks; the
     * nested call works because Java monitors are reentrant.
     */
    public static synchronized void showLoginError(android.app.Activity activity, int errorCode, String message) {
        // Calls made while an error is being handled are dropped, not queued.
        if (activity == null || inProgress) return;
        showLoginErrorWithCallback(activity, errorCode, message, null);
    }

    /**
     * Handles one error code: some codes log out, 9487 is ignored, and the rest show a dialog
     * built from the code as text and a message.
     */
    public static synchronized void showLoginErrorWithCallback(Activity activity, int errorCode, String message,
                                                               @Nullable Action dialogCallback) {
        if (activity == null || inProgress) return;
        // Set before the switch so that a second call made during handling returns early.
        inProgress = true;

        switch (errorCode) {
            case 5000:
            case 5053:
            case 8888:
            case 9000:
            case 9999:
                (LoginStatusHandler.Companion.getInstance() != null ? LoginStatusHandler.Companion.getInstance() : new LoginStatusHandler()).logout();
                inProgress = false;
                break;
            // 9487 only clears the flag: nothing is shown and dialogCallback is not run.
            case 9487:
                inProgress = false;
                break;
            case 6011:
            case 6201:
                // 6011 and 6201 show the caller's message as given, with no localized lookup.
                DialogUtils.showMessageDialog(activity, String.valueOf(errorCode), message,
                        (dialog, which) -> {
                            // inProgress is cleared only when this listener runs, so until the
                            // dialog button is used later errors are ignored; the callback runs
                            // after the flag is cleared.
                            inProgress = false;
                            if (dialogCallback != null) {
                                dialogCallback.run();
                            }
                        });
                break;

            default:
                // For every other code the localized text becomes the dialog message.
                String title = getLocalizedError(activity, errorCode);
                // The caller's message replaces the title only when the title is empty and the
                // message is non-null; otherwise the title is shown even if a message was passed.
                String displayMessage = (title.isEmpty() && message != null) ? message : title;
                DialogUtils.showMessageDialog(activity, String.valueOf(errorCode), displayMessage,
                        (dialog, which) -> {
                            inProgress = false;
                            if (dialogCallback != null) {
                                dialogCallback.run();
                            }
                        });
                break;
        }
    }
}
