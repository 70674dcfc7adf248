/*
 * Annotation with no elements; without @Retention it is kept in class files but is not visible
 * through reflection.
 */
package unnamed;

public @interface Marker3 {
}
