package unnamed;

/**
 * Step of the v1 create-user wizard between the groups and the share-folder access rights (reached by GroupSelectionFragment's next).
 */
public class NextStepFragment extends UserCreateStepFragment {
    // What this step shows is in no file; it only passes the wizard on.

    @Override
    public final void onNext() {
        this.goToNextPage(new AccessRightsFragment());
    }

    @Override
    public final void onBack() {
        this.goToPreviousPage(new GroupSelectionFragment());
    }
}
