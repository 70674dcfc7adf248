/*
 * Models one side or center point of a layout widget and the links between such anchors during
 * constraint solving. An anchor has at most one target and adds itself to that target's dependents
 * set, so links can be walked from either end; reset removes it from that set and clears its own
 * state. A margin set through setMargin is reported only once resolved, and the offset chosen
 * depends on whether the owner or the target's owner is gone. canConnect and getTargetAnchor
 * switch on the ordinal of ConstraintAnchor$Type: 0 NONE, 1 LEFT, 2 TOP, 3 RIGHT, 4 BOTTOM, 5
 * BASELINE, 6 CENTER, 7 CENTER_X, 8 CENTER_Y.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable$Type;
import androidx.constraintlayout.core.widgets.ConstraintAnchor$Type;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class WidgetAnchor {

    public final ViewNode owner;
    public final ConstraintAnchor$Type type;
    /**
     * The single anchor this one links to, or null when unconnected.
     */
    public WidgetAnchor target;
    /**
     * Anchors whose target is this one. The set is created on first connection and set back to
     * null when reset empties it, so null means no dependents.
     */
    public HashSet dependents;
    /**
     * Created on first use and afterwards reset and reused by ensureSolverVariable.
     */
    public ConstraintSolverVariable solverVariable;
    /**
     * Reported by getMargin only after setMargin has marked it resolved.
     */
    public int margin;
    /**
     * offset is the connection margin. resolvedOffset is the margin to use when the target's owner
     * is gone, with Integer.MIN_VALUE meaning none was given.
     */
    public int offset;
    public int resolvedOffset;
    public boolean resolved;

    public WidgetAnchor(ViewNode owner, ConstraintAnchor$Type type) {
        this.owner = owner;
        this.type = type;
        this.dependents = null;
        this.offset = 0;
        // MIN_VALUE marks the gone margin as unset, the same value reset restores.
        this.resolvedOffset = Integer.MIN_VALUE;
    }

    /**
     * Passes no gone margin and does not force, so a link that canConnect rejects is skipped
     * without any signal to the caller.
     */
    public final void connect(WidgetAnchor target, int margin) {
        this.connectTo(target, margin, Integer.MIN_VALUE, false);
    }

    public boolean connectTo(
            WidgetAnchor target,
            int margin,
            int targetGoneMargin,
            boolean forceConnection
    ) {
        HashSet targetDependents;
        // A null target disconnects this anchor entirely through reset, and the call still reports
        // success.
        if (target == null) {
            this.reset();
            return true;
        } else if (!forceConnection && !this.canConnect(target)) {
            return false;
        } else {
            this.target = target;
            if (target.dependents == null) {
                target.dependents = new HashSet();
            }

            // this.target was just set to target, so this is the set ensured above; registering
            // here lets the target reach its dependents.
            targetDependents = this.target.dependents;
            if (targetDependents != null) {
                targetDependents.add(this);
            }

            this.offset = margin;
            this.resolvedOffset = targetGoneMargin;
            return true;
        }
    }

    /**
     * For each dependent anchor, calls SidePairCalculator.collect with that dependent's owner and
     * the given index, list and collector; a null dependents set does nothing.
     */
    public void updateDependents(int index, ChildCollector collector, ArrayList list) {
        HashSet current = this.dependents;
        if (current != null) {
            Iterator iterator = current.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                WidgetAnchor it = (WidgetAnchor) element;
                SidePairCalculator.collect(it.owner, index, list, collector);
            }
        }
    }

    public int getMargin() {
        // An unresolved anchor reports 0, whatever value margin holds.
        if (!this.resolved) {
            return 0;
        } else {
            return this.margin;
        }
    }

    public int getResolvedOffset() {
        // Visibility 8 is View.GONE, and a gone owner contributes no offset. Otherwise the gone
        // margin replaces offset only when it was given and the target's owner is gone: offset 16
        // with gone margin 4 gives 4 while the target is gone and 16 while it is visible.
        if (this.owner.visibility == 8) {
            return 0;
        } else {
            return this.resolvedOffset != Integer.MIN_VALUE
                    && this.target != null
                    && this.target.owner.visibility == 8
                    ? this.resolvedOffset
                    : this.offset;
        }
    }

    public WidgetAnchor getTargetAnchor() {
        // Returns the opposite side on the same owner: LEFT gives the right anchor, TOP the
        // bottom, RIGHT the left and BOTTOM the top. NONE, BASELINE and the three centers give
        // null.
        switch (this.type.ordinal()) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return this.owner.anchorRight;
            case 2:
                return this.owner.anchorBottom;
            case 3:
                return this.owner.anchorLeft;
            case 4:
                return this.owner.anchorTop;
            default:
                throw new AssertionError(this.type.name());
        }
    }

    /**
     * Reports true as soon as any dependent's opposite-side anchor has a target; a null dependents
     * set gives false.
     */
    public final boolean isDependentResolved() {
        if (this.dependents == null) {
            return false;
        } else {
            Iterator iterator = this.dependents.iterator();

            while (iterator.hasNext()) {
                WidgetAnchor it = (WidgetAnchor) iterator.next();
                if (it.getTargetAnchor().isConnected()) {
                    return true;
                }
            }

            return false;
        }
    }

    public boolean isConnected() {
        return this.target != null;
    }

    public boolean canConnect(WidgetAnchor anchor) {
        if (anchor == null) {
            return false;
        } else {
            ViewNode ownerTarget = anchor.owner;
            ConstraintAnchor$Type target = anchor.type;
            ConstraintAnchor$Type baseline = ConstraintAnchor$Type.BASELINE;
            // Links between anchors of the same type are allowed, except that baseline to baseline
            // also needs both owners to have a baseline.
            if (target == this.type) {
                return this.type != baseline || ownerTarget.hasBaseline && this.owner.hasBaseline;
            } else {
                ConstraintAnchor$Type right = ConstraintAnchor$Type.RIGHT;
                ConstraintAnchor$Type left = ConstraintAnchor$Type.LEFT;
                ConstraintAnchor$Type centerY = ConstraintAnchor$Type.CENTER_Y;
                ConstraintAnchor$Type centerX = ConstraintAnchor$Type.CENTER_X;
                // Sides accept only sides on the same axis, plus the matching center when the
                // target's owner is a guideline. BASELINE accepts anything but LEFT or RIGHT,
                // CENTER rejects BASELINE, CENTER_X and CENTER_Y, and NONE and both axis centers
                // accept no other type. For example, LEFT may link to another widget's RIGHT or a
                // guideline's CENTER_X, but not to TOP.
                switch (this.type.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        return false;
                    case 1:
                    case 3: {
                        boolean horizontal;
                        if (target != left && target != right) {
                            horizontal = false;
                        } else {
                            horizontal = true;
                        }

                        if (ownerTarget instanceof GuidelineWidget) {
                            return horizontal || target == centerX;
                        }

                        return horizontal;
                    }
                    case 2:
                    case 4: {
                        boolean vertical;
                        if (target != ConstraintAnchor$Type.TOP && target != ConstraintAnchor$Type.BOTTOM) {
                            vertical = false;
                        } else {
                            vertical = true;
                        }

                        if (ownerTarget instanceof GuidelineWidget) {
                            return vertical || target == centerY;
                        }

                        return vertical;
                    }
                    case 5:
                        return target != left && target != right;
                    case 6:
                        return target != baseline
                                && target != centerX
                                && target != centerY;
                    default:
                        throw new AssertionError(this.type.name());
                }
            }
        }
    }

    /**
     * Unregisters from the target's dependents, dropping that set once it is empty, then clears
     * this anchor's own dependents, link, offsets, margin and resolved flag.
     */
    public void reset() {
        if (this.target != null) {
            HashSet targetDependents = this.target.dependents;
            if (targetDependents != null) {
                targetDependents.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }

        this.dependents = null;
        this.target = null;
        this.offset = 0;
        this.resolvedOffset = Integer.MIN_VALUE;
        this.resolved = false;
        this.margin = 0;
    }

    public final void ensureSolverVariable() {
        // An existing variable is reset rather than replaced, so repeated solves keep the same
        // object.
        if (this.solverVariable == null) {
            this.solverVariable = new ConstraintSolverVariable(SolverVariable$Type.UNRESTRICTED);
        } else {
            this.solverVariable.reset();
        }

    }

    /**
     * Marking the margin resolved makes getMargin return it from now on.
     */
    public final void setMargin(int margin) {
        this.margin = margin;
        this.resolved = true;
    }

    @Override
    public String toString() {
        // Gives text such as button1:LEFT, joining the owner's debug name and the type name.
        return this.owner.debugName + ":" + this.type.toString();
    }
}
