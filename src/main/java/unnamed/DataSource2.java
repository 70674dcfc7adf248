/*
 * Declares an interface that only extends ValueConverter and adds nothing.
 */
package unnamed;

public interface DataSource2 extends ValueConverter {
}
