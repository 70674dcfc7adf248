package unnamed;

/**
 * Hears ViewPullLayout's pull (its only user is the full-screen screenshot viewer):
 * onDrag with how far the content is pulled (0 at rest, 1 a full height), onRelease with whether
 * the pull was far or fast enough to close.
 */
public interface DragCallback {
    void onDrag(float fraction);

    void onRelease(boolean dismiss);
}
