package unnamed;

/**
 * A page of a tabbed screen that may take a back press for itself (written from the access-control
 * pages that implement it and the activity that asks the visible page first).
 * Returns true when the page consumed the press (for instance by leaving its selection mode).
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
