/*
 * Declares one no-argument, void dismiss method for implementers to provide.
 */
package unnamed;

public interface Dismissable {
    void dismiss();
}
