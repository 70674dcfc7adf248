/*
 * Immutable description of a scrollable modifier: state, orientation, enabled, fling behavior,
 * interaction source, direction reversal and overscroll effect. create copies all seven values
 * into a new ScrollingModifierNode, and update pushes them into an existing node. equals and
 * hashCode use the same values, so elements with equal settings match.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

final class ScrollableElement extends BoundsSpec {

  public final androidx.compose.foundation.c overscrollEffect;

  public final Orientation orientation;

  public final boolean enabled;

  public final FlingHandler flingBehavior;

  public final InteractionSourceHolder interactionSource;

  public final boolean reverseDirection;

  public final ScrollableTarget state;

  /**
   * The source is accepted as MutableInteractionSourceHolder but stored as
   * InteractionSourceHolder.
   */
  public ScrollableElement(
    ScrollableTarget state,
    Orientation orientation,
    boolean enabled,
    FlingHandler flingBehavior,
    MutableInteractionSourceHolder interactionSource,
    boolean reverseDirection,
    androidx.compose.foundation.c overscrollEffect
  ) {
    this.state = state;
    this.orientation = orientation;
    this.enabled = enabled;
    this.flingBehavior = flingBehavior;
    this.interactionSource = interactionSource;
    this.reverseDirection = reverseDirection;
    this.overscrollEffect = overscrollEffect;
  }

  @Override
  public final ElementNode create() {
    // A new node has its fields set directly. Nodes already in use are changed through update
    // instead.
    ScrollingModifierNode node = new ScrollingModifierNode();
    node.state = this.state;
    node.orientation = this.orientation;
    node.enabled =
      this.enabled;
    node.flingBehavior = this.flingBehavior;
    node.interactionSource = this.interactionSource;
    node.reverseDirection = this.reverseDirection;
    node.overscrollEffect = this.overscrollEffect;
    return node;
  }

  @Override
  public final void update(ElementNode elementNode) {
    ScrollingModifierNode node = (ScrollingModifierNode) elementNode;
    // The arguments follow node.update's parameter order, which differs from the field order here.
    // Swapping two arguments of the same type, such as the two booleans, would still compile.
    node.update(
      this.flingBehavior,
      this.interactionSource,
      this.state,
      this.overscrollEffect,
      this.orientation,
      this.reverseDirection,
      this.enabled
    );
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Uses exact class comparison rather than instanceof.
    if (!ScrollableElement.class.equals(
      obj.getClass()
    )) {
      return false;
    }
    ScrollableElement scrollableElement = (ScrollableElement) obj;
    // state, fling behavior and interaction source are compared with areEqual, and orientation by
    // reference.
    if (
      !Intrinsics.areEqual(this.state, scrollableElement.state) ||
      this.orientation != scrollableElement.orientation ||
      this.enabled != scrollableElement.enabled ||
      !Intrinsics.areEqual(this.flingBehavior, scrollableElement.flingBehavior) ||
      !Intrinsics.areEqual(
        this.interactionSource,
        scrollableElement.interactionSource
      )
    ) {
      return false;
    }
    if (this.reverseDirection != scrollableElement.reverseDirection) {
      return false;
    }
    if (
      !Intrinsics.areEqual(
        this.overscrollEffect,
        scrollableElement.overscrollEffect
      )
    ) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Builds a rolling hash with multiplier 31, in the same field order as equals. A constant
    // false is mixed in after enabled. The factor 961 is 31 squared, which advances two steps
    // before reverseDirection. Null fling, source and overscroll values each contribute 0.
    int hash = this.state.hashCode() * 31;
    int withFlags = ProcessUtils.hashIntBoolean(
      ProcessUtils.hashIntBoolean(
        (this.orientation.hashCode() + hash) * 31,
        31,
        this.enabled
      ),
      31,
      false
    );
    FlingHandler flingBehavior = this.flingBehavior;
    int withFling =
      (withFlags + (flingBehavior != null ? flingBehavior.hashCode() : 0)) * 31;
    InteractionSourceHolder interactionSource = this.interactionSource;
    int withSource = ProcessUtils.hashIntBoolean(
      (withFling + (interactionSource != null ? interactionSource.hashCode() : 0)) * 961,
      31,
      this.reverseDirection
    );
    androidx.compose.foundation.c overscrollEffect = this.overscrollEffect;
    return withSource + (overscrollEffect != null ? overscrollEffect.hashCode() : 0);
  }
}
