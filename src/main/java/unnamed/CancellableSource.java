/*
 * Interface that extends FunctionType and declares no methods of its own.
 */
package unnamed;

public interface CancellableSource extends FunctionType {
}
