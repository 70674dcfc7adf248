/*
 * Mutable holder pairing a fixed ComposeScope config with a changeable index and payload.
 */
package unnamed;

public final class TaggedValue2 {
    public int index;
    public final ComposeScope config;
    public Object payload;

    public TaggedValue2(ComposeScope config, int i, Object data) {
        this.config = config;
        this.index = i;
        this.payload = data;
    }
}
