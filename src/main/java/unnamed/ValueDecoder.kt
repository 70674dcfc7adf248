/*
 * Rebuilds values from lists and primitives, choosing the conversion by the kind fixed at
 * construction. List kinds read entries at fixed positions and turn nested entries back into
 * objects through the restore or converter callbacks held by SpecRegistry and PlatformSavers. For
 * optional entries, false and null both mean absent and give null. Required entries go through !!
 * and throw when absent. A few kinds instead test the receiver, set a semantics property, or only
 * cast the receiver and return Unit.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources

class ValueDecoder(
    val kind: Int,
) : Callback {
    /**
     * Ignores host and fixes kind 16.
     */
    constructor(host: DecoderHost) : this(16)

    /**
     * Every branch casts the receiver to the type it expects, so a receiver of another type throws
     * ClassCastException. Kinds without their own branch treat the receiver as a StatementStepper
     * and return the result of its step().
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply3(receiver: Any?): Any? =
        when (kind) {
            // Expects [url, styles]. The url must be non-null, and styles becomes null when stored
            // as false or null; otherwise linkStylesSaver's converter turns it back into an
            // object.
            0 ->
                run {
                    val l = receiver as List<Any?>
                    val url = (l[0] as String?)!!
                    val stylesValue = l[1]
                    AnnotatedValue(
                        url,
                        if (stylesValue != false && stylesValue != null) {
                            (SpecRegistry.linkStylesSaver.converter as Callback).apply3(stylesValue) as LinkAnnotationValue?
                        } else {
                            null
                        },
                    )
                }
            // Expects three entries in the order alignment, trim, mode, each restored and
            // unwrapped, and a null entry throws at !!. The constructor takes them as trim,
            // alignment, mode, so list order and argument order differ.
            1 ->
                run {
                    val l = receiver as List<Any?>
                    val alignment =
                        l[0]?.let { SpecRegistry.alignmentSaver.restore.apply3(it) as FloatValue? }!!.value
                    val trim =
                        l[1]?.let { SpecRegistry.trimSaver.restore.apply3(it) as TrimValue? }!!.value
                    val mode =
                        l[2]?.let { SpecRegistry.modeSaver.restore.apply3(it) as ModeValue? }!!.value
                    LineHeightValue(trim, alignment, mode)
                }
            2 ->
                run {
                    // A null or non-Float receiver fails the cast, and validate runs on the value
                    // before it is wrapped.
                    val floatValue = receiver as Float
                    FloatValue.validate(floatValue)
                    FloatValue(floatValue)
                }
            // Kinds 3 and 4 wrap an Int, and a null receiver fails the cast.
            3 -> TrimValue(receiver as Int)
            4 -> ModeValue(receiver as Int)
            // Kinds 5 and 6 wrap a String and reject null through !!.
            5 -> StringWrapper((receiver as String?)!!)
            6 -> StringHolder((receiver as String?)!!)
            // Expects nine entries: 0 text align, 1 text direction, 2 line height, 3 text indent,
            // 4 platform style, 5 line height style, 6 platform line break, 7 line break, 8 value
            // with flag. Entries 0, 1, 2 and 7 are required, while 3, 4, 5 and 8 may be false or
            // null.
            7 ->
                run {
                    val l = receiver as List<Any?>
                    val textAlign =
                        l[0]?.let { SpecRegistry.textAlignSaver.restore.apply3(it) as TextAlignValue? }!!.value
                    val textDirection =
                        l[1]?.let { SpecRegistry.textDirectionSaver.restore.apply3(it) as TextDirectionValue? }!!.value
                    // The line height is kept as its packed value rather than as the wrapper
                    // object.
                    val lineHeight =
                        l[2]?.let { SpecRegistry.textUnitSaver.restore.apply3(it) as TextUnitValue? }!!.packed
                    val indentValue = l[3]
                    val textIndent =
                        if (indentValue == false || indentValue == null) {
                            null
                        } else {
                            (SpecRegistry.textIndentSaver.converter as Callback).apply3(indentValue) as TextIndentValue?
                        }
                    val platformValue = l[4]
                    val platformStyle =
                        if (platformValue == false || platformValue == null) {
                            null
                        } else {
                            (PlatformSavers.platformStyleSaver.converter as Callback).apply3(platformValue) as BooleanValue?
                        }
                    val lineHeightValue = l[5]
                    val lineHeightStyle =
                        if (lineHeightValue == false || lineHeightValue == null) {
                            null
                        } else {
                            (SpecRegistry.lineHeightSaver.converter as Callback).apply3(lineHeightValue) as LineHeightValue?
                        }
                    val platformLineBreakValue = l[6]
                    // A false or null entry here gives null, which then throws at !!, so entry 6
                    // is required even though it is checked like an optional one.
                    val platformLineBreak =
                        (
                            if (platformLineBreakValue == false || platformLineBreakValue == null) {
                                null
                            } else {
                                (PlatformSavers.platformLineBreakSaver.converter as Callback)
                                    .apply3(platformLineBreakValue) as PlatformLineBreakValue?
                            }
                        )!!.value
                    val lineBreak =
                        l[7]?.let { SpecRegistry.lineBreakSaver.restore.apply3(it) as LineBreakValue? }!!.value
                    val flagValue = l[8]
                    val valueWithFlag =
                        if (flagValue != false && flagValue != null) {
                            (PlatformSavers.valueWithFlagSaver.converter as Callback).apply3(flagValue) as ValueWithFlag?
                        } else {
                            null
                        }
                    // Arguments follow list order, unlike kind 1.
                    ParagraphStyleValue(
                        textAlign,
                        textDirection,
                        lineHeight,
                        textIndent,
                        platformStyle,
                        lineHeightStyle,
                        platformLineBreak,
                        lineBreak,
                        valueWithFlag,
                    )
                }
            // Reads at least fourteen entries but never reads index 5; its constructor slot gets
            // null instead, so each index that is read still matches its argument position.
            8 ->
                run {
                    val l = receiver as List<Any?>
                    // false marks an unspecified color, otherwise the value is an int color
                    val color =
                        l[0]?.let { s ->
                            if (s == false) {
                                ColorComponents(ColorComponents.unspecified)
                            } else {
                                ColorComponents(ColorUtils.toColorLong(s as Int))
                            }
                        }!!.value
                    // Font size and letter spacing are both required, are restored through
                    // textUnitSaver and are kept as packed values.
                    val fontSize =
                        l[1]?.let { SpecRegistry.textUnitSaver.restore.apply3(it) as TextUnitValue? }!!.packed
                    val weightValue = l[2]
                    val fontWeight =
                        if (weightValue == false || weightValue == null) {
                            null
                        } else {
                            (SpecRegistry.fontWeightSaver.converter as Callback).apply3(weightValue) as FontWeightValue?
                        }
                    val styleValue = l[3]
                    val fontStyle =
                        if (styleValue == false || styleValue == null) {
                            null
                        } else {
                            (SpecRegistry.fontStyleSaver.converter as Callback).apply3(styleValue) as FontStyleValue?
                        }
                    val synthesisValue = l[4]
                    val fontSynthesis =
                        if (synthesisValue == false || synthesisValue == null) {
                            null
                        } else {
                            (SpecRegistry.fontSynthesisSaver.converter as Callback).apply3(synthesisValue) as FontSynthesisValue?
                        }
                    // Entry 6 is a plain nullable String with no false marker, so a false stored
                    // here fails the cast.
                    val fontFeatureSettings = l[6] as String?
                    val letterSpacing =
                        l[7]?.let { SpecRegistry.textUnitSaver.restore.apply3(it) as TextUnitValue? }!!.packed
                    val holderValue = l[8]
                    val textUnitHolder =
                        if (holderValue == false || holderValue == null) {
                            null
                        } else {
                            (SpecRegistry.textUnitHolderSaver.converter as Callback).apply3(holderValue) as TextUnitHolder?
                        }
                    val transformValue = l[9]
                    val transform =
                        if (transformValue == false || transformValue == null) {
                            null
                        } else {
                            (SpecRegistry.transformSaver.converter as Callback).apply3(transformValue) as TransformValue?
                        }
                    val localeValue = l[10]
                    val localeList =
                        if (localeValue == false || localeValue == null) {
                            null
                        } else {
                            (SpecRegistry.localeListSaver.converter as Callback).apply3(localeValue) as LocaleListHolder?
                        }
                    // Background uses the same false-or-Int encoding as the color at index 0.
                    val background =
                        l[11]?.let { s ->
                            if (s == false) {
                                ColorComponents(ColorComponents.unspecified)
                            } else {
                                ColorComponents(ColorUtils.toColorLong(s as Int))
                            }
                        }!!.value
                    val decorationValue = l[12]
                    val textDecoration =
                        if (decorationValue == false || decorationValue == null) {
                            null
                        } else {
                            (SpecRegistry.textDecorationSaver.converter as Callback).apply3(decorationValue) as TextDecorationValue?
                        }
                    val shadowValue = l[13]
                    val shadow =
                        if (shadowValue != false && shadowValue != null) {
                            (SpecRegistry.shadowSaver.converter as Callback).apply3(shadowValue) as ShadowValue?
                        } else {
                            null
                        }
                    SpanStyleValue(
                        color,
                        fontSize,
                        fontWeight,
                        fontStyle,
                        fontSynthesis,
                        null,
                        fontFeatureSettings,
                        letterSpacing,
                        textUnitHolder,
                        transform,
                        localeList,
                        background,
                        textDecoration,
                        shadow,
                        49184,
                    )
                }
            // Expects [flag, match]. The flag must be a non-null Boolean, and the match is
            // required despite its false/null check, because null there throws at !!. The
            // constructor receives them as match first, then flag.
            9 ->
                run {
                    val l = receiver as List<Any?>
                    val flag = (l[0] as Boolean?)!!
                    val matchValue = l[1]
                    val match =
                        (
                            if (matchValue != false && matchValue != null) {
                                (PlatformSavers.emojiMatchSaver.converter as Callback).apply3(matchValue) as EmojiMatchValue?
                            } else {
                                null
                            }
                        )!!.value
                    BooleanValue(match, flag)
                }
            // Kinds 10 and 11 wrap an Int, and a null receiver fails the cast.
            10 -> EmojiMatchValue(receiver as Int)
            11 -> PlatformLineBreakValue(receiver as Int)
            // Expects [linearity, flag]. Both are required: linearity is converted by
            // linearitySaver and unwrapped through !!, and the flag must be a non-null Boolean.
            12 ->
                run {
                    val l = receiver as List<Any?>
                    val linearityValue = l[0]
                    val linearity =
                        (
                            if (linearityValue == false || linearityValue == null) {
                                null
                            } else {
                                (PlatformSavers.linearitySaver.converter as Callback).apply3(linearityValue) as LinearityValue?
                            }
                        )!!.value
                    val flag = (l[1] as Boolean?)!!
                    ValueWithFlag(linearity, flag)
                }
            // Kinds 13 and 14 wrap an Int, and a null receiver fails the cast.
            13 -> LinearityValue(receiver as Int)
            14 -> IntHolder(receiver as Int)
            // Returns false only for a non-null event whose type is 2; a null event or any other
            // type gives true.
            15 -> run {
                val event = receiver as PointerEventHolder?
                !(event != null && event.type == 2)
            }
            16 -> run {
                PointerPredicates.process(receiver as PointerData, false)
                throw NullPointerException()
            }
            // Kinds 17, 19 and 28 only check the receiver's type and return Unit. Kind 25 does the
            // same, but its nullable cast also accepts null.
            17 -> run {
                receiver as androidx.compose.runtime.snapshots.a
                Unit
            }
            // Sets the semantics property d.l to true on the receiver and returns Unit.
            18 -> run {
                val semantics = receiver as SemanticsReceiver
                semantics.set(androidx.compose.ui.semantics.d.l, true)
                Unit
            }
            19 -> run {
                receiver as SemanticsHolder
                Unit
            }
            // For example, a uiMode whose night bits are UI_MODE_NIGHT_NO or undefined gives
            // false.
            20 -> run {
                val res = receiver as Resources
                // true when the configuration is in night mode
                (res.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
            // Kinds 21 and 22 ignore the resources and return a constant: false for 21 and true
            // for 22.
            21 -> run {
                receiver as Resources
                false
            }
            22 -> run {
                receiver as Resources
                true
            }
            23 -> run {
                receiver as BoxedLong?
                throw NullPointerException()
            }
            24 -> run {
                receiver as Throwable?
                throw NullPointerException()
            }
            25 -> run {
                receiver as FocusEventHolder?
                Unit
            }
            // Expects a SpanEntry and returns a list of either one or two entries.
            26 ->
                run {
                    val entry = receiver as SpanEntry
                    val item = entry.item
                    // Only a LinkSpan item can contribute styles; any other item leaves the result
                    // as the single original entry.
                    val taggedSpan =
                        if (item is LinkSpan) {
                            item.styles()
                        } else {
                            null
                        }
                    val tag =
                        taggedSpan?.takeIf {
                            it.style != null || it.focusedStyle != null || it.hoveredStyle != null || it.pressedStyle != null
                        }
                    // A link with styles gets an extra span carrying its base style
                    val entries =
                        if (tag == null) {
                            arrayOf(entry)
                        } else {
                            // styles() is read again here. When only the focused, hovered or
                            // pressed style is set, the base style is null and the fallback
                            // SpanStyleValue is used for the extra span.
                            val existingStyle =
                                (entry.item as LinkSpan).styles()?.style
                                    ?: SpanStyleValue(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                            // The extra entry covers the same start and end as the original one.
                            arrayOf(entry, SpanEntry(entry.start, entry.end, existingStyle))
                        }
                    listOf(*entries)
                }
            // Sets the semantics property d.A to Unit on the receiver and returns Unit.
            27 ->
                run {
                    val semantics = receiver as SemanticsReceiver
                    semantics.set(androidx.compose.ui.semantics.d.A, Unit)
                    Unit
                }
            28 -> run {
                receiver as ScopeHolder
                Unit
            }

            else -> (receiver as StatementStepper).step()
        }
}
