/*
 * Declares two requests, wake-up and status, on relative paths. Each one sends its map as form
 * fields and returns a cancelable call yielding ApiPayload.
 */
package unnamed;

import java.util.HashMap;

public interface WowApi {
    @Endpoint("v2/wow/wakeup/")
    @RuntimeMarker
    CancelableCall<ApiPayload> requestWakeUp(@FormFields HashMap<String, String> hashMap);

    @Endpoint("v2/wow/status/")
    @RuntimeMarker
    CancelableCall<ApiPayload> requestStatus(@FormFields HashMap<String, String> hashMap);
}
