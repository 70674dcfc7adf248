/*
 * Packs three captured values and a tag into one two-argument function, where p1 is the composer
 * and p2, when used, the changed bit mask. Tags 0, 1, 2 and the default case forward the captured
 * values to a lifecycle effect, a lifecycle event effect, the scanner screen and a model screen,
 * each with ChangedFlags.update of a fixed number. Tag 3 shows either a landscape content block or
 * a title bar, depending on the configuration's orientation. Tag 4 feeds a scroll amount through
 * the scope's logic while keeping a running total, and every tag returns Unit.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Ref

/**
 * Function object shared by several two-argument lambdas; [tag] selects the body that runs.
 */
class ComposeLambda3(
    @JvmField val subject: Any?,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val tag: Int
) : BinaryFunction {

    /**
     * The mask argument is dropped, so the object behaves as if built with the four-argument
     * constructor.
     */
    constructor(subject: Any?, target: Any?, extra: Any?, mask: Int, tag: Int) : this(subject, target, extra, tag)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                val owner = target as LifecycleHolder
                val effect = extra as UnaryFunction
                val composer = p1 as ComposeContext
                val flags = ChangedFlags.update(1)
                LifecycleEffects.keyedEffect(subject, owner, effect, composer, flags)
            }

            1 -> {
                val event = subject as Lifecycle.Event
                val owner = target as LifecycleHolder
                val onEvent = extra as NullaryFunction
                val composer = p1 as ComposeContext
                LifecycleEffects.lifecycleEventEffect(event, owner, onEvent, composer, ChangedFlags.update(7))
            }

            2 -> {
                val modifier = subject as ComposeModifier
                val callback = target as NullaryFunction
                val input = extra as ScannerInput
                val composer = p1 as ComposeContext
                com.velveza.libraryasustorqrscanner.ui.presentation.ScannerPresentation.Screen(modifier, callback, input, composer, ChangedFlags.update(1))
            }

            3 -> {
                val configuration = subject as Configuration
                val onBack = target as NullaryFunction
                val context = extra as Context
                val composer = p1 as ComposeContext
                val changed = p2 as Int
                // With changed = 2 the low two bits equal 2, so parametersChanged is false and
                // skipBit is 0; with changed = 3 both are set.
                val parametersChanged = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as ComposeContextImpl
                if (composerImpl.shouldRun(skipBit, parametersChanged)) {
                    // 2 is the landscape orientation
                    if (configuration.orientation == 2) {
                        // Each orientation branch uses its own replace-group key so the composer
                        // keeps their slots apart when the orientation flips.
                        composerImpl.startReplaceGroup(-762710530)
                        val modifier = Modifiers.ofSize(24)
                        val callbackChanged = composerImpl.changed(onBack)
                        var remembered = composerImpl.rememberedValue()
                        // The callback lambda is rebuilt only when onBack changed or the slot
                        // still holds the empty marker, so other recompositions reuse the stored
                        // instance.
                        if (callbackChanged || remembered === SlotMarkers.EMPTY) {
                            remembered = CallbackLambda(3, onBack)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        LandscapeContent.Show(ComposeRemember.rememberCallback(remembered as NullaryFunction, composerImpl), modifier, null, composerImpl, 48, 4)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(-762484602)
                        val title = context.getString(ScannerStrings.lib_velveza_qr_scanner_navi_title_scan_qr_code)
                        TitleBar.Show(title, null, ComposableLambdas.remember(1096797884, ComposableCallback(8, onBack), composerImpl), null, null, composerImpl, 384, 26)
                        composerImpl.endGroup(false)
                    }
                } else {
                    // When shouldRun reports nothing to run, the whole group is skipped.
                    composerImpl.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            4 -> {
                val total = subject as Ref.FloatRef
                val logic = target as androidx.compose.foundation.gestures.o
                val scope = extra as ScrollLogicScope
                val amount = p1 as Float
                // The amount still owed is the request minus the running total, e.g. amount 10
                // with total 4 passes 6 into logic.d.
                val offset = logic.h(logic.d(amount - total.element))
                val scopeLogic = scope.logic
                val used = logic.d(logic.g(scopeLogic.c(scopeLogic.k_2, offset, 1)))
                // The total grows by what the scope actually used, so a later call with the same
                // amount only asks for the remainder.
                total.element += used
            }

            else -> {
                val modifier = subject as ComposeModifier
                val model = target as ScreenModel
                val state = extra as ScreenState
                val composer = p1 as ComposeContext
                ModelScreen.Show(modifier, model, state, composer, ChangedFlags.update(1))
            }
        }
        return UnitValue.INSTANCE
    }
}
