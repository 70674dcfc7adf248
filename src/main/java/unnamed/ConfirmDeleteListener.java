/*
 * Dialog click handler that captures the owning fragment and the app when it is built. On click it
 * puts the fragment into loading state and passes the removal to AppActionService together with
 * the fragment's result callback for that app.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aimaster.adm.appcentral.bean.AppData;

/**
 * Confirm-button handler that removes one app, with or without its data according to deleteData,
 * through AppActionService.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final BaseAppListFragment owner;
    public final AppData appData;
    public final boolean deleteData;

    public ConfirmDeleteListener(BaseAppListFragment owner, AppData appData,
                                 boolean deleteData) {
        this.owner = owner;
        this.appData = appData;
        this.deleteData = deleteData;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseAppListFragment owner = this.owner;
        // Loading is switched on before remove is called, so it is already set when the callback
        // from actionResult is reached.
        owner.setLoading(true);
        AppActionService.remove(appData, deleteData,
                owner.actionResult(appData));
    }
}
