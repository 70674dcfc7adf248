/*
 * Writes a ClientMetrics object as four tagged fields through a ValueWriter. Each static
 * EncodedField pairs a field name with an unmodifiable annotation map holding a ProtobufTag number
 * from 1 to 4. The static initializer builds these descriptors once, every encode call shares
 * them, and encode writes the four values in tag order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ObjectFieldEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final EncodedField windowField;
    public static final EncodedField logSourceMetricsField;
    public static final EncodedField globalMetricsField;
    public static final EncodedField appNamespaceField;

    static {
        // The tag numbers give each field its identity in the encoded output, so renumbering one
        // changes the output even if the name stays the same.
        HashMap map = ViewModelProviderHelper.newAnnotationMap(ProtobufTag.class, new ProtobufIntTag(1));
        windowField = new EncodedField("window", ViewModelProviderHelper.toUnmodifiable(map));
        HashMap map1 = ViewModelProviderHelper.newAnnotationMap(ProtobufTag.class, new ProtobufIntTag(2));
        logSourceMetricsField = new EncodedField("logSourceMetrics", ViewModelProviderHelper.toUnmodifiable(map1));
        HashMap map2 = ViewModelProviderHelper.newAnnotationMap(ProtobufTag.class, new ProtobufIntTag(3));
        globalMetricsField = new EncodedField("globalMetrics", ViewModelProviderHelper.toUnmodifiable(map2));
        HashMap map3 = ViewModelProviderHelper.newAnnotationMap(ProtobufTag.class, new ProtobufIntTag(4));
        appNamespaceField = new EncodedField("appNamespace", ViewModelProviderHelper.toUnmodifiable(map3));
    }

    @Override // unnamed.ObjectFieldEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be a ClientMetrics and obj2 a ValueWriter, otherwise the casts throw
        // ClassCastException; each value is handed to writeValue as it is.
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ((ValueWriter) obj2).writeValue(windowField, clientMetrics.window);
        ((ValueWriter) obj2).writeValue(logSourceMetricsField, clientMetrics.logSourceMetrics);
        ((ValueWriter) obj2).writeValue(globalMetricsField, clientMetrics.globalMetrics);
        ((ValueWriter) obj2).writeValue(appNamespaceField, clientMetrics.appNamespace);
    }
}
