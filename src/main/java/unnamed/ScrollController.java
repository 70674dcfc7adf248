/*
 * Moves a scroll position by an offset, reads the current position, and resets it.
 */
package unnamed;

public interface ScrollController {

    float currentPosition();

    void reset();

    boolean scrollBy(float offset);
}
