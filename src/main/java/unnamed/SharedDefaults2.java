package unnamed;

/**
 * Both shared instances are created once, when this class is first loaded.
 */
public abstract class SharedDefaults2 {

    public static final SwitchingExecutor defaultPool = new SwitchingExecutor(2);

    public static final CoroutineScope2 mainPool = new CoroutineScope2(6);
}
