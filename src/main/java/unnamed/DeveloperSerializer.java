/*
 * Singleton serializer for a developer entity with two fields, name and organisationUrl, both
 * encoded as nullable strings. The static block creates the single instance and its descriptor
 * together and registers both elements as required. childSerializers returns the serializers in
 * the same order as those elements.
 */
package unnamed;

public final class DeveloperSerializer implements GeneratedSerializer {
    public static final DeveloperSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

  @Override
  public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;

        // The order must match the descriptor: index 0 is name and index 1 is organisationUrl.
        return new KSerializer[]{SerializerWrappers.nullable(stringSerializer), SerializerWrappers.nullable(stringSerializer)};
    }


    static {
        DeveloperSerializer serializer = new DeveloperSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.mikepenz.aboutlibraries.entity.Developer", serializer, 2);
        // The false argument marks the element as not optional.
        generatedDescriptor.addElement("name", false);
        generatedDescriptor.addElement("organisationUrl", false);
        descriptor = generatedDescriptor;
    }

}
