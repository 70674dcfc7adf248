/*
 * Holds one capture session's settings: capture configs, three output lists, session settings,
 * input handler, input configuration, session type and a camera capture config. createDefault
 * assembles an instance with empty lists and default session settings, and getSurfaces flattens
 * the capture configs into one read-only list of surfaces. The output lists are exposed as
 * read-only views, while captureConfigs is kept as the caller's mutable list.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CaptureSessionConfig {
    public static final List SUPPORTED_FORMATS = Arrays.asList(1, 5, 3);
    public final InputConfiguration inputConfiguration;
    public final InputHandler sessionParams;
    public final int sessionType;

    public final List outputs;
    public final List repeatingOutputs;
    public final List sessionOutputs;
    public final ArrayList captureConfigs;
    public final SessionSettings sessionSettings;
    public final CaptureConfig cameraConfig;

    /**
     * The three output lists are wrapped in unmodifiable views, so callers can't change them
     * through this object, but later changes made to the passed-in lists still show through;
     * captureConfigs is stored unwrapped.
     */
    public CaptureSessionConfig(ArrayList arrayList, ArrayList list, ArrayList arrayList2, ArrayList arrayList3, SessionSettings sessionSettings, InputHandler inputHandler, InputConfiguration inputConfiguration, int i, CaptureConfig captureConfig) {
        this.captureConfigs = arrayList;
        this.outputs = Collections.unmodifiableList(list);
        this.repeatingOutputs = Collections.unmodifiableList(arrayList2);
        this.sessionOutputs = Collections.unmodifiableList(arrayList3);
        this.sessionParams = inputHandler;
        this.sessionSettings = sessionSettings;
        this.inputConfiguration = inputConfiguration;
        this.sessionType = i;
        this.cameraConfig = captureConfig;
    }

    /**
     * Builds a config with no capture configs or outputs, no input handler or input configuration,
     * session type 0 and no camera config; only the session settings carry data, namely camera
     * options from CameraConfigs.create and a copy of the default tag entries.
     */
    public static CaptureSessionConfig createDefault() {
        SessionSettings sessionSettings;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList(0);
        ArrayList arrayList3 = new ArrayList(0);
        ArrayList arrayList4 = new ArrayList(0);
        HashSet hashSet = new HashSet();
        CameraConfigs options = CameraConfigs.create();
        ArrayList arrayList6 = new ArrayList();
        ImageInfoTag defaults = DefaultsProvider.create();
        Object obj = SessionSettings.DEFAULT_KEY;
        ArrayList arrayList7 = new ArrayList(hashSet);
        Surfaces bundle = Surfaces.from(options);
        ArrayList arrayList8 = new ArrayList(arrayList6);
        ImageInfoTag empty = ImageInfoTag.EMPTY;
        // Copies the default entries key by key into a fresh map, so the new tag does not share
        // its map with the defaults object.
        ArrayMap arrayMap = new ArrayMap();
        ArrayMap arrayMap2 = defaults.entries;
        Iterator it = arrayMap2.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            arrayMap.put(str, arrayMap2.get(str));
        }
        ImageInfoTag tagBundle = new ImageInfoTag(arrayMap);
        sessionSettings = new SessionSettings(arrayList7, bundle, -1, arrayList8, tagBundle);
        return new CaptureSessionConfig(arrayList, arrayList2, arrayList3, arrayList4, sessionSettings, null, null, 0, null);
    }

    /**
     * Returns, for each capture config in order, its main surface followed by its shared surfaces;
     * the result is read-only and is empty when there are no capture configs.
     */
    public final List getSurfaces() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = this.captureConfigs;
        for (Object item : arrayList2) {
            CaptureConfig captureConfig = (CaptureConfig) item;
            arrayList.add(captureConfig.surface);
            Iterator it = captureConfig.sharedSurfaces.iterator();
            while (it.hasNext()) {
                arrayList.add((DeferrableSurfaceOwner) it.next());
            }
        }
        return Collections.unmodifiableList(arrayList);
    }
}
