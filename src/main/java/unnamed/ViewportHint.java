/*
 * Immutable pair of a generation id and a hint, where a null hint is rejected by a Kotlin null
 * check at construction. Equality needs both an equal id and an equal hint. hashCode is the hint's
 * hash plus 31 times the id. toString labels the pair GenerationalViewportHint.
 */
package unnamed;

public final class ViewportHint {
    public final int generationId;
    public final HintData hint;

    public ViewportHint(int generationId, HintData hint) {
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.generationId = generationId;
        this.hint = hint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewportHint)) {
            return false;
        }
        ViewportHint viewportHint = (ViewportHint) obj;
        return this.generationId == viewportHint.generationId && Intrinsics.areEqual(this.hint, viewportHint.hint);
    }

    @Override
    public final int hashCode() {
        return this.hint.hashCode() + (Integer.hashCode(this.generationId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GenerationalViewportHint(generationId=");
        sb.append(this.generationId);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(')');
        return sb.toString();
    }
}
