/*
 * A Compose helper builds an activity-result launcher and keeps it across recompositions. The
 * composer hands back remembered values by position, so the values must be read and updated in the
 * same order on every call. First a saveable key string is remembered. Then an owner is found in a
 * composition local or by walking the Context wrapper chain, and its registry is read. A
 * ResultHolder and a ManagedLauncher are each created once. The registration lambdas are rebuilt
 * whenever the holder, registry, key, contract or callback state changes.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeLauncherFactory {
    /**
     * Throws NullPointerException for a null value and does nothing otherwise.
     */
    public static void checkProvidedNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static final ManagedLauncher rememberActivityResultLauncher(ResultContract activityResultContract, SingleArgFunction singleArgFunction, UiComposer composer, int i) {
        androidx.compose.runtime.f.j(activityResultContract, composer);
        ValueState weakRef2 = androidx.compose.runtime.f.j(singleArgFunction, composer);
        Object[] inputs = new Object[0];
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // On first composition rememberedValue returns EMPTY, so the IdSupplier is created and
        // stored once and reused afterwards.
        Object keyFactory = composerImpl.rememberedValue();
        AdmHelper admHelper = ComposerSlots.EMPTY;
        if (keyFactory == admHelper) {
            keyFactory = new IdSupplier(2);
            composerImpl.updateValue(keyFactory);
        }
        // With an empty inputs array the key is never recomputed because of inputs, so it stays
        // the same for this call site.
        String format = (String) SaveableSupport.remember(inputs, (Producer) keyFactory, composerImpl);
        ConfigProvider2 configProvider2 = (ConfigProvider2) composerImpl.consume(ActivityLocals.REGISTRY_OWNER);
        // Each branch opens a group with its own key and both are closed at the same endGroup, so
        // the two lookup paths never share slots.
        if (configProvider2 == null) {
            composerImpl.startReplaceableGroup(1213380307);
            Object baseContext = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            // The walk stops at the first wrapper that is a ConfigProvider2, or at any context
            // that is not a ContextWrapper, which yields null and leads to the exception below.
            while (true) {
                if (baseContext instanceof ContextWrapper) {
                    if (baseContext instanceof ConfigProvider2) {
                        configProvider2 = (ConfigProvider2) baseContext;
                        break;
                    }
                    baseContext = ((ContextWrapper) baseContext).getBaseContext();
                } else {
                    configProvider2 = null;
                    break;
                }
            }
        } else {
            composerImpl.startReplaceableGroup(1213379439);
        }
        composerImpl.endGroup(false);
        if (configProvider2 == null) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        }
        ResultRegistry config = configProvider2.getConfig();
        Object rememberedValue = composerImpl.rememberedValue();
        if (rememberedValue == admHelper) {
            rememberedValue = new ResultHolder();
            composerImpl.updateValue(rememberedValue);
        }
        ResultHolder resultHolder = (ResultHolder) rememberedValue;
        Object rememberedValue2 = composerImpl.rememberedValue();
        if (rememberedValue2 == admHelper) {
            // The launcher holds the ResultHolder, and later recompositions return the same
            // launcher object.
            rememberedValue2 = new ManagedLauncher(resultHolder);
            composerImpl.updateValue(rememberedValue2);
        }
        ManagedLauncher managedLauncher = (ManagedLauncher) rememberedValue2;
        // A plain | instead of || makes every changed call run each time, so the composer's stored
        // comparison values stay in step even when an earlier one already reports a change.
        boolean changedRef = composerImpl.changedRef(resultHolder) | composerImpl.changedRef(config) | composerImpl.changedValue(format) | composerImpl.changedRef(activityResultContract) | composerImpl.changedValue(weakRef2);
        Object rememberedValue3 = composerImpl.rememberedValue();
        if (changedRef || rememberedValue3 == admHelper) {
            rememberedValue3 = new CaptureLambda(resultHolder, config, format, activityResultContract, weakRef2, 0);
            composerImpl.updateValue(rememberedValue3);
        }
        SingleArgFunction registration = (SingleArgFunction) rememberedValue3;
        // Unlike the lambda above, this one is rebuilt only when the registry, key or contract
        // changes, not when the ResultHolder or callback state does.
        boolean changedValue = composerImpl.changedValue(config) | composerImpl.changedValue(format) | composerImpl.changedValue(activityResultContract);
        Object rememberedValue4 = composerImpl.rememberedValue();
        if (changedValue || rememberedValue4 == admHelper) {
            rememberedValue4 = new RememberedLambda(registration);
            composerImpl.updateValue(rememberedValue4);
        }
        RememberedLambda rememberedLambda = (RememberedLambda) rememberedValue4;
        return managedLauncher;
    }
}
