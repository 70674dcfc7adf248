/*
 * Pairs a kind code and a payload object with the tag passed to TaggedBase.
 */
package unnamed;

public final class TaggedValue extends TaggedBase {
    public final int kind;
    public final Object payload;

    public TaggedValue(int kind, int tag, Object payload) {
        super(tag);
        this.payload = payload;
        this.kind = kind;
    }
}
