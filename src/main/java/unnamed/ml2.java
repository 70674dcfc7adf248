/*
 * Base class whose four shown u43 methods are final. Each ignores its scope, list and int, and
 * always throws IllegalStateException carrying the message given to the constructor.
 */
package unnamed;

import java.util.List;

public abstract class ml2
implements u43 {
    public final String a;

    public ml2(String string) {
        this.a = string;
    }

    @Override
    public final int a(ne2 scope, List list, int n) {
        throw new IllegalStateException(this.a.toString());
    }

    @Override
    public final int c(ne2 scope, List list, int n) {
        throw new IllegalStateException(this.a.toString());
    }

    @Override
    public final int d(ne2 scope, List list, int n) {
        throw new IllegalStateException(this.a.toString());
    }

    @Override
    public final int e(ne2 scope, List list, int n) {
        throw new IllegalStateException(this.a.toString());
    }
}
