/*
 * Encodes a BoundingBox by writing its five values, xMin, yMin, xMax, yMax and confidenceScore, to
 * an ObjectEncoderContext, each under a field descriptor built once in the static block. Each
 * descriptor pairs a field name with a property map holding a ProtoTag entry made from its own
 * number, 1 to 5. encode casts both arguments, so anything but a BoundingBox and an
 * ObjectEncoderContext throws ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class BoundingBoxCodec implements ErrorHandler3 {
    public static final BoundingBoxCodec INSTANCE;
    public static final FieldDescriptor xMinDescriptor;
    public static final FieldDescriptor yMinDescriptor;
    public static final FieldDescriptor xMaxDescriptor;
    public static final FieldDescriptor yMaxDescriptor;
    public static final FieldDescriptor confidenceDescriptor;

    static {
        INSTANCE = new BoundingBoxCodec();
        // Numbers 1 to 5 go to the fields in declaration order; the strings passed here name the
        // fields, so the last one is written as "confidenceScore".
        HashMap properties = EncoderUtils.propertyMap(ProtoTag.class, new CompatLoginFactory(1));
        xMinDescriptor = new FieldDescriptor("xMin", CommonUtils.unmodifiableCopy(properties));

        properties = EncoderUtils.propertyMap(ProtoTag.class, new CompatLoginFactory(2));
        yMinDescriptor = new FieldDescriptor("yMin", CommonUtils.unmodifiableCopy(properties));

        properties = EncoderUtils.propertyMap(ProtoTag.class, new CompatLoginFactory(3));
        xMaxDescriptor = new FieldDescriptor("xMax", CommonUtils.unmodifiableCopy(properties));

        properties = EncoderUtils.propertyMap(ProtoTag.class, new CompatLoginFactory(4));
        yMaxDescriptor = new FieldDescriptor("yMax", CommonUtils.unmodifiableCopy(properties));

        properties = EncoderUtils.propertyMap(ProtoTag.class, new CompatLoginFactory(5));
        confidenceDescriptor = new FieldDescriptor("confidenceScore", CommonUtils.unmodifiableCopy(properties));
    }

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        BoundingBox box = (BoundingBox) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Values are added in the same order as their numbers; an IOException from any add
        // propagates and leaves the earlier values already added.
        context.add(xMinDescriptor, box.xMin);

        context.add(yMinDescriptor, box.yMin);

        context.add(xMaxDescriptor, box.xMax);

        context.add(yMaxDescriptor, box.yMax);

        context.add(confidenceDescriptor, box.confidenceScore);
    }
}
