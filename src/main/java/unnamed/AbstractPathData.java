/*
 * Holds a named array of path nodes that subclasses can read and replace. setPathData either
 * overwrites the existing nodes in place or swaps in a copy made by PathDataUtils.deepCopy,
 * depending on whether the new array has the same layout.
 */
package unnamed;

public abstract class AbstractPathData extends ScrollSupport {
    public PathDataNode[] pathData;
    public int state;
    public String pathName;

    public AbstractPathData() {
        this.pathData = null;
        this.state = 0;
    }

    /**
     * Copies the name and a deepCopy of the other instance's nodes; state is reset to 0, not
     * copied.
     */
    public AbstractPathData(AbstractPathData other) {
        this.pathData = null;
        this.state = 0;
        this.pathName = other.pathName;
        this.pathData = PathDataUtils.deepCopy(other.pathData);
    }

    public PathDataNode[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    /**
     * Layout matches only when both arrays are non-null, equally long, and each node pair agrees
     * on type and params length.
     */
    public void setPathData(PathDataNode[] nodes) {
        boolean sameShape = true;
        if (this.pathData == null || nodes == null || this.pathData.length != nodes.length) {
            sameShape = false;
        } else {
            for (int i = 0; i < this.pathData.length; i++) {
                if (this.pathData[i].type != nodes[i].type || this.pathData[i].params.length != nodes[i].params.length) {
                    sameShape = false;
                    break;
                }
            }
        }
        // Example: current [M(2 params), L(2)] with new [M(2), C(6)] differs at index 1, so the
        // array is replaced; with new [M(2), L(2)] the values are written into the existing node
        // objects, which keeps any other reference to those nodes up to date.
        if (!sameShape) {
            this.pathData = PathDataUtils.deepCopy(nodes);
            return;
        }
        // Same node layout: copy the values into the existing nodes
        for (int i = 0; i < nodes.length; i++) {
            this.pathData[i].type = nodes[i].type;
            int j = 0;
            while (true) {
                float[] params = nodes[i].params;
                if (j < params.length) {
                    this.pathData[i].params[j] = params[j];
                    j++;
                } else {
                    break;
                }
            }
        }
    }
}
