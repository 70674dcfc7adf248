package unnamed;

/**
 * A step of the v1 create-group wizard: the wizard's create/next button calls onNext and
 * its cancel/back button onBack on the step shown.
 */
public interface AccessFragmentListener {
    void onNext();

    void onBack();
}
