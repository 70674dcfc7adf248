/*
 * Holds a composable that passes a title, message and item list to ItemSheetContent inside a
 * sheet, plus two helpers that move camera2 capture-request keys into and out of a generic option
 * set. showItemSheet follows the compiled Compose pattern: it records which arguments changed,
 * skips work when none did, takes colours from the theme, remembers a coroutine scope and a
 * dismiss action bound to ON_PAUSE, and registers itself for restart. toCaptureOption stores a key
 * as a token, and toCaptureRequestMap reads those tokens back.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.lifecycle.Lifecycle$Event;

import com.velveza.libraryasustorqrscanner.ui.sheet.SheetDismissAction;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ItemSheetKt {
    public static MlKitComponentFactory sheetCache;

    public static final void showItemSheet(String title, String message, ItemSheetColors colors, List items, SingleArgFunction onItemClick, Supplier onDismiss, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1367959042);
        // Each argument adds one of two bits to i3, the higher one when the composer reports it
        // changed. For example, title adds 4 if changed and 2 if not, while the colours always add
        // 128.
        int i3 = i | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(message) ? 32 : 16) | 128
                | (composerImpl.changedInstance(items) ? 2048 : 1024) | (composerImpl.changedInstance(onItemClick) ? 16384 : 8192)
                | (composerImpl.changedInstance(onDismiss) ? 131072 : 65536);
        ItemSheetColors resultColors;
        // 74899 masks the unchanged bit of every argument plus bit 0. The masked value equals
        // 74898 only when every argument is unchanged and bit 0 is clear, and only then is the
        // body skipped.
        if (composerImpl.shouldExecute(i3 & 1, (74899 & i3) != 74898)) {
            composerImpl.startDefaults();
            ItemSheetColors sheetColors;
            int i4;
            // If bit 0 of the caller's flags is set and the defaults are still valid, the passed
            // colours are kept. Otherwise the colours are rebuilt from the theme's
            // onSurfaceVariant, primary, secondary and background.
            if ((i & 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears bits 7 to 9, the colour argument's slot, once its value is settled.
                i4 = i3 & ~0x380;
                sheetColors = colors;
            } else {
                ProvidableLocal localThemeColors = ColorSchemeLocals.LocalThemeColors;
                long j = ((ThemeColors) composerImpl.consume(localThemeColors)).onSurfaceVariant;
                long j2 = ((ThemeColors) composerImpl.consume(localThemeColors)).primary;
                long j3 = ((ThemeColors) composerImpl.consume(localThemeColors)).secondary;
                long j4 = ((ThemeColors) composerImpl.consume(localThemeColors)).background;
                sheetColors = new ItemSheetColors(j, j2, j3, j4);
                i4 = i3 & ~0x380;
            }
            composerImpl.endDefaults();
            androidx.compose.material3.l lVarG = androidx.compose.material3.j.g(composerImpl);
            Object objRememberedValue = composerImpl.rememberedValue();
            // The coroutine scope is created only while the slot is still EMPTY and is reused on
            // later compositions.
            if (objRememberedValue == ComposerKt.EMPTY) {
                objRememberedValue = ComposeUtilsKt2.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) objRememberedValue;
            Lifecycle$Event lifecycle$Event = Lifecycle$Event.ON_PAUSE;
            // The dismiss action is rebuilt when the scope instance changes or when onDismiss's
            // slot reads 131072, the changed bit set above. Otherwise the remembered action is
            // reused, so the lifecycle hook receives the same object.
            boolean zChanged = composerImpl.changedInstance(coroutineScope) | ((458752 & i4) == 131072);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (zChanged || objRememberedValue2 == ComposerKt.EMPTY) {
                objRememberedValue2 = new SheetDismissAction(coroutineScope, onDismiss);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            LifecycleEffects.onLifecycleEvent(lifecycle$Event, null, (Supplier) objRememberedValue2, composerImpl, 6);
            resultColors = sheetColors;
            // ((i4 >> 15) & 14) moves onDismiss's bits from positions 16 to 18 down to 1 to 3,
            // matching its first position in this call; for example, 131072 becomes 4.
            androidx.compose.material3.j.b(onDismiss, null, lVarG, 0.0f, null, sheetColors.containerColor, sheetColors.contentColor, 0.0f, 0L,
                    ComposeUtils.rememberLambdaHolder(1128919967, new ComposeLambdas(11, sheetColors), composerImpl), null, null,
                    ComposeUtils.rememberLambdaHolder(-600439201, new ItemSheetContent(items, onItemClick, onDismiss, sheetColors, title, message, 0), composerImpl),
                    composerImpl, ((i4 >> 15) & 14) | 805306368);
        } else {
            composerImpl.skipToGroupEnd();
            resultColors = colors;
        }
        // When the scope is non-null it gets a ScanActionFunction holding the same arguments, the
        // original flags and the colours actually used, for when this group restarts.
        ComposeScope composeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (composeScopeEndRestartGroup != null) {
            composeScopeEndRestartGroup.updateScope = new ScanActionFunction(title, message, resultColors, items, onItemClick, onDismiss, i);
        }
    }

    public static final NamedHolder toCaptureOption(CaptureRequest.Key key) {
        Intrinsics.checkNotNullParameter(key, "<this>");
        // The option id is the key's name after a fixed prefix, and the key itself is kept as the
        // token so toCaptureRequestMap can recover it.
        return new NamedHolder("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }

    public static final LinkedHashMap toCaptureRequestMap(OptionConfig config) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Options whose token is not a capture-request key, or whose value is null, are skipped.
        // The LinkedHashMap keeps the order of getKeys, and a repeated key keeps its last value.
        for (NamedHolder option : (Set<NamedHolder>) config.getKeys()) {
            Object token = option.token;
            CaptureRequest.Key key = token instanceof CaptureRequest.Key ? (CaptureRequest.Key) token : null;
            if (key == null) {
                continue;
            }
            Object obj = config.getValue(option);
            if (obj == null) {
                continue;
            }
            linkedHashMap.put(key, obj);
        }
        return linkedHashMap;
    }
}
