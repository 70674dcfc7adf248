package unnamed;

/**
 * Step of the v1 create-user wizard after the share-folder access rights (reached by AccessRightsFragment's next); next goes on to the app privileges (UserPageFragment) or, for an administrator, the summary.
 */
public class UserNextStepFragment extends UserCreateStepFragment {
    // What this step shows is in no file; it only passes the wizard on.

    @Override
    public final void onNext() {
        // A user that is not an administrator gets the app-privilege step before the summary (the summary's back goes there).
        this.goToNextPage(this.getUserData() != null && !this.getUserData().isAdministrator() ? new UserPageFragment() : new UserDetailFragment());
    }

    @Override
    public final void onBack() {
        this.goToPreviousPage(new AccessRightsFragment());
    }
}
