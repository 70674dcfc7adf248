/*
 * Iterator over a Guava MapMakerInternalMap. Mode 1 returns field d and mode 2 field f of the
 * object from c(); other modes defer to super.next().
 */
package unnamed;

import com.google.common.collect.MapMakerInternalMap;
import com.google.common.collect.a1;

public final class MapMakerIterator extends a1 {
    public MapMakerIterator(MapMakerInternalMap mapMakerInternalMap, int i) {
        super(mapMakerInternalMap);
        this.mode = i;
    }
    public final int mode;

    @Override
    public Object next() { switch(this.mode)
    {
        case 1:     return this.c().d;
        case 2:     return this.c().f;
        default:    return super.next();
    }
    }
}
