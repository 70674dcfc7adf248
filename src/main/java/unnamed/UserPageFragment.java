package unnamed;

/**
 * The plain user's counterpart of AdminPageFragment in the v1 create-user wizard (written from its caller, the summary's back for a user that is not an administrator); next goes on to the groups.
 */
public class UserPageFragment extends BaseFragment3 {
    // The list this step shows (filled from a result, with a check-all item) has no known source; it only passes the wizard on.

    @Override
    public final void onNext() {
        this.goToNextPage(new GroupSelectionFragment());
    }

    @Override
    public final void onBack() {
        this.goToPreviousPage(new UserEditFragment());
    }
}
