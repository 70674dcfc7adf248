package unnamed;

public final class InstanceHolder {

    public static final ConfirmDialogs lock = new ConfirmDialogs();

    public LoginResultHolder loginResultHolder;

    public int state;

    public Job store;

    /**
     * Volatile, so a newly assigned instance is visible to all threads.
     */
    public static volatile InstanceHolder instance;
}
