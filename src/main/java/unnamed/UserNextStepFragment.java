package unnamed;

/**
 * Step of the v1 create-user wizard between the share-folder access rights and the summary (written from its caller, AccessRightsFragment's next).
 */
public class UserNextStepFragment extends BaseFragment3 {
    // What this step shows is in no file; it only passes the wizard on.

    @Override
    public final void onNext() {
        this.goToNextPage(new UserDetailFragment());
    }

    @Override
    public final void onBack() {
        this.goToPreviousPage(new AccessRightsFragment());
    }
}
