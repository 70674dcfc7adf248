/*
 * Mutable record of a visibility transition: flags, start and end states, and containers.
 */
package unnamed;

import android.view.ViewGroup;

public final class VisibilityTransitionInfo {
  public boolean isVisible;
  public boolean isAnimating;
  public int startState;
  public int endState;
  public ViewGroup container;
  public ViewGroup transitionContainer;
}
