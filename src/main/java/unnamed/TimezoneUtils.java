/*
 * Selects version-specific timezone tables from TimezoneDefine by testing the system version from
 * InitialManager against the thresholds 5.0.0.A000, 5.1.5.R000 and 4.3.4.R000. The tables used are
 * v5_1_5 when both 5.x checks pass, v5 when only the first passes, v4_3_4 when the 4.3.4 check
 * passes, and v3 otherwise. Both timezone methods repeat this branching, so a new version tier
 * must be added to each branch in both. Three small helpers act on a single coroutine context
 * element, matching by key.
 */
package unnamed;

import com.velveza.aimaster.adm.settings.datetime.utils.TimezoneDefine;
import com.velveza.aimaster.initial.data.TimezoneData;
import com.velveza.aimaster.initial.model.InitialManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class TimezoneUtils {

    /**
     * Returns the index of the "UTC" entry in a 5.x id table, or of "GMT" in an older one. indexOf
     * returns -1 when the entry is absent.
     */
    public static int findUtcOffsetIndex() {
        String nasVersionString = InitialManager.getInstance().getSystemVersion();

        // The 5.1.5 threshold is tested only inside the 5.0.0 branch, so a version that fails the
        // 5.0.0 check never reaches the v5_1_5 tables.
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.0.0.A000", nasVersionString)) {
            if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.1.5.R000", nasVersionString)) {
                return TimezoneDefine.INSTANCE.getTimezoneId_v5_1_5().indexOf("UTC");
            } else {
                return TimezoneDefine.INSTANCE.getTimezoneId_v5().indexOf("UTC");
            }
        } else if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.3.4.R000", nasVersionString)) {
            return TimezoneDefine.INSTANCE.getTimezoneId_v4_3_4().indexOf("GMT");
        } else {
            return TimezoneDefine.INSTANCE.getTimezoneId_v3().indexOf("GMT");
        }
    }

    /**
     * Only context is null-checked. Under Kotlin's plus, any element of context with the same key
     * replaces element in the result.
     */
    public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return element.plus(context);
    }

    /**
     * Acts as get() for a one-element context: it returns the element itself when its key equals
     * key, and null otherwise.
     */
    public static CoroutineContext.Element findElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Acts as minusKey for a one-element context: a matching key leaves the empty context, and any
     * other key leaves the element unchanged.
     */
    public static CoroutineContext minusElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    public static ArrayList<TimezoneData> buildTimezoneData() {
        // The version is read once, and all three table choices below use it, so ids, offsets and
        // descriptions come from the same version tier.
        String nasVersionString = InitialManager.getInstance().getSystemVersion();

        List<String> timezoneId;
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.0.0.A000", nasVersionString)) {
            if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.1.5.R000", nasVersionString)) {
                timezoneId = TimezoneDefine.INSTANCE.getTimezoneId_v5_1_5();
            } else {
                timezoneId = TimezoneDefine.INSTANCE.getTimezoneId_v5();
            }
        } else if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.3.4.R000", nasVersionString)) {
            timezoneId = TimezoneDefine.INSTANCE.getTimezoneId_v4_3_4();
        } else {
            timezoneId = TimezoneDefine.INSTANCE.getTimezoneId_v3();
        }

        // The offsets are copied into a new list with the prefix removed, leaving the shared
        // tables untouched. The 5.x tables drop "UTC/GMT" and older ones drop "GMT", so
        // "UTC/GMT+09:00" becomes "+09:00". replace removes every occurrence, not only a leading
        // one.
        ArrayList<String> timezoneOffset;
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.0.0.A000", nasVersionString)) {
            if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.1.5.R000", nasVersionString)) {
                List<String> offsets = TimezoneDefine.INSTANCE.getTimezoneOffset_v5_1_5();
                timezoneOffset = new ArrayList<>(offsets.size());
                for (String string : offsets) {
                    timezoneOffset.add(string.replace("UTC/GMT", ""));
                }
            } else {
                List<String> offsets = TimezoneDefine.INSTANCE.getTimezoneOffset_v5();
                timezoneOffset = new ArrayList<>(offsets.size());
                for (String string : offsets) {
                    timezoneOffset.add(string.replace("UTC/GMT", ""));
                }
            }
        } else if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.3.4.R000", nasVersionString)) {
            List<String> offsets = TimezoneDefine.INSTANCE.getTimezoneOffset_v4_3_4();
            timezoneOffset = new ArrayList<>(offsets.size());
            for (String string : offsets) {
                timezoneOffset.add(string.replace("GMT", ""));
            }
        } else {
            List<String> offsets = TimezoneDefine.INSTANCE.getTimezoneOffset_v3();
            timezoneOffset = new ArrayList<>(offsets.size());
            for (String string : offsets) {
                timezoneOffset.add(string.replace("GMT", ""));
            }
        }

        List<String> timezoneDescription;
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.0.0.A000", nasVersionString)) {
            if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.1.5.R000", nasVersionString)) {
                timezoneDescription = TimezoneDefine.INSTANCE.getTimezoneDescription_v5_1_5();
            } else {
                timezoneDescription = TimezoneDefine.INSTANCE.getTimezoneDescription_v5();
            }
        } else if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.3.4.R000", nasVersionString)) {
            timezoneDescription = TimezoneDefine.INSTANCE.getTimezoneDescription_v4_3_4();
        } else {
            timezoneDescription = TimezoneDefine.INSTANCE.getTimezoneDescription_v3();
        }

        // The loop runs over timezoneId's size. The offset and description lists must be at least
        // as long, or get(i) throws IndexOutOfBoundsException. Each TimezoneData takes the
        // description, id and offset at the same index, in that argument order.
        ArrayList<TimezoneData> tmp = new ArrayList<>();
        for (int i = 0; i < timezoneId.size(); i++) {
            tmp.add(
                    new TimezoneData(
                            timezoneDescription.get(i), timezoneId.get(i), timezoneOffset.get(i)));
        }
        return tmp;
    }
}
