/*
 * Single-argument function whose branch is picked by kind and works with the stored string value.
 * Kinds 0 and 2 write semantics properties on a SemanticsReceiver, kind 1 hands the receiver and
 * value to f.b, and kind 3 queries the record table on a DatabaseConnection and returns
 * RecordEntity objects. Any other kind merges an incoming string with value. Every throwable is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import com.velveza.aimaster.search.database.RecordEntity;

import java.util.ArrayList;

public final class RecordQueryFunction implements SingleArgFunction {
    /**
     * Selects the branch in apply3: 0, 1, 2 and 3 have their own paths and every other value takes
     * the string-merge path.
     */
    public final int kind;

    public final String value;

    public RecordQueryFunction(String s,int i)
    {
        kind = i;
        value = s;
    }

    @Override
    public final Object apply3(Object obj)
    {
        try
        {
            int j = kind;
            Unit unit = Unit.INSTANCE;
            String s = value;
            switch(j)
            {
                case 0:
                    SemanticsReceiver semanticspropertyreceiver = (SemanticsReceiver)obj;
                    PropertyReference ac[] = androidx.compose.ui.semantics.f.a_2;
                    Object object = ac[3];
                    // Kind 0 sets property j to a fresh EmptySemanticsValue and property d to
                    // value.
                    Object obj1 = new EmptySemanticsValue();
                    semanticspropertyreceiver.set(androidx.compose.ui.semantics.d.j, obj1);
                    ac = androidx.compose.ui.semantics.f.a_2;
                    object = ac[2];
                    semanticspropertyreceiver.set(androidx.compose.ui.semantics.d.d, s);
                    return unit;

                case 1:
                    break;

                case 2:
                {
                    SemanticsReceiver semanticspropertyreceiver2 = (SemanticsReceiver)obj;
                    PropertyReference ac2[] = androidx.compose.ui.semantics.f.a_2;
                    Object object2 = ac2[2];
                    // Kind 2 sets property d to value and property t to 0.0.
                    semanticspropertyreceiver2.set(androidx.compose.ui.semantics.d.d, s);
                    ac2 = androidx.compose.ui.semantics.f.a_2;
                    object2 = ac2[11];
                    semanticspropertyreceiver2.set(androidx.compose.ui.semantics.d.t, Float.valueOf(0.0F));
                    return unit;
                }

                case 3:
                {
                    DatabaseConnection connection = (DatabaseConnection)obj;
                    // Kind 3 expects a non-null DatabaseConnection as its argument.
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Selects rows whose type equals value, newest accessTime first, capped by the
                    // limit bound below.
                    DatabaseStatement statement = connection.prepareStatement("SELECT * FROM record WHERE type = ? ORDER BY accessTime DESC LIMIT ?");
                    ArrayList list;
                    try
                    {
                        statement.bindText(1, s);
                        // The limit is fixed at 20 rows.
                        statement.bindLong(2, 20);
                        // Column indices are looked up once by name before the rows are stepped
                        // through.
                        int contentIndex = CursorUtil.getColumnIndex(statement, "content");
                        int typeIndex = CursorUtil.getColumnIndex(statement, "type");
                        int accessTimeIndex = CursorUtil.getColumnIndex(statement, "accessTime");
                        list = new ArrayList<>();
                        while (statement.step())
                        {
                            RecordEntity entity = new RecordEntity();
                            entity.setContent(statement.getColumnText(contentIndex));
                            entity.setType(statement.getColumnText(typeIndex));
                            // A NULL accessTime stays null instead of being read as text; content
                            // and type are read as text directly.
                            entity.setAccessTime(statement.isNull(accessTimeIndex) ? null : statement.getColumnText(accessTimeIndex));
                            list.add(entity);
                        }
                    }
                    finally
                    {
                        // The statement is closed even when binding or reading throws; that
                        // exception then reaches the outer catch.
                        statement.close();
                    }
                    return list;
                }

                default:
                {
                    // Default branch: obj must be a non-null String.
                    String text = (String)obj;
                    Intrinsics.checkNotNullParameter(text, "");
                    // When isBlank(text) holds, text replaces value only if it is at least as
                    // long. For example, with a value of length 2, a blank text of length 3 is
                    // returned, but one of length 1 returns value. Otherwise the result is
                    // Strings.concat(value, text).
                    if (StringSearchUtils.isBlank(text))
                    {
                        if (text.length() >= s.length())
                        {
                            s = text;
                        }
                    } else
                    {
                        s = Strings.concat(s, text);
                    }
                    return s;
                }
            }

            // Only kind 1 reaches this point, after its case breaks out of the switch.
            obj = (SemanticsReceiver)obj;
            androidx.compose.ui.semantics.f.b(((SemanticsReceiver) (obj)), s);
            return unit;
        }
        catch (Throwable thrown)
        {
            // Checked and unchecked throwables alike leave apply3 unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from closing the statement) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is and
        // the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
