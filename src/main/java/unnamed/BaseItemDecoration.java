/*
 * Adds no members; subclasses get all behavior from androidx.recyclerview.widget.g.
 */
package unnamed;

public abstract class BaseItemDecoration extends androidx.recyclerview.widget.g {
}
