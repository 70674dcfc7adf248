/*
 * Keeps the current capture settings as one CaptureState inside stateHolder and turns them into a
 * map keyed by Camera2 CaptureRequest keys. update merges new values into a fresh CaptureState and
 * repeats until stateHolder.a(current, next) returns true. buildRequestMap and getState only read
 * the latest state through stateHolder.b(). Each CaptureState is replaced whole and never edited
 * in place.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class CaptureSettings {
    /**
     * Every setting starts null, so buildRequestMap returns an empty map until update has set
     * something.
     */
    public final sq stateHolder = new sq(new CaptureState(null, null, null, null, null, null, null, null, null, null));

    /**
     * Mask bits follow argument order, from 0x1 for aeMode to 0x200 for awbLock. For example, mask
     * 0x3 drops aeMode and afMode even when they are non-null. Because null means keep, this
     * method can never reset a setting back to null.
     */
    public static void update(CaptureSettings settings, AeMode aeMode, AfMode afMode, AwbMode awbMode,
            FlashMode flashMode, List aeRegions, List afRegions, List awbRegions, Boolean aeLock, Boolean afLock,
            Boolean awbLock, int mask) {
        // A set bit in mask marks an argument the caller left out
        if ((mask & 1) != 0) {
            aeMode = null;
        }
        if ((mask & 2) != 0) {
            afMode = null;
        }
        if ((mask & 4) != 0) {
            awbMode = null;
        }
        if ((mask & 8) != 0) {
            flashMode = null;
        }
        if ((mask & 0x10) != 0) {
            aeRegions = null;
        }
        if ((mask & 0x20) != 0) {
            afRegions = null;
        }
        if ((mask & 0x40) != 0) {
            awbRegions = null;
        }
        if ((mask & 0x80) != 0) {
            aeLock = null;
        }
        if ((mask & 0x100) != 0) {
            afLock = null;
        }
        if ((mask & 0x200) != 0) {
            awbLock = null;
        }
        // The holder is read through a local so that every pass of the loop works on the same
        // object.
        sq stateHolder = settings.stateHolder;
        Object current;
        CaptureState next;
        // next is rebuilt from a fresh read on each pass. When a(current, next) returns false, the
        // retry merges the same arguments onto whatever state it then finds.
        do {
            current = stateHolder.b();
            CaptureState state = (CaptureState) current;
            // Null values and empty region lists keep the current setting
            next = new CaptureState(
                    aeMode == null ? state.aeMode : aeMode,
                    afMode == null ? state.afMode : afMode,
                    awbMode == null ? state.awbMode : awbMode,
                    flashMode == null ? state.flashMode : flashMode,
                    aeRegions == null || aeRegions.isEmpty() ? state.aeRegions : aeRegions,
                    afRegions == null || afRegions.isEmpty() ? state.afRegions : afRegions,
                    awbRegions == null || awbRegions.isEmpty() ? state.awbRegions : awbRegions,
                    aeLock == null ? state.aeLock : aeLock,
                    afLock == null ? state.afLock : afLock,
                    awbLock == null ? state.awbLock : awbLock);
        } while (!stateHolder.a(current, next));
    }

    /**
     * Adds one entry for each non-null setting, in insertion order: the AE, AF and AWB modes, the
     * flash mode, the three region lists, then the AE and AWB locks.
     */
    public final LinkedHashMap buildRequestMap() {
        // The state is read once, so every entry comes from the same snapshot even if update runs
        // at the same time.
        CaptureState state = getState();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        AeMode aeMode = state.aeMode;
        if (aeMode != null) {
            // Modes go into the map as their int value field, boxed as Integer.
            int value = aeMode.value;
            CaptureRequest.Key key = CaptureRequest.CONTROL_AE_MODE;
            linkedHashMap.put(key, Integer.valueOf(value));
        }
        AfMode afMode = state.afMode;
        if (afMode != null) {
            int value2 = afMode.value;
            CaptureRequest.Key key2 = CaptureRequest.CONTROL_AF_MODE;
            linkedHashMap.put(key2, Integer.valueOf(value2));
        }
        AwbMode awbMode = state.awbMode;
        if (awbMode != null) {
            int value3 = awbMode.value;
            CaptureRequest.Key key3 = CaptureRequest.CONTROL_AWB_MODE;
            linkedHashMap.put(key3, Integer.valueOf(value3));
        }
        FlashMode flashMode = state.flashMode;
        if (flashMode != null) {
            int value4 = flashMode.value;
            CaptureRequest.Key key4 = CaptureRequest.FLASH_MODE;
            linkedHashMap.put(key4, Integer.valueOf(value4));
        }
        Collection aeRegions = state.aeRegions;
        if (aeRegions != null) {
            CaptureRequest.Key key5 = CaptureRequest.CONTROL_AE_REGIONS;
            // toArray with a zero-length array allocates a MeteringRectangle array of the list's
            // size. An element of another type would throw ArrayStoreException.
            linkedHashMap.put(key5, aeRegions.toArray(new MeteringRectangle[0]));
        }
        Collection afRegions = state.afRegions;
        if (afRegions != null) {
            CaptureRequest.Key key6 = CaptureRequest.CONTROL_AF_REGIONS;
            linkedHashMap.put(key6, afRegions.toArray(new MeteringRectangle[0]));
        }
        Collection awbRegions = state.awbRegions;
        if (awbRegions != null) {
            CaptureRequest.Key key7 = CaptureRequest.CONTROL_AWB_REGIONS;
            linkedHashMap.put(key7, awbRegions.toArray(new MeteringRectangle[0]));
        }
        Boolean aeLock = state.aeLock;
        if (aeLock != null) {
            CaptureRequest.Key key8 = CaptureRequest.CONTROL_AE_LOCK;
            linkedHashMap.put(key8, aeLock);
        }
        Boolean awbLock = state.awbLock;
        if (awbLock != null) {
            CaptureRequest.Key key9 = CaptureRequest.CONTROL_AWB_LOCK;
            linkedHashMap.put(key9, awbLock);
        }
        return linkedHashMap;
    }

    /**
     * The cast assumes stateHolder only ever holds CaptureState values, which the initializer and
     * update keep true.
     */
    public final CaptureState getState() {
        return (CaptureState) this.stateHolder.b();
    }
}
