/*
 * Layout step that can never complete: it reads four positional arguments, asks the parent context
 * for a handle on the first reference, then fails with "Could not resolve state for movable
 * content".
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public final class MovableContentStub extends LayoutSpec {
    public static final MovableContentStub DEFAULT = new MovableContentStub(0, 4, 1);

    public MovableContentStub(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void layout(DrawScope drawScope, DrawPath drawPath, DrawTarget drawTarget, FragmentInitialBinding fragmentInitialBinding, ItemLookup itemLookup) {
        MovableReference reference = (MovableReference) drawScope.argAt(2);
        MovableReference otherReference = (MovableReference) drawScope.argAt(3);
        ParentContext parent = (ParentContext) drawScope.argAt(1);
        MovableStateHolder stateHolder = (MovableStateHolder) drawScope.argAt(0);
        parent.obtainHandle(reference);
        ComposeErrors.fail("Could not resolve state for movable content");
        // Guarantees the method never returns normally, even if ComposeErrors.fail returns.
        throw new KotlinNothingValueException();
    }
}
