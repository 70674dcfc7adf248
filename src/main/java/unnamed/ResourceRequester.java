/*
 * Builds a request from a width, a height, a map and mapping functions. The shorter forms fill in
 * defaults and forward to requestWithOptions.
 */
package unnamed;

import java.util.Map;

public interface ResourceRequester extends ne2 {
    static v43 requestWithDefaults(ResourceRequester requester, int width, int height, SingleArgFunction mapper) {
        // Passes the value of kotlin.collections.a.b() as the map.
        return requester.request(width, height, kotlin.collections.a.b(), mapper);
    }

    default v43 request(int width, int height, Map map, SingleArgFunction mapper) {
        // Passes null for the first function and the caller's mapper as the second.
        return requestWithOptions(width, height, map, null, mapper);
    }

    v43 requestWithOptions(int width, int height, Map map, SingleArgFunction mapper, SingleArgFunction singleArgFunction);
}
