package unnamed;

/**
 * Holds an initial and a current {@link FeatureSource}.
 */
public final class StateHolder2 {
    public final FeatureSource initial;
    public FeatureSource current;

    public StateHolder2(FeatureSource initial) {
        this.initial = initial;
        // current starts as initial. initial keeps the first value after current is reassigned.
        this.current = initial;
    }
}
