/*
 * BaseProvider that also exposes a ProvidedState through getState.
 */
package unnamed;

public interface StateProvider2 extends BaseProvider {

  ProvidedState getState();
}
