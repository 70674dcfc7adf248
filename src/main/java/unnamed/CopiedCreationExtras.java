/*
 * Builds a new extras holder whose map holds the entries of another holder, in the same order. The
 * int constructor ignores its argument and copies from EmptyCreationExtras.INSTANCE.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CopiedCreationExtras extends AbstractCreationExtras {
    public CopiedCreationExtras(AbstractCreationExtras initialExtras) {
        super();
        NullChecks.checkParameterNotNull(initialExtras, "initialExtras");
        LinkedHashMap map = initialExtras.extras;
        NullChecks.checkParameterNotNull(map, "initialExtras");
        this.extras.putAll(map);
    }

    public CopiedCreationExtras(int i) {
        this(EmptyCreationExtras.INSTANCE);
    }
}
