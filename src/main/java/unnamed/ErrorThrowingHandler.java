/*
 * A single shared handler whose accept always throws the failure that Support builds from the
 * value. The static block runs its FieldProperty binding once, when the class loads.
 */
package unnamed;

public final class ErrorThrowingHandler implements ErrorHandler3 {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    static {
        Class<FieldProperty> propertyType = FieldProperty.class;
        Support.finish(Support.bind(FieldProperty.class, Support.withNumber(Support.bind(propertyType, new PropertyValue(1)), 2)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw Support.failure(value);
    }
}
