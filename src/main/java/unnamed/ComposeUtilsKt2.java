/*
 * Composition helpers that store objects through the composer, plus a lazy-list layout wrapper.
 * Each remember helper reads the current value from L(), and when f returns true for a key or that
 * value is kp0.a, it builds a new object and hands it to h0. LazyListLayout gathers change flags
 * for its arguments, resolves defaults, calls androidx.compose.foundation.lazy.a.a and registers a
 * ComposeLambda2 so that the call can be replayed. The remaining helpers write a block into the
 * composer's operations or build a coroutine scope.
 */
package unnamed;

import java.util.Arrays;

public abstract class ComposeUtilsKt2 {
    public static final DefaultStateHolder DefaultStateHolder = new DefaultStateHolder();

    public static final void rememberSingleKey(Object obj, SingleArgFunction singleArgFunction, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean f = composerImpl.f(obj);
        Object L = composerImpl.L();
        // A new RememberedLambda is built only when f returned true for the key or L() gave kp0.a;
        // otherwise the stored value stays.
        if (f || L == kp0.a) {
            L = new RememberedLambda(singleArgFunction);
            composerImpl.h0(L);
        }
        RememberedLambda rememberedLambda = (RememberedLambda) L;
    }

    public static final void rememberPairKeys(Object obj, Object obj2, SingleArgFunction singleArgFunction, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean f = composerImpl.f(obj);
        boolean f2 = composerImpl.f(obj2);
        Object L = composerImpl.L();
        // Either key getting true from f, or L() giving kp0.a, replaces the stored lambda; both f
        // calls run before L() is read, whatever their results.
        if (f || f2 || L == kp0.a) {
            L = new RememberedLambda(singleArgFunction);
            composerImpl.h0(L);
        }
        RememberedLambda rememberedLambda = (RememberedLambda) L;
    }

    public static final void rememberArrayKeys(Object[] objArr, SingleArgFunction singleArgFunction, Composer composer) {
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        boolean z = false;
        // Uses |= rather than a short-circuit, so f is called for every key even after one returns
        // true; an empty array leaves z false, and then only the kp0.a check decides.
        for (Object f : copyOf) {
            z |= ((ComposerImpl) composer).f(f);
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object L = composerImpl.L();
        if (z || L == kp0.a) {
            composerImpl.h0(new RememberedLambda(singleArgFunction));
        }
    }

    public static final void rememberComposeScopeNode(Composer composer, BinaryFunction binaryFunction, Object obj) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The composer's coroutine context is read first and captured in the new
        // androidx.compose.runtime.b together with binaryFunction.
        CoroutineContext coroutineContext = composerImpl.R;
        boolean f = composerImpl.f(obj);
        Object L = composerImpl.L();
        if (f || L == kp0.a) {
            L = new androidx.compose.runtime.b(coroutineContext, binaryFunction);
            composerImpl.h0(L);
        }
        androidx.compose.runtime.b bVar = (androidx.compose.runtime.b) L;
    }

    public static final void LazyListLayout(int i, int i2, HorizontalBias horizontalBias, VerticalAlignment verticalAlignment, Composer composer, StateHolder stateHolder, SingleArgFunction singleArgFunction, ComposeModifier composeModifier, ComponentKey componentKey, androidx.compose.foundation.c cVar, androidx.compose.foundation.lazy.b bVar, boolean z) {
        int i3;
        int i4;
        int i5;
        int i6;
        VerticalAlignment verticalAlignment2;
        StateHolder stateHolder2;
        androidx.compose.foundation.c cVar2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(53695811);
        // i3 collects the change flags of the parameters
        if ((i & 6) == 0) {
            // Example: with i = 0 and f returning true for composeModifier, i3 gains 4, and a
            // false result gives 2; if i already has a bit of 6 set, i is kept as given.
            i3 = (composerImpl.f(composeModifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        androidx.compose.foundation.lazy.b bVar2 = bVar;
        if ((i & 48) == 0) {
            // When bit 2 of i2 selects the default list value, bVar is not passed to f and 16 is
            // used.
            if ((i2 & 2) == 0 && composerImpl.f(bVar)) {
                i5 = 32;
            } else {
                i5 = 16;
            }
            i3 |= i5;
        }
        ComponentKey componentKey2 = componentKey;
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImpl.f(componentKey) ? 256 : 128;
        }
        i3 |= 3072;
        HorizontalBias horizontalBias2 = horizontalBias;
        if ((i & 24576) == 0) {
            if ((i2 & 16) != 0 || !composerImpl.f(horizontalBias)) {
                i4 = 8192;
            } else {
                i4 = 16384;
            }
            i3 |= i4;
        }
        i3 |= 196608;
        if ((i & 1572864) == 0) {
            i3 |= 524288;
        }
        i3 |= 12582912;
        if ((i & 100663296) == 0) {
            i3 |= 33554432;
        }
        if ((i & 805306368) == 0) {
            i3 |= composerImpl.h(singleArgFunction) ? 536870912 : 268435456;
        }
        // The body runs only when O returns true; otherwise the else branch keeps every given
        // value and skips the lazy list call.
        if (composerImpl.O(i3 & 1, (i3 & 306783379) != 306783378)) {
            composerImpl.T();
            if ((i & 1) == 0 || composerImpl.y()) {
                // fill in the defaults of the parameters that were not given
                if ((i2 & 2) != 0) {
                    bVar2 = LazyListStates.remember(composerImpl);
                    i3 &= -113;
                }
                if ((i2 & 4) != 0) {
                    float f = (float) 0;
                    componentKey2 = new fr3(f, f, f, f);
                }
                if ((i2 & 16) != 0) {
                    horizontalBias2 = HorizontalBiasDefaults.DEFAULT;
                    i3 &= -57345;
                }
                // In this branch verticalAlignment, stateHolder, cVar and z are replaced whatever
                // the caller passed, because i2 carries no bits for them.
                verticalAlignment2 = MediaSourceHelper.VERTICAL_START;
                float f2 = Dimens.DEFAULT;
                Density density = (Density) composerImpl.j(androidx.compose.ui.platform.k.h);
                boolean c = composerImpl.c(density.getDensity());
                Object L = composerImpl.L();
                ApiRequestContext apiRequestContext = kp0.a;
                // The ContextHolder2 is rebuilt when c returns true for the current density value
                // or L() gives kp0.a, and the GestureStateHolder after it is keyed on that
                // ContextSource through f.
                if (c || L == apiRequestContext) {
                    DensityWrapper densityWrapper = new DensityWrapper(density);
                    L = new ContextHolder2(densityWrapper);
                    composerImpl.h0(L);
                }
                ContextSource contextSource = (ContextSource) L;
                boolean f3 = composerImpl.f(contextSource);
                Object L2 = composerImpl.L();
                if (f3 || L2 == apiRequestContext) {
                    L2 = new GestureStateHolder(contextSource);
                    composerImpl.h0(L2);
                }
                GestureStateHolder gestureStateHolder = (GestureStateHolder) L2;
                ComposeSubcomposition subcomposition = LocalsHolder.LOCAL_HANDLE;
                composerImpl.W(282942128);
                LocalHandle localHandle = (LocalHandle) composerImpl.j(LocalsHolder.LOCAL_HANDLE);
                // Without a LocalHandle cVar2 is null; both branches call p(false) after
                // W(282942128), so either path makes the same pair of calls.
                if (localHandle == null) {
                    composerImpl.p(false);
                    cVar2 = null;
                } else {
                    boolean f4 = composerImpl.f(localHandle);
                    Object L3 = composerImpl.L();
                    if (f4 || L3 == apiRequestContext) {
                        L3 = new androidx.compose.foundation.c(localHandle.first, localHandle.second, localHandle.third, localHandle.fourth);
                        composerImpl.h0(L3);
                    }
                    cVar2 = (androidx.compose.foundation.c) L3;
                    composerImpl.p(false);
                }
                // The mask -238551041 is applied on both branches, so i6 has the same cleared bits
                // whether or not defaults were filled.
                i6 = i3 & -238551041;
                stateHolder2 = gestureStateHolder;
                z = true;
            } else {
                composerImpl.R();
                // Defaults are not recomputed here; only the flag bits for a defaulted bVar or
                // horizontalBias are cleared, matching the other branch.
                if ((i2 & 2) != 0) {
                    i3 &= -113;
                }
                i6 = ((i2 & 16) != 0 ? i3 & -57345 : i3) & -238551041;
                verticalAlignment2 = verticalAlignment;
                stateHolder2 = stateHolder;
                cVar2 = cVar;
            }
            composerImpl.q();
            androidx.compose.foundation.lazy.a.a(i6 & 14 | 24576 | i6 & 112 | i6 & 896 | i6 & 7168 | i6 >> 3 & 3670016 | i6 << 12 & 1879048192, i6 >> 12 & 14 | i6 >> 18 & 7168, horizontalBias2, verticalAlignment2, composerImpl, stateHolder2, singleArgFunction, composeModifier, componentKey2, cVar2, bVar2, z);
        } else {
            composerImpl.R();
            stateHolder2 = stateHolder;
            cVar2 = cVar;
            verticalAlignment2 = verticalAlignment;
        }
        ComposeScope record = composerImpl.r();
        // When r() yields a ComposeScope, its restartBlock captures the resolved arguments along
        // with the original i and i2, so a replay starts from the same masks.
        if (record != null) {
            record.restartBlock = new ComposeLambda2(composeModifier, bVar2, componentKey2, horizontalBias2, verticalAlignment2, stateHolder2, z, cVar2, singleArgFunction, i, i2);
        }
    }

    public static final void applyUpdate(hu1 block, Composer composer) {
        wn3 operations = ((ComposerImpl) composer).M.b.b;
        // g receives ValueWriter2.DEFAULT before ArgumentWriter.write is called with 0 and block
        // on the same operations object.
        operations.g(ValueWriter2.DEFAULT);
        ArgumentWriter.write(operations, 0, block);
    }

    public static final CoroutineScope rememberCoroutineScope(CoroutineContext coroutineContext, Composer composer) {
        // A context holding an element under MediaSourceHelper.INSTANCE_B is rejected without
        // throwing: the IllegalArgumentException goes into a CompletedExceptionally passed to Y on
        // the value from kotlinx.coroutines.a.a(), and a scope built on that value is still
        // returned.
        if (coroutineContext.s0(MediaSourceHelper.INSTANCE_B) != null) {
            kotlinx.coroutines.c job = kotlinx.coroutines.a.a();
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("CoroutineContext supplied to rememberCoroutineScope may not include a parent job");
            job.Y(new CompletedExceptionally(illegalArgumentException, false));
            return ScopeUtils.createScope(job);
        }
        return new androidx.compose.runtime.k(((ComposerImpl) composer).R, coroutineContext);
    }
}
