/*
 * A declaration container that can report the Class it belongs to.
 */
package unnamed;

public interface ClassSource extends DeclarationContainer {
  Class getTargetClass();
}
