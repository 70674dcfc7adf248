/*
 * Provides one shared instance whose descriptor names the type kotlin.String with the STRING kind.
 * getDescriptor always returns that same static descriptor.
 */
package unnamed;

// Singleton object for string serialization
public final class StringSerializer implements ConverterConfig {

    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final NamedKindDescriptor descriptor = new NamedKindDescriptor("kotlin.String", KindValues.STRING);

    @Override
    public final DescriptorInfo getDescriptor() {
        return descriptor;
    }
}
