/*
 * Reads a camera's high-speed video frame-rate ranges from its stream configuration map and
 * filters them for a requested list of output sizes. The constructor sets up four lazily computed
 * values, each from a HighSpeedLazyInitializer given this helper and an index, and
 * getHighSpeedFpsRanges reads the one at index 2 as the holder of that map. getFpsRangesFor builds
 * on getHighSpeedFpsRanges, which turns a failure or a missing map into an empty list.
 * intersectLists works on its own argument only.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;

public final class HighSpeedFpsHelper {

    public static final Range HIGH_SPEED_FPS_RANGE = new Range(120, 120);
    public final CameraInfoHolder cameraMetadata;

    public final Lazy lazyFpsRanges;

    public final Lazy lazyHighSpeedSizes;

    public final Lazy lazyHighSpeedConfig;

    public final Lazy lazyFallbackRanges;

    public HighSpeedFpsHelper(final CameraInfoHolder cameraMetadata) {
        Intrinsics.checkNotNullParameter(cameraMetadata, "cameraMetadata");
        this.cameraMetadata = cameraMetadata;
        // Each initializer runs on the first getValue call of its lazy value, not during
        // construction.
        this.lazyFpsRanges = LazyKt.lazy(new HighSpeedLazyInitializer(this, 0));
        this.lazyHighSpeedSizes = LazyKt.lazy(new HighSpeedLazyInitializer(this, 1));
        this.lazyHighSpeedConfig = LazyKt.lazy(new HighSpeedLazyInitializer(this, 2));
        this.lazyFallbackRanges = LazyKt.lazy(new HighSpeedLazyInitializer(this, 3));
    }

    /**
     * Keeps only the elements present in every inner list, in the order of the first list: [[a, b,
     * c], [c, b], [b, d]] gives [b], and an empty outer list gives an empty list.
     */
    public static List intersectLists(final List list) {
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        final ArrayList list2 = ListUtils.toMutableArrayList((Collection) ListUtils.firstOf(list));
        final Iterator iterator = ListUtils.rest(list).iterator();
        while (iterator.hasNext()) {
            list2.retainAll((List) iterator.next());
        }
        return list2;
    }

    /**
     * Accepts one or two sizes that must all be equal. It returns null for an empty list, for
     * three or more sizes, for sizes that differ, or for a size with no high-speed ranges. With
     * two equal sizes only fixed ranges, whose lower and upper bounds match, are kept: from [30,
     * 120] and [120, 120] just [120, 120] survives.
     */
    public final Range[] getFpsRangesFor(final List list) {
        final int size = list.size();
        if (size >= 1 && size < 3) {
            if (ListUtils.distinct(list).size() == 1) {
                final List highSpeedFpsRanges = this.getHighSpeedFpsRanges((Size) list.get(0));
                if (!highSpeedFpsRanges.isEmpty()) {
                    List<Range> list2 = highSpeedFpsRanges;
                    if (list.size() == 2) {
                        final ArrayList list3 = new ArrayList();
                        final Iterator iterator = list2.iterator();
                        while (iterator.hasNext()) {
                            final Object next = iterator.next();
                            final Range range = (Range) next;
                            if (Intrinsics.areEqual((Object) range.getLower(), (Object) range.getUpper())) {
                                list3.add(next);
                            }
                        }
                        list2 = list3;
                    }
                    final Range[] array = list2.toArray(new Range[0]);
                    return array;
                }
            }
        }
        return null;
    }

    public final List getHighSpeedFpsRanges(final Size size) {
        Object highSpeedVideoFpsRangesFor;
        try {
            final ProfileSelector obj = (ProfileSelector) this.lazyHighSpeedConfig.getValue();
            obj.getClass();
            Intrinsics.checkNotNullParameter(size, "size");
            final StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) obj.configMapHolder.target;
            if (streamConfigurationMap != null) {
                highSpeedVideoFpsRangesFor = streamConfigurationMap.getHighSpeedVideoFpsRangesFor(size);
            } else {
                highSpeedVideoFpsRangesFor = null;
            }
        } catch (Throwable t) {
            highSpeedVideoFpsRangesFor = ResultKt.createFailure(t);
        }
        // A captured failure is treated like a null result, so a throw while reading the config or
        // querying the map ends in the empty list below.
        final Range[] array = (Range[]) (!(highSpeedVideoFpsRangesFor instanceof Result.Failure) ? highSpeedVideoFpsRangesFor : null);
        if (array != null) {
            final List asList = ListUtils2.asList(array);
            if (asList != null) {
                return ListUtils.toList(asList);
            }
        }
        return EmptyList.INSTANCE;
    }
}
