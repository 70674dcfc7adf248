/*
 * Packs three Compose content lambdas into one class, with caseId choosing the body and argument
 * holding the value that case captured. Case 0 shows the captured String as text inside a
 * TextButton scope. Case 1 renders ComposeHost with a remembered LabelContent built from the
 * captured label. The default case reads a Boolean transition and returns the incoming modifier
 * with animated scale and alpha applied. Cases 0 and 1 return dp5.a, and the default case returns
 * the new modifier. Each W(...) group call is paired with a p(false) close, so the composer's
 * group nesting stays balanced.
 */
package unnamed;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

public final class ComposeContentLambda implements ThreeArgFunction {
    public final Object argument;
    public final int caseId;

    public ComposeContentLambda(int caseId, Object argument) {
        this.caseId = caseId;
        this.argument = argument;
    }

    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        switch (this.caseId) {
            case 0: {
                FlowScope textButtonScope = (FlowScope) receiver;
                lp0 composer = (lp0) composerObject;
                int changed = ((Number) changedObject).intValue();
                qe2.e(textButtonScope, "$this$TextButton");
                // The text is skipped only when bits 0 and 4 of changed equal 16 and the
                // composer's A() allows it; for example changed=16 may skip, while changed=17
                // always renders.
                if ((changed & 17) != 16 || !((qp0) composer).A()) {
                    TextComposables.text((String) this.argument, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    ((qp0) composer).R();
                    break;
                }
            }
            case 1: {
                HostScope hostScope = (HostScope) receiver;
                lp0 composer = (lp0) composerObject;
                int changed = ((Number) changedObject).intValue();
                // When bits 1 and 2 are clear, the change state of hostScope is unknown, so the
                // composer is asked (f or h, chosen by bit 3), and 4 (changed) or 2 (unchanged) is
                // ORed in.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? ((qp0) composer).f(hostScope) : ((qp0) composer).h(hostScope)) ? 4 : 2;
                }
                // The second argument is false only when bits 0, 1 and 4 equal 18; for example
                // changed=18 passes false, while changed=22 passes true.
                if (!((qp0) composer).O(changed & 1, (changed & 19) != 18)) {
                    ((qp0) composer).R();
                    break;
                } else {
                    String label = (String) this.argument;
                    // Only the hostScope bits (changed & 14) are forwarded, combined with a fixed
                    // flag constant.
                    ComposeHost.render(hostScope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, ComposeUtils.rememberLambdaHolder(-999924215, new LabelContent(label, 1), (qp0) composer), composer, (changed & 14) | 805306368);
                    break;
                }
            }
            default: {
                ComposeModifier modifier = (ComposeModifier) receiver;
                lp0 composer = (lp0) composerObject;
                ((Number) changedObject).intValue();
                qp0 composerImpl = (qp0) composer;
                // Outer group for the whole modifier; the p(false) just before the return closes
                // it.
                composerImpl.W(-1498516085);
                Marker spatialSpec = MotionSpecs.fromToken(MotionSchemeKeyTokens.FastSpatial, composerImpl);
                Marker effectsSpec = MotionSpecs.fromToken(MotionSchemeKeyTokens.FastEffects, composerImpl);
                hl5 transition = (hl5) this.argument;
                Object currentState = transition.c();
                ValueSetter targetState = transition.d;
                boolean currentVisible = ((Boolean) currentState).booleanValue();
                composerImpl.W(-1553362193);
                // A visible state maps to full size and a hidden one to 0.8, so items scale from
                // 80% to 100% as they appear.
                float initialScale = currentVisible ? 1.0f : 0.8f;
                composerImpl.p(false);
                Float initialScaleValue = Float.valueOf(initialScale);
                boolean targetVisible = ((Boolean) ((ObservableState) targetState).getValue()).booleanValue();
                composerImpl.W(-1553362193);
                float targetScale = targetVisible ? 1.0f : 0.8f;
                composerImpl.p(false);
                Float targetScaleValue = Float.valueOf(targetScale);
                transition.f();
                composerImpl.W(386845748);
                composerImpl.p(false);
                // Animates between the scales for the current and target states using the fast
                // spatial motion spec.
                AnimatedValueState scaleState = ml5.c(transition, initialScaleValue, targetScaleValue, spatialSpec, composerImpl, 196608);
                boolean currentShown = ((Boolean) transition.c()).booleanValue();
                composerImpl.W(2073045083);
                // Alpha follows the same Boolean: 1 when shown, 0 when hidden, animated below with
                // the fast effects spec.
                float initialAlpha = currentShown ? 1.0f : 0.0f;
                composerImpl.p(false);
                Float initialAlphaValue = Float.valueOf(initialAlpha);
                boolean targetShown = ((Boolean) ((ObservableState) targetState).getValue()).booleanValue();
                composerImpl.W(2073045083);
                float targetAlpha = !targetShown ? 0.0f : 1.0f;
                composerImpl.p(false);
                Float targetAlphaValue = Float.valueOf(targetAlpha);
                transition.f();
                composerImpl.W(-281714272);
                composerImpl.p(false);
                // The same animated scale is used for both the X and Y axes, so items grow
                // uniformly.
                ComposeModifier result = androidx.compose.ui.graphics.d.b(modifier, ((Number) scaleState.getValue()).floatValue(), ((Number) scaleState.getValue()).floatValue(), ((Number) ml5.c(transition, initialAlphaValue, targetAlphaValue, effectsSpec, composerImpl, 196608).getValue()).floatValue(), 0.0f, null, 131064);
                composerImpl.p(false);
                return result;
            }
        }
        // Reached only by cases 0 and 1, which break out of the switch.
        return dp5.a;
    }
}
