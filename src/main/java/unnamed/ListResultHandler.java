/*
 * Bridges a single-argument callback to a suspended continuation. Kind 0 resumes it with Unit
 * whatever the argument, and every other kind reads the argument as a list of ResultEntry and
 * derives the result from it.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ListResultHandler implements SingleArgFunction {
    public final int kind;
    public final Resumable continuation;

    public ListResultHandler(Resumable continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                this.continuation.resume(unit);
                return unit;
            }
            default: {
                // Resumes with the first non-null value of the list, or with an empty result.
                List list = (List) value;
                // An empty list resumes with EmptyResult; otherwise the loop skips entries whose
                // source value is null. Example: entries with values null then "abc" resume with
                // ValueResult("abc").
                boolean empty = list.isEmpty();
                if (!empty) {
                    Iterator iterator = list.iterator();
                    String text;
                    do {
                        if (!iterator.hasNext()) {
                            return Unit.INSTANCE;
                        }
                        text = ((ResultEntry) iterator.next()).source.getValue();
                    } while (text == null);
                    // Resumes only a continuation that is still active, so a cancelled one is left
                    // alone.
                    if (this.continuation.isActive()) {
                        this.continuation.resume(new ValueResult(text));
                    }
                } else if (this.continuation.isActive()) {
                    this.continuation.resume(new EmptyResult());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
