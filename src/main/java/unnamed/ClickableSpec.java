/*
 * Immutable element holding six click settings. create builds a fresh ClickableNodeImpl from them,
 * and update pushes the same six values, in constructor order, into an existing node. equals and
 * hashCode cover all six fields, so two specs with the same settings compare equal and hash alike,
 * as long as they share the same callback object.
 */
package unnamed;

final class ClickableSpec extends BoundsSpec {
    public final boolean enabled;
    public final InteractionSourceRef interactionSource;
    public final ActionCallback onClickAction;
    public final boolean hasLongClick;
    public final RoleRef role;
    public final IndicationRef indication;

    public ClickableSpec(InteractionSourceRef interactionSource, IndicationRef indication, boolean enabled, boolean hasLongClick, RoleRef role, ActionCallback onClickAction) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.hasLongClick = hasLongClick;
        this.role = role;
        this.onClickAction = onClickAction;
    }

    @Override
    public final ModifierNode create() {
        return new ClickableNodeImpl(this.interactionSource, this.indication, this.enabled, this.hasLongClick, this.role, this.onClickAction);
    }

    @Override
    public final void update(ModifierNode node) {
        // The node must be a ClickableNodeImpl; any other node type makes this cast throw
        // ClassCastException.
        androidx.compose.foundation.a clickableNode = (ClickableNodeImpl) node;
        clickableNode.U0(this.interactionSource, this.indication, this.enabled, this.hasLongClick, this.role, this.onClickAction);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || ClickableSpec.class != other.getClass()) {
            return false;
        }

        ClickableSpec spec = (ClickableSpec) other;
        // Fields are checked in a fixed order and the first mismatch returns false; onClickAction
        // is compared by reference, so two separate but equivalent callbacks make the specs
        // unequal.
        return !Intrinsics.areEqual(this.interactionSource, spec.interactionSource)
                ? false
                : (
                        !Intrinsics.areEqual(this.indication, spec.indication)
                                ? false
                                : (
                                        this.enabled != spec.enabled
                                                ? false
                                                : (
                                                        this.hasLongClick != spec.hasLongClick
                                                                ? false
                                                                : (
                                                                        !Intrinsics.areEqual(this.role, spec.role)
                                                                                ? false
                                                                                : this.onClickAction == spec.onClickAction
                                                                )
                                                )
                                )
                );
    }

    @Override
    public final int hashCode() {
        InteractionSourceRef source = this.interactionSource;
        // A null interactionSource, indication or role adds 0 to the hash, so nulls never throw
        // here.
        int result = (source != null ? source.hashCode() : 0) * 31;
        IndicationRef indication = this.indication;
        // The two booleans are folded in through ProcessUtils.hashBoolean, with 31 used for
        // enabled and 961 (31 squared) for hasLongClick.
        result = ProcessUtils.hashBoolean(ProcessUtils.hashBoolean((result + (indication != null ? indication.hashCode() : 0)) * 31, 31, this.enabled), 961, this.hasLongClick);
        RoleRef role = this.role;
        // The role adds its int value, because Integer.hashCode of an int is that int; for
        // example, a value of 2 adds 2 before the multiply by 31.
        result = (result + (role != null ? Integer.hashCode(role.value) : 0)) * 31;
        // onClickAction is used without a null check, so a spec built with a null callback throws
        // NullPointerException when hashed.
        return this.onClickAction.hashCode() + result;
    }
}
