/*
 * Immutable pair of row and column counts that is compared, hashed and printed using both values.
 */
package unnamed;

public final class GridSize {

    public final int rowCount;

    public final int columnCount;

    public GridSize(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridSize)) {
            return false;
        }
        GridSize gridSize = (GridSize) obj;
        if (this.rowCount != gridSize.rowCount) {
            return false;
        }
        return this.columnCount == gridSize.columnCount;
    }

    @Override
    public final int hashCode() {
        // Row count times 31 plus column count. For example, 2 rows and 3 columns give 2*31+3 =
        // 65, while 3 rows and 2 columns give 95, so swapped sizes hash apart.
        return Integer.hashCode(this.columnCount) + (Integer.hashCode(this.rowCount) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CollectionInfo(rowCount=");
        sb.append(this.rowCount);
        sb.append(", columnCount=");
        return ProcessUtils.appendIntChar(sb, this.columnCount, ')');
    }
}
