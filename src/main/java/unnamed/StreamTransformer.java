/*
 * A single shared transformer that adds a FlowTransform after whatever modifier it is given.
 */
package unnamed;

public final class StreamTransformer {
    public static final StreamTransformer INSTANCE = new StreamTransformer();

    public final ComposeModifier transform(ComposeModifier composeModifier) {
        int i = Defaults5.defaultValue;
        // Appends the transform with then, so it applies after the given modifier's elements.
        return composeModifier.then(new FlowTransform());
    }
}
