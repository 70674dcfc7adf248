/*
 * Immutable value holding an alignment, a size callback and an animation spec. Equality covers all
 * three fields, and a clip flag fixed at true appears in both hashCode and toString.
 */
package unnamed;

public final class SizeChangeData {
    public final BiasAlignment alignment;
    public final Callback size;
    public final ExtendedCallback animationSpec;

    /**
     * Parameter order differs from field order: the second argument becomes animationSpec and the
     * third becomes size.
     */
    public SizeChangeData(BiasAlignment biasAlignment, ExtendedCallback extendedCallback, Callback callback) {
        this.alignment = biasAlignment;
        this.size = callback;
        this.animationSpec = extendedCallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeChangeData)) {
            return false;
        }
        SizeChangeData sizeChangeData = (SizeChangeData) obj;
        if (this.alignment.equals(sizeChangeData.alignment) && Intrinsics.areEqual(this.size, sizeChangeData.size) && Intrinsics.areEqual(this.animationSpec, sizeChangeData.animationSpec)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every field is dereferenced, so none may be null; Boolean.hashCode(true) folds in the
        // constant clip flag.
        return Boolean.hashCode(true) + ((this.animationSpec.hashCode() + ((this.size.hashCode() + (this.alignment.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)";
    }
}
