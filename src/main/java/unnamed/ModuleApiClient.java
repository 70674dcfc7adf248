/*
 * Defines three ApiSpec descriptors when the class loads and turns each request into a built
 * StateTask that it hands to the inherited b method with a leading int. Each request method fills
 * a fresh StateTask builder with an owner Feature array, posted false and a callback that carries
 * the request; two of them also set a numeric state. checkFeatures validates its arguments first
 * and can return without building a task.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.Arrays;

public final class ModuleApiClient extends dy1 {
    public static final ApiSpec clientTelemetryApi;
    public static final ApiSpec moduleInstallApi;
    public static final ApiSpec blockstoreApi;

    static {
        ApiSpec apiSpec = new ApiSpec("ClientTelemetry.API", new ApiFactory(2), new OptionalModuleProvider(5));
        clientTelemetryApi = apiSpec;
        ApiSpec apiSpec2 = new ApiSpec("ModuleInstall.API", new ApiFactory(3), new OptionalModuleProvider(5));
        moduleInstallApi = apiSpec2;
        ApiSpec apiSpec3 = new ApiSpec("Blockstore.API", new ApiFactory(4), new OptionalModuleProvider(5));
        blockstoreApi = apiSpec3;
    }

    /**
     * At least one argument is required, and no element may be null. Both checks run before any
     * request is built, so an empty or null-containing call fails early.
     */
    public ApiTask checkFeatures(zn3... optionalModuleApiArr) {
        int length = optionalModuleApiArr.length;
        Preconditions3.checkArgument("Please provide at least one OptionalModuleApi.", length > 0);
        for (zn3 optionalModuleApi : optionalModuleApiArr) {
            Preconditions3.checkNotNull(optionalModuleApi, "Requested API must not be null.");
        }
        final ApiFeatureRequest apiFeatureRequest = ApiFeatureRequest.a(Arrays.asList(optionalModuleApiArr), false);
        // When c is empty, the result of f07.e over ModuleAvailabilityResponse(true, 0) is
        // returned and no StateTask is built.
        if (apiFeatureRequest.c.isEmpty()) {
            return f07.e(new ModuleAvailabilityResponse(true, 0));
        }
        StateTask stateTaskCreate = StateTask.create();
        stateTaskCreate.owner = new Feature[]{FeatureCatalog.API_AVAILABILITY};
        stateTaskCreate.state = 27301;
        stateTaskCreate.posted = false;
        stateTaskCreate.callback = new Dispatcher2(this, apiFeatureRequest);
        // Passed to b with 0, like retrieveBytes; sendTelemetry uses 2.
        return b(0, stateTaskCreate.build());
    }

    /**
     * This is the only request that sets no state on the builder. Its callback is a
     * MultiTypeDelegate made from selector 19 and the telemetry data.
     */
    public ApiTask sendTelemetry(final TelemetryData telemetryData) {
        StateTask stateTaskCreate = StateTask.create();
        stateTaskCreate.owner = new Feature[]{FeatureCatalog2.CLIENT_TELEMETRY};
        stateTaskCreate.posted = false;
        stateTaskCreate.callback = new MultiTypeDelegate(19, telemetryData);
        return b(2, stateTaskCreate.build());
    }

    /**
     * The callback holds this client and the request. Setting state after posted is harmless,
     * because build reads all fields only at the end.
     */
    public ApiTask retrieveBytes(RetrieveBytesRequest retrieveBytesRequest) {
        StateTask stateTaskCreate = StateTask.create();
        stateTaskCreate.owner = new Feature[]{FeatureUtils.BLOCKSTORE_RETRIEVE_BYTES};
        stateTaskCreate.callback = new MultiTypeDelegate(this, retrieveBytesRequest);
        stateTaskCreate.posted = false;
        stateTaskCreate.state = 1668;
        return b(0, stateTaskCreate.build());
    }

    /**
     * All construction is delegated to the superclass.
     */
    public ModuleApiClient(Context context, ApiSpec apiSpec, ApiSettings apiSettings, ApiContext apiContext) {
        super(context, apiSpec, apiSettings, apiContext);
    }
}
