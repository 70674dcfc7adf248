/*
 * Singleton GeneratedSerializer describing an Scm entity with three nullable string fields. The
 * descriptor is built once in the static block, and childSerializers supplies a matching
 * serializer for each element in the same order.
 */
package unnamed;

public final class ScmSerializer implements GeneratedSerializer {
    /**
     * The field is assigned by the static block below, which runs after INSTANCE is created, so
     * the descriptor receives a non-null INSTANCE.
     */
    private static final SerialDescriptor descriptor;
    public static final ScmSerializer INSTANCE = new ScmSerializer();

    @Override
    public final KSerializer[] childSerializers() {
        // The three entries line up by position with connection, developerConnection and url, so
        // adding or reordering an element means changing both lists.
        return new KSerializer[]{SerializerWrappers.getNullable(StringSerializer.INSTANCE), SerializerWrappers.getNullable(StringSerializer.INSTANCE), SerializerWrappers.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        SerialDescriptor serialDescriptor = descriptor;
        return serialDescriptor;
    }

    static {
        PluginGeneratedSerialDescriptor deInfo = new PluginGeneratedSerialDescriptor("com.mikepenz.aboutlibraries.entity.Scm", INSTANCE, 3);
        // The false argument is passed for every element.
        deInfo.addElement("connection", false);
        deInfo.addElement("developerConnection", false);
        deInfo.addElement("url", false);
        descriptor = deInfo;
    }
}
