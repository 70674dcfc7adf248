/*
 * Declares a single accessor that hands back a TaskHandle.
 */
package unnamed;

public interface DbSource {
    TaskHandle getStore();
}
