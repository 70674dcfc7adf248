/*
 * Implements a four-argument function whose branch is chosen by kind, with target as the context.
 * Kind 0 resolves a Typeface through the target's font loader. Kind 1 binds a statement's stored
 * arguments to a query program and returns a new SQLiteCursor. Other kinds emit a text element.
 * Arguments arrive untyped and are cast per branch, so a mismatched kind and argument set throws
 * ClassCastException.
 */
package unnamed

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface

class MultiTargetFunction(
    val kind: Int,
    val target: Any?
) : ComposeFunction4 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val type = kind
        val compareTo = target
        when (type) {
            0 -> {
                val resolver = compareTo as TypefaceResolver
                val fontFamily = p1 as FontFamilies
                val fontWeight = p2 as zq1
                val fontStyle = p3 as FontSlant
                val fontSynthesis = p4 as FontSynthesisFlags
                val result = (resolver.fontLoader as AndroidTypefaceLoader).resolve(fontFamily, fontWeight, fontStyle.value, fontSynthesis.value)
                // A Success yields its typeface at once. Any other result becomes a FontResult
                // linked to the previous lastResult, which is stored as the new lastResult before
                // its value is returned.
                if (result is Success) {
                    return result.value as Typeface
                }
                val previous = resolver.lastResult
                val fontResult = FontResult(result, previous)
                resolver.lastResult = fontResult
                return fontResult.value as Typeface
            }
            1 -> {
                val builder = compareTo as SyncCompletion
                val supportSQLiteDatabase = p1 as SQLiteDatabase
                val sQLiteCursorDriver = p2 as SQLiteCursorDriver
                val strEdit = p3 as String
                val sQLiteQuery = p4 as SQLiteQuery
                val program: BindableProgram = QueryProgram(sQLiteQuery)
                val sqliteStatement = builder.statement as SqliteStatement
                val length = sqliteStatement.bindingTypes.size
                // Slot 0 is skipped and every slot from 1 to size - 1 is bound by its recorded
                // type; other type codes leave the slot unbound.
                var i = 1
                // Binding types: 1 long, 2 double, 3 string, 4 blob, 5 null
                while (i < length) {
                    val scrollView = sqliteStatement.bindingTypes[i]
                    if (scrollView != 1) {
                        if (scrollView != 2) {
                            if (scrollView != 3) {
                                if (scrollView == 4) {
                                    // Slots typed 4 or 3 must hold a non-null blob or string, or
                                    // !! throws NullPointerException.
                                    val base64_v2 = sqliteStatement.blobBindings[i]!!
                                    program.writeByteArray(base64_v2, i)
                                } else if (scrollView == 5) {
                                    program.writeNull(i)
                                }
                            } else {
                                val string = sqliteStatement.stringBindings[i]!!
                                program.writeString(i, string)
                            }
                        } else {
                            program.writeDouble(i, sqliteStatement.doubleBindings[i])
                        }
                    } else {
                        program.writeInt64(i, sqliteStatement.longBindings[i])
                    }
                    i += 1
                }
                return SQLiteCursor(sQLiteCursorDriver, strEdit, sQLiteQuery)
            }
            else -> {
                val dropdownDismissListener = compareTo as DropdownDismissListener
                val scope = p1 as ComposeScope2
                val accountManager = p2 as String
                val composer = p3 as lp0
                var keyEventHandler = p4 as Int
                // When the 0x30 bits are clear, they are set to 32 if the composer's f() returns
                // true for the text, otherwise to 16.
                if ((keyEventHandler and 0x30) == 0) {
                    keyEventHandler = keyEventHandler or (if ((composer as qp0).f(accountManager)) 32 else 16)
                }
                // changed is false only when the bits under 0x91 equal 144: flags 0x90 give false,
                // while 0xA0 give true.
                val changed = (keyEventHandler and 0x91) != 144
                val composerImpl = composer as qp0
                // The text is emitted only when O() with bit 0 and changed returns true; otherwise
                // R() is called.
                if (composerImpl.O(keyEventHandler and 1, changed)) {
                    val fontSize = TextUnits.sp(16)
                    val fontWeight = zq1.v
                    // Emits 16 sp text in the target's textColor. Shifting right by 3 moves the
                    // 0x30 bits set above down to 0x6 in the flags passed on.
                    TextComponent.text(accountManager, null, dropdownDismissListener.textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, ((keyEventHandler shr 3) and 0xe) or 0x186000, 0, 262058)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
        }
    }
}
