/*
 * Subclass of androidx.compose.ui.node.a with three overrides that each switch on type the same
 * way: type 0 works on the node lVar itself, any other type on the delegate returned by lVar.H0().
 * b produces a packed long from offset j, c returns the map from r0().a(), and d returns the
 * result of I(tbVar).
 */
package unnamed;

import java.util.Map;

public final class LayoutNodeAlignmentProvider extends androidx.compose.ui.node.a {
    public final int type;

    public LayoutNodeAlignmentProvider(ComposeViewOwner composeViewOwner, int i) {
        super(composeViewOwner);
        this.type = i;
    }

    @Override
    public final long b(androidx.compose.ui.node.l lVar, long j) {
        switch (this.type) {
            case 0:
                NodeCoordinatesAlignmentLine nodeCoordinatesAlignmentLine = lVar.K0;
                return qe2.h(nodeCoordinatesAlignmentLine != null ? nodeCoordinatesAlignmentLine.mapOffset(j, false) : j, lVar.y0);
            default:
                NodeMeasureDelegate delegate = lVar.H0();
                qe2.b(delegate);
                long j2 = delegate.position;
                // integer x/y packed in a long, turned into packed float bits
                long x = Float.floatToRawIntBits((float) (int) (j2 >> 32));
                // For example, position x=3, y=5 becomes the raw bits of 3.0f in the high half and
                // 5.0f in the low half, and that packed pair is combined with j by BoxedLong.plus.
                return BoxedLong.plus((Float.floatToRawIntBits((float) (int) (j2 & 4294967295L)) & 4294967295L) | (x << 32), j);
        }
    }

    @Override
    public final Map c(androidx.compose.ui.node.l lVar) {
        Map map;
        switch (this.type) {
            case 0:
                map = lVar.r0().a();
                return map;
            default:
                NodeMeasureDelegate delegate = lVar.H0();
                qe2.b(delegate);
                map = delegate.r0().a();
                return map;
        }
    }

    @Override
    public final int d(androidx.compose.ui.node.l lVar, MeasureScope2 tbVar) {
        int I;
        switch (this.type) {
            case 0:
                I = lVar.I(tbVar);
                return I;
            default:
                androidx.compose.ui.node.i measureDelegate = lVar.H0();
                qe2.b(measureDelegate);
                I = measureDelegate.I(tbVar);
                return I;
        }
    }
}
