/*
 * Turns one input into a value, choosing the conversion by kind. Most kinds rebuild text-styling
 * values from stored lists or numbers, where a stored false usually means null or unspecified, and
 * nested parts go through mappers from SpecRegistry. Other kinds read Compose locals into a
 * padding entry, query enabled receivers from a database, wrap a map, return the input unchanged,
 * or resolve a locale tag. The secondary constructor fixes kind 6, which always throws
 * NotImplementedError. An input of the wrong type fails its cast with ClassCastException.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.velveza.libraryasustorfcm.database.ReceiverEntity
import java.util.Locale

class ValueDecoder2(
    val kind: Int
) : SingleArgFunction<Any?, Any?> {

    /**
     * The source argument is not used; it only picks kind 6.
     */
    constructor(source: androidx.room.d) : this(6)

    override fun apply3(input: Any?): Any? {
        when (kind) {
            0 -> {
                val source = input as CompositeSource
                val context = source.read(AndroidCompositionLocals_androidKt.b) as Context
                val density = source.read(androidx.compose.ui.platform.k.h) as Density
                val frame = source.read(BitKind.key) as PaddingInfo?
                return (frame)?.let {
                    PaddingEntry(
                        context,
                        density,
                        it.sizeBits,
                        it.padding
                    )
                }
            }
            1 -> {
                input as Context
                // The cast only checks the type; every call returns an empty list.
                return listOf<LotAdapter1Item>()
            }
            2 -> {
                input as Void?
                return VoidResult.value
            }
            3 -> {
                input as List<LotAdapter1Item>
                // The list is type-checked and then ignored.
                return Unit
            }
            4 -> {
                input as DatabaseConnection
                // The single placeholder is bound to "ENABLE", so only rows with that status are
                // returned.
                val _sql = "SELECT * FROM table_receiver WHERE status = ?"
                val _stmt: RoomSqliteStatement = input.prepareStatement(_sql)
                val _result: MutableList<ReceiverEntity> = mutableListOf<ReceiverEntity>()
                try {
                    var _argIndex = 1
                    _stmt.bindString(_argIndex, "ENABLE")
                    val _cursorIndexOfHostid: Int = getColumnIndexOrThrow(_stmt, "hostId")
                    val _cursorIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    while (_stmt.step()) {
                        val _item: ReceiverEntity
                        _item = ReceiverEntity()
                        // A SQL NULL in any column becomes a null field, not an empty string.
                        _item.setHostId(if (_stmt.isNull(_cursorIndexOfHostid)) null else _stmt.getColumnText(_cursorIndexOfHostid))
                        _item.setAccount(if (_stmt.isNull(_cursorIndexOfAccount)) null else _stmt.getColumnText(_cursorIndexOfAccount))
                        _item.setStatus(if (_stmt.isNull(_cursorIndexOfStatus)) null else _stmt.getColumnText(_cursorIndexOfStatus))
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The finally block closes the statement both after the return and when
                    // reading a row throws.
                    _stmt.close()
                }
            }
            5 -> {
                input as Unit
                return true
            }
            6 -> {
                input as OpenHelperConfig
                throw NotImplementedError()
            }
            7 -> {
                input as Map<Int, Int>
                return CacheCleaner(input)
            }
            8 -> {
                // The input is returned unchanged, with no cast.
                return input
            }
            9 -> {
                input as List<Any?>
                val mapper = SpecRegistry.shadowSpec.mapper as SingleArgFunction<Any?, Any?>

                // The list needs at least four entries; a shorter one throws
                // IndexOutOfBoundsException.
                val p0 = input[0]
                val p1 = input[1]
                val p2 = input[2]
                val p3 = input[3]

                // Entries stored as false or null restore to null.
                return LinkTargetSpec(
                    p0.takeIf { it != false }?.let { mapper.apply3(it) as ShadowSpec? },
                    p1.takeIf { it != false }?.let { mapper.apply3(it) as ShadowSpec? },
                    p2.takeIf { it != false }?.let { mapper.apply3(it) as ShadowSpec? },
                    p3.takeIf { it != false }?.let { mapper.apply3(it) as ShadowSpec? }
                )
            }
            10 -> {
                input as List<Any?>

                // The order is reversed: index 1 holds the span list and index 0 the String, so
                // ["x", false] gives ParagraphStyle(null, "x").
                val p0 = input[1]
                val p1 = input[0]

                return ParagraphStyle(
                    p0.takeIf { it != false }?.let { (SpecRegistry.spanListSpec.mapper as SingleArgFunction<Any?, Any?>).apply3(it) as List<Any?>? },
                    p1 as String
                )
            }
            11 -> {
                input as Int
                return TextDecorationValue(input)
            }
            12 -> {
                input as List<Float>
                return OffsetValue(input[0], input[1])
            }
            13 -> {
                input as List<Any?>
                val mapper = SpecRegistry.textUnitSpec.mapper
                // Unlike most kinds, a null at index 0 or 1 fails the !! with NullPointerException
                // instead of becoming null.
                val start = (input[0]?.let { mapper.apply3(it) as TextUnit? })!!.packed
                val end = (input[1]?.let { mapper.apply3(it) as TextUnit? })!!.packed
                return TextRangeValue(start, end)
            }
            14 -> {
                input as Int
                return FontWeight(input)
            }
            15 -> {
                input as Float
                return FloatValue(input)
            }
            16 -> {
                input as List<Any?>
                // Two Ints are combined by packRange, so index 0 and 1 must both be Ints.
                return RangeValue(packRange(input[0] as Int, input[1] as Int))
            }
            17 -> {
                input as List<Any?>
                val colorInput = input[0]
                // A stored false stands for the unspecified color.
                val color = (if (colorInput != null) {
                    if (colorInput == false) {
                        ColorValue(ColorValue.UNSPECIFIED)
                    } else {
                        ColorValue(colorFromInt(colorInput as Int))
                    }
                } else {
                    null
                })!!.value
                // The offset must also be present, and index 2 must be a Float.
                val offset = (input[1]?.let { SpecRegistry.boxedLongSpec.mapper.apply3(it) as BoxedLong? })!!.value
                return ShadowValue(color, offset, input[2] as Float)
            }
            18 -> {
                input as Int
                return IndexValue(input)
            }
            19 -> {
                input as List<Any?>

                return UrlLinkAnnotation(
                    input[0] as String,
                    input[1].takeIf { it != false }?.let {
                        (SpecRegistry.linkTargetSpec.mapper as SingleArgFunction<Any?, Any?>).apply3(it) as LinkTargetSpec?
                    }
                )
            }
            20 -> {
                input as Int
                return CountValue(input)
            }
            21 -> {
                input as Int
                return OrdinalValue(input)
            }
            22 -> {
                input as List<Any?>
                val destination = ArrayList<SpanEntry>(input.size)
                for (item in input) {
                    // Each element must decode to a SpanEntry; a false or null element makes the
                    // !! throw, so gaps are not allowed.
                    destination.add(item.takeIf{it != false}?.let{(SpecRegistry.spanEntrySpec.mapper as SingleArgFunction<Any?, Any?>).apply3(it) as SpanEntry?}!!)
                }
                return destination
            }
            23 -> {
                input as Int
                return StartIndex(input)
            }
            24 -> {
                input as Int
                return EndIndex(input)
            }
            25 -> {
                // A false input gives the unspecified TextUnit; otherwise the list holds a Float
                // and a stored type that is decoded and packed with it.
                return if (input == false) {
                    TextUnit(TextUnit.UNSPECIFIED)
                } else {
                    input as List<Any?>
                    val value = input[0] as Float
                    val type = (input[1]?.let { SpecRegistry.textUnitTypeSpec.mapper.apply3(it) as TextUnitType? })!!
                    TextUnit(packTextUnit(value, type.packed))
                }
            }
            26 -> {
                // Only an Int equal to 0 or 1 selects a non-zero constant; anything else,
                // including null or a Long 0, gives the zero constant.
                return when (input) {
                    0 -> TextUnitType(0x0000000200000000L)
                    1 -> TextUnitType(0x0000000100000000L)
                    else -> TextUnitType(0x0000000000000000L)
                }
            }
            27 -> {
                return if (input == false) {
                    // A false input gives a fixed constant instead of two packed floats.
                    BoxedLong(9205357640488583168L)
                } else {
                    input as List<Any?>
                    // For a = 1.0f and b = 2.0f the result is 0x3F80000040000000L; the mask stops
                    // a negative b, such as -1.0f, from sign-extending over the high half.
                    val a = input[0] as Float
                    val b = input[1] as Float
                    // First float's bits go to the high half, second's to the low half.
                    val packedValue = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)
                    BoxedLong(packedValue)
                }
            }
            28 -> {
                input as List<Any?>
                val destination = ArrayList<LocaleItem>(input.size)
                for (item in input) {
                    // As with the span list, each element must decode to a LocaleItem, and the
                    // list is then wrapped in LocaleListHolder.
                    destination.add(item.takeIf{it != false}?.let{(SpecRegistry.localeItemSpec.mapper as SingleArgFunction<Any?, Any?>).apply3(it) as LocaleItem?}!!)
                }
                return LocaleListHolder(destination)
            }
            else -> {
                input as String
                val tag = input
                // forLanguageTag does not throw on a bad tag; a tag that yields no language
                // resolves to "und", which is logged but still returned as a LocaleItem.
                val locale = Locale.forLanguageTag(tag)

                if (locale.toLanguageTag() == "und") {
                    Log.e(
                        "Locale",
                        "The language tag $tag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
                    )
                }

                return LocaleItem(locale)
            }
        }
    }
}
