/*
 * Receives scroll progress reports and scroll-limit notifications, each with four values.
 */
package unnamed;

public interface ScrollListener {

    public void onScrollProgress(int offset, int total, int value, int visibility);

    public void onScrollLimit(int offset, int total, int value, boolean visibility);

}
