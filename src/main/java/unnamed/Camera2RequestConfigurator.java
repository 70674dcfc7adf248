/*
 * Fills a capture-settings builder from a use-case config. The config's default session settings
 * supply, in this order, the template type, capture callbacks, implementation options, tags and
 * surfaces. The config's own options then override the template type. A session capture callback,
 * if the config has one, is wrapped and added. Finally every option the config reports is layered
 * on top of the implementation options.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Camera2RequestConfigurator {

    public static final Camera2RequestConfigurator INSTANCE = new Camera2RequestConfigurator();

    public void applyConfig(UseCaseSettings config, CaptureSettingsBuilder builder) {
        Intrinsics.checkNotNullParameter(config, "config");
        SessionSettings defaultSessionConfig = (SessionSettings) config.retrieveOption(UseCaseSettings.CAPTURE_CONFIG, null);
        Surfaces options = Surfaces.EMPTY;
        Intrinsics.checkNotNullExpressionValue(options, "emptyBundle(...)");
        OptionKey optionKey = SessionSettings.OPTION_KEY;
        HashSet surfaceSet = new HashSet<>();
        CameraConfigs mutableConfig = CameraConfigs.create();
        ArrayList callbacks = new ArrayList<>();
        DefaultsProvider mutableTags = DefaultsProvider.create();
        ArrayList surfaceList = new ArrayList<>(surfaceSet);
        Surfaces builtOptions = Surfaces.from(mutableConfig);
        ArrayList callbackList = new ArrayList<>(callbacks);
        ImageInfoTag emptyTags = ImageInfoTag.EMPTY;
        ArrayMap tagMap = new ArrayMap<>();
        ArrayMap sourceTags = mutableTags.tags;
        for (String key : (Set<String>) sourceTags.keySet()) {
            tagMap.put(key, sourceTags.get(key));
        }
        ImageInfoTag tagBundle = new ImageInfoTag(tagMap);
        // -1 is the template type the builder ends up with when the config has no default session
        // settings and sets no TEMPLATE_TYPE option.
        int templateType = -1;
        new SessionSettings(surfaceList, builtOptions, -1, callbackList, tagBundle);
        // When there are no default session settings, the options stay the empty bundle and no
        // callbacks, tags or surfaces are added.
        if (defaultSessionConfig != null) {
            templateType = defaultSessionConfig.templateType;
            builder.addCaptureCallbacks(defaultSessionConfig.captureCallbacks);
            options = defaultSessionConfig.implementationOptions;
            ImageInfoTag captureTags = defaultSessionConfig.tagBundle;
            ((DefaultsProvider) builder.tagBundle).tags.putAll((Map) captureTags.tags);
            Iterable iterable = Collections.unmodifiableList(defaultSessionConfig.surfaces);
            Intrinsics.checkNotNullExpressionValue(iterable, "getSurfaces(...)");
            // The builder keeps surfaces in a HashSet, so a surface that is already present is not
            // added again.
            for (DeferrableSurfaceOwner surface : (Iterable<DeferrableSurfaceOwner>) iterable) {
                ((HashSet) builder.surfaces).add(surface);
            }
        }
        // This assignment replaces any earlier implementation options. It has to come before the
        // addImplementationOptions call at the end, or that addition would be overwritten.
        builder.implementationOptions = CameraConfigs.from(options);
        new CaptureOptionsReader(config);
        // The template type found above is the fallback. With a default type of 1 and an option
        // set to 3, for example, the builder gets 3.
        Object template = config.retrieveOption(CaptureOptionsReader.TEMPLATE_TYPE, templateType);
        Intrinsics.checkNotNull(template);
        builder.templateType = ((Number) template).intValue();
        CameraCaptureSession.CaptureCallback sessionCaptureCallback = (CameraCaptureSession.CaptureCallback) config.retrieveOption(CaptureOptionsReader.SESSION_CAPTURE_CALLBACK, null);
        // The adapter is added only when the config actually carries a session capture callback.
        if (sessionCaptureCallback != null) {
            builder.addCaptureCallback(new CaptureCallbackAdapter(sessionCaptureCallback));
        }
        OptionsCollector collector = new OptionsCollector(1);
        // findOptions walks the config's options through the dispatcher, which gathers them into
        // the collector; the collected bundle is then added to the builder.
        config.findOptions(new TaskDispatcher2(2, collector, config));
        Surfaces collected = Surfaces.from(collector.options);
        builder.addImplementationOptions(new DelegatingHandler(collected));
    }
}
