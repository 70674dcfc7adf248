/*
 * Final subclass of Table that declares nothing of its own.
 */
package unnamed;

public final class PlaceholderView extends Table {
}
