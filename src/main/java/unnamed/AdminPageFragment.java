package unnamed;

/**
 * Step of the v1 create-user wizard after the information step (reached by UserEditFragment's next, GroupSelectionFragment's back, and the summary's back for an administrator); next goes on to the groups.
 */
public class AdminPageFragment extends UserCreateStepFragment {
    // What this step shows is in no file; it only passes the wizard on.

    @Override
    public final void onNext() {
        this.goToNextPage(new GroupSelectionFragment());
    }

    @Override
    public final void onBack() {
        this.goToPreviousPage(new UserEditFragment());
    }
}
