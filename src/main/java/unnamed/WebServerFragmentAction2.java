/*
 * Function0 that runs one of three fragment actions chosen by actionId. Id 0 returns the
 * fragment's activity, id 1 reloads the server view model, and any other id finishes the activity
 * if there is one. Both of the latter return Unit.
 */
package unnamed;

import android.app.Activity;

import com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment;

public final class WebServerFragmentAction2 implements Function0 {
    public final int actionId;
    public final WebServerFragment fragment;

    public WebServerFragmentAction2(WebServerFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        WebServerFragment fragment = this.fragment;
        Object result;
        switch (actionId) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // unlike the null check in the default branch.
                result = fragment.requireActivity();
                break;
            case 1:
                fragment.getServerViewModel().reload();
                result = Unit.INSTANCE;
                break;
            default:
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }

                result = Unit.INSTANCE;
        }

        return result;
    }
}
