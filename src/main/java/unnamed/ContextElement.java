/*
 * Declares an interface that adds nothing to e21.
 */
package unnamed;

public interface ContextElement extends e21 {}
