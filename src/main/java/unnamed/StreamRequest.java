/*
 * Immutable description of a capture request: target streams, parameter and extra maps, listeners,
 * an optional template and optional callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class StreamRequest {
    public final List streams;
    public final Map parameters;
    public final Map extras;
    public final List listeners;
    public final RequestTemplate template;
    public final RequestCallback callbacks;

    public StreamRequest(List streams, Map parameters, Map extras, List listeners, RequestTemplate template, RequestCallback callbacks) {
        // The four collections must be non-null; template and callbacks may be null.
        Intrinsics.checkNotNullParameter(streams, "streams");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(extras, "extras");
        Intrinsics.checkNotNullParameter(listeners, "listeners");
        this.streams = streams;
        this.parameters = parameters;
        this.extras = extras;
        this.listeners = listeners;
        this.template = template;
        this.callbacks = callbacks;
    }

    /**
     * Each set bit in mask swaps one argument for a default: bit 2 replaces parameters and bit 4
     * replaces extras with kotlin.collections.a.b(), bit 8 replaces listeners with EmptyList.c,
     * and bit 0x10 sets a null template. callbacks is always null here. For mask 0x18, the given
     * maps are kept, listeners becomes EmptyList.c and template is null.
     */
    public StreamRequest(List streams, LinkedHashMap parameters, LinkedHashMap extras, ArrayList listeners, RequestTemplate template, int mask) {
        this(streams, (mask & 2) != 0 ? kotlin.collections.a.b() : parameters, (mask & 4) != 0 ? kotlin.collections.a.b() : extras, (mask & 8) != 0 ? EmptyList.c : listeners, (mask & 0x10) != 0 ? null : template, null);
    }

    @Override
    public final String toString() {
        String templateString;
        RequestTemplate template = this.template;
        // A null template leaves out the template part entirely, so the text is just the streams
        // followed by the hash suffix.
        if (template == null) {
            templateString = "";
        } else {
            templateString = new StringBuilder().append(", template=").append(RequestTemplate.describe(template.value)).toString();
        }
        // hashCode is not overridden, so the hex suffix is the identity hash and can differ
        // between requests with equal contents.
        return new StringBuilder().append("Request(streams=").append(this.streams).append(templateString).append(")@").append(Integer.toHexString(hashCode())).toString();
    }
}
