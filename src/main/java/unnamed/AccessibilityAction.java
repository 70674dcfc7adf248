/*
 * Immutable value pairing a text label with a Function. toString, equals and hashCode all use both
 * fields, so two instances with an equal label and action count as the same key in maps and sets.
 */
package unnamed;

public final class AccessibilityAction {
    public final String label;
    public final Function action;

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
    }

    @Override
    public final int hashCode() {
        // Result is 31 * labelHash + actionHash, with a null field counting as 0; a null label and
        // a null action hash to 0.
        int actionHash = 0;
        int labelHash;
        if (this.label != null) {
            labelHash = this.label.hashCode();
        } else {
            labelHash = 0;
        }

        labelHash *= 31;
        if (this.action != null) {
            actionHash = this.action.hashCode();
        }
        return labelHash + actionHash;
    }


    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AccessibilityAction)) {
            return false;
        } else {
            AccessibilityAction that = (AccessibilityAction)other;
            // The label is compared first, and the action is compared only when the labels match.
            if (!Intrinsics.a(this.label, that.label)) {
                return false;
            } else{
                return Intrinsics.a(this.action, that.action);
            }

        }
    }

    public AccessibilityAction(String label, Function action) {
        this.label = label;
        this.action = action;
    }

}
