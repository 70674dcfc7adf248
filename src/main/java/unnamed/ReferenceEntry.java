/*
 * Entry in a linked chain, exposing its key, value, next entry and height.
 */
package unnamed;

public interface ReferenceEntry {
    Object getKey();

    ReferenceEntry next();

    int height();

    Object getValue();
}
