package unnamed;

/**
 * Abstract base that adds nothing to SuspendCallback; concrete subclasses implement its methods.
 */
public abstract class BaseCallback implements SuspendCallback {}
