package unnamed;

/**
 * A page of a tabbed screen that may take a back press for itself (the access-control
 * pages implement it; their activity asks the visible page first).
 * Returns true when the page consumed the press (for instance by leaving its selection mode).
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
