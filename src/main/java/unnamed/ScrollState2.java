/*
 * Holds a mutable scroll offset as a long together with a scale factor.
 */
package unnamed;

public final class ScrollState2 {
    public long offset;
    public float scale;
}
