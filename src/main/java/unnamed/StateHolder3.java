package unnamed;

/**
 * ConfigSource subtype that also exposes a StateRegistry through getState.
 */
public interface StateHolder3 extends ConfigSource {
    public StateRegistry getState();
}
