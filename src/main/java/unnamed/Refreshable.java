/*
 * UiCallback with one added no-argument method, onRefresh.
 */
package unnamed;

public interface Refreshable extends UiCallback {

       void onRefresh();
}
