package unnamed;

/**
 * Value class used when adding padding to views retrieved through layouts.
 */
final public class RelativePadding
{

    /**
     * Padding at the start side of the view.
     */
    public int left;

    /**
     * Padding at the end side of the view.
     */
    public int right;

    /**
     * Padding on the top of the view.
     */
    public int top;

    /**
     * Padding on the bottom of the view.
     */
    public int bottom;

}
