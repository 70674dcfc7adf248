/*
 * Compose helpers that create, remember and drive transitions and their child animations. The
 * state and value builders keep a TransitionController in a composition slot, animate it to the
 * current target and register a disposer effect. The float builder keeps a TransitionAnimation and
 * pushes new values to it through updateTransition, and the deferred builder keeps a StateHolder4
 * and syncs it with the segment while seeking. Every helper reads slots with rememberedValue and
 * the EMPTY sentinel in a fixed order, so the number and order of remembered reads and changed
 * calls must stay the same between compositions.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class TransitionKt {
    /**
     * Always 0.
     */
    public static final int ZERO_INDEX;

    static {
        ZERO_INDEX = 0;
        LazyInitLambda initializer = new LazyInitLambda(9);
        // The lazy value is created and discarded; with NONE mode it has no locking.
        LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public static final void updateTransition(TransitionController transition, TransitionAnimation animation, Float initialValue, Float targetValue, ExtendedCallback animationSpec, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(867041821);
        int dirty;
        // A parameter is compared only when the caller's bits for it are zero. Otherwise the
        // caller's flag is kept as is.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(animation) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 asks for an identity comparison of the value instead of an equality one.
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(initialValue) : composerImpl.changedInstance(initialValue)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composerImpl.changed(targetValue) : composerImpl.changedInstance(targetValue)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((changed & 0x8000) == 0 ? composerImpl.changed(animationSpec) : composerImpl.changedInstance(animationSpec)) ? 16384 : 8192;
        }
        // The work is skipped only when bit 1 is clear and all five parameters read unchanged. For
        // example, 2 | 16 | 128 | 1024 | 8192 = 9362 matches exactly.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // While seeking, both ends of the animation follow the given values; otherwise only
            // the target moves and the current start is kept.
            if (transition.isSeeking()) {
                animation.updateInitialAndTargetValue(initialValue, targetValue, animationSpec);
            } else {
                animation.updateTargetValue(targetValue, animationSpec);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ComposeScope composeScope = composerImpl.endRestartGroup();
        if (composeScope != null) {
            // The restart block reuses the caller's original flags, not the computed dirty bits.
            composeScope.block = new RestartLambda(transition, animation, initialValue, targetValue, animationSpec, changed, 2);
        }
    }

    public static final StateHolder4 rememberDeferredAnimation(TransitionController transition, ValueConverter converter, String label, Composer composer, int changed, int defaults) {
        // Bit 2 of defaults means the caller omitted the label.
        if ((defaults & 2) != 0) {
            label = "DeferredAnimation";
        }
        // Three cases follow from the two caller bits. With changed = 0, 0 ^ 6 = 6 > 4, so the
        // composer is asked. With changed = 4, (4 & 6) == 4 forces true without asking. With
        // changed = 2, 2 ^ 6 = 4 and 2 & 6 = 2, so the result is false.
        int changedBits = changed & 0xe ^ 6;
        boolean transitionChanged = changedBits > 4 && ((ComposerImpl) composer).changed(transition) || (changed & 6) == 4;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object remembered = composerImpl.rememberedValue();
        EmptyMarker empty = CompositionConstants.EMPTY;
        // A new holder replaces the old one when the transition changes or the slot is empty on
        // first composition.
        if (transitionChanged || remembered == empty) {
            remembered = new StateHolder4(transition, converter, label);
            composerImpl.updateRememberedValue(remembered);
        }
        StateHolder4 deferredAnimation = (StateHolder4) remembered;
        // The check is repeated because each changed call consumes its own slot; reusing the first
        // result would shift the slot order.
        boolean transitionChanged2 = changedBits > 4 && composerImpl.changed(transition) || (changed & 6) == 4;
        // The non-short-circuit | makes both comparisons run every time, keeping the slot count
        // fixed.
        boolean invalid = composerImpl.changedInstance(deferredAnimation) | transitionChanged2;
        Object remembered2 = composerImpl.rememberedValue();
        if (invalid || remembered2 == empty) {
            remembered2 = new BranchLambda(26, transition, deferredAnimation);
            composerImpl.updateRememberedValue(remembered2);
        }
        // The effect is keyed on the holder, so its disposer reruns whenever a new holder is made.
        ComposeUtilsKt2.disposableEffect(deferredAnimation, (SingleArgFunction) remembered2, composerImpl);
        // During seeking the child animation is synced from the current segment. Each end state is
        // mapped through targetValueByState, and the spec is taken from transitionSpec.
        if (transition.isSeeking()) {
            DeferredAnimationData value = (DeferredAnimationData) ((SnapshotStateValue) deferredAnimation.data).getValue();
            if (value != null) {
                TransitionController owner = deferredAnimation.transition;
                value.animation.updateInitialAndTargetValue(((SingleArgFunction) value.targetValueByState).map(owner.getSegment().getInitialState()), ((SingleArgFunction) value.targetValueByState).map(owner.getSegment().getTargetState()), (ExtendedCallback) value.transitionSpec.map(owner.getSegment()));
            }
        }
        return deferredAnimation;
    }

    public static final TransitionAnimation rememberTransitionState(TransitionController transition, Float initialValue, Float targetValue, ExtendedCallback animationSpec, ComposerImpl composerImpl, int changed) {
        // Only floats are supported here, through the float converter.
        ValueConverter converter = Converters.floatConverter;
        boolean transitionChanged = composerImpl.changed(transition);
        Object remembered = composerImpl.rememberedValue();
        EmptyMarker empty = CompositionConstants.EMPTY;
        if (transitionChanged || remembered == empty) {
            // Creation runs with the current snapshot made non-observable, so reads during
            // construction are not tracked. The finally block restores the observer even if
            // construction throws.
            SnapshotRef snapshot = SnapshotSupport.currentSnapshot();
            SingleArgFunction readObserver = snapshot != null ? snapshot.getReadObserver() : null;
            SnapshotRef previous = SnapshotSupport.makeCurrentNonObservable(snapshot);
            TransitionAnimation created;
            try {
                // The target is converted only to get a vector of the right shape, which is reset
                // before use as the velocity.
                AnimationVector velocity = (AnimationVector) converter.getToVector().map(targetValue);
                velocity.reset();
                created = new TransitionAnimation(transition, initialValue, velocity, converter);
            } finally {
                SnapshotSupport.restoreNonObservable(snapshot, previous, readObserver);
            }
            composerImpl.updateRememberedValue(created);
            remembered = created;
        }
        TransitionAnimation animation = (TransitionAnimation) remembered;
        // Passing 0 makes updateTransition compare every parameter itself instead of trusting
        // flags.
        updateTransition(transition, animation, initialValue, targetValue, animationSpec, composerImpl, 0);
        // Both changed calls always run because of the non-short-circuit |, so the slot count
        // stays fixed.
        boolean invalid = composerImpl.changed(transition) | composerImpl.changed(animation);
        Object remembered2 = composerImpl.rememberedValue();
        if (invalid || remembered2 == empty) {
            remembered2 = new BranchLambda(27, transition, animation);
            composerImpl.updateRememberedValue(remembered2);
        }
        ComposeUtilsKt2.disposableEffect(animation, (SingleArgFunction) remembered2, composerImpl);
        return animation;
    }

    public static final TransitionController rememberTransitionFromState(StateHolder stateHolder, String label, Composer composer, int changed) {
        // Uses the same two-bit rule as the deferred builder. A caller flag of 4 forces
        // recreation, and a flag of 2 skips the comparison.
        boolean stateChanged = (changed & 0xe ^ 6) > 4 && ((ComposerImpl) composer).changed(stateHolder) || (changed & 6) == 4;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object remembered = composerImpl.rememberedValue();
        EmptyMarker empty = CompositionConstants.EMPTY;
        if (stateChanged || remembered == empty) {
            SnapshotRef snapshot = SnapshotSupport.currentSnapshot();
            SingleArgFunction readObserver = snapshot != null ? snapshot.getReadObserver() : null;
            SnapshotRef previous = SnapshotSupport.makeCurrentNonObservable(snapshot);
            TransitionController created;
            try {
                created = new TransitionController(stateHolder, null, label);
            } finally {
                SnapshotSupport.restoreNonObservable(snapshot, previous, readObserver);
            }
            composerImpl.updateRememberedValue(created);
            remembered = created;
        }
        TransitionController transition = (TransitionController) remembered;
        // The replace group isolates the slots used by animateTo from the remembered values around
        // it.
        composerImpl.startReplaceGroup(-1357145920);
        // The stateHolder must be a TransitionStateHolder for this cast. Its current target state
        // drives the transition.
        transition.animateTo(((SnapshotStateValue) ((TransitionStateHolder) stateHolder).targetState).getValue(), composerImpl, 0);
        composerImpl.end(false);
        boolean transitionChanged = composerImpl.changed(transition);
        Object remembered2 = composerImpl.rememberedValue();
        if (transitionChanged || remembered2 == empty) {
            // Disposer kind 0 is used for state-based transitions; the value builder below uses
            // kind 1.
            remembered2 = new TransitionDisposer(transition, 0);
            composerImpl.updateRememberedValue(remembered2);
        }
        ComposeUtilsKt2.disposableEffect(transition, (SingleArgFunction) remembered2, composerImpl);
        return transition;
    }

    /**
     * Bit 2 of defaults means the caller omitted the label, which then stays null.
     */
    public static final TransitionController rememberTransitionFromValue(Object value, String label, Composer composer, int changed, int defaults) {
        if ((defaults & 2) != 0) {
            label = null;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object remembered = composerImpl.rememberedValue();
        EmptyMarker empty = CompositionConstants.EMPTY;
        // The controller is created once and never replaced, so later values reach it only through
        // animateTo.
        if (remembered == empty) {
            remembered = new TransitionController(new TransitionStateHolder(value), null, label);
            composerImpl.updateRememberedValue(remembered);
        }
        TransitionController transition = (TransitionController) remembered;
        // The value's flag bits and bit 8 are passed through, and 0x30 is set as a fixed flag.
        transition.animateTo(value, composerImpl, changed & 8 | 0x30 | changed & 0xe);
        Object remembered2 = composerImpl.rememberedValue();
        if (remembered2 == empty) {
            // The disposer is remembered only once, so it always refers to the first controller.
            remembered2 = new TransitionDisposer(transition, 1);
            composerImpl.updateRememberedValue(remembered2);
        }
        ComposeUtilsKt2.disposableEffect(transition, (SingleArgFunction) remembered2, composerImpl);
        return transition;
    }
}
