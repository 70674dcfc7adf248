/*
 * A dialog button handler that picks a storage unit for one quota row: it dismisses the dialog,
 * reads the activity's three radio options, and sets the row's unit to TB, GB or MB.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aimaster.adm.access.control.v1.user.UserEditQuotaActivity;

public final class QuotaUnitClickListener implements DialogInterface.OnClickListener {
    public final UserEditQuotaActivity activity;
    public final int quotaIndex;

    public QuotaUnitClickListener(UserEditQuotaActivity activity, int quotaIndex) {
        this.activity = activity;
        this.quotaIndex = quotaIndex;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // getClass only dereferences activity here, so a null activity throws before the dialog is
        // dismissed.
        activity.getClass();
        dialogInterface.dismiss();
        // Options are checked in order one, two, three, and the first checked one wins; if none is
        // checked, setUnit is not called and the row keeps its unit.
        boolean checked = activity.optionRadioOne.isChecked();
        if (checked) {
            activity.quotaAdapter.setUnit(
                    quotaIndex,
                    "TB"
            );
            return;
        }

        if (activity.optionRadioTwo.isChecked()) {
            activity.quotaAdapter.setUnit(
                    quotaIndex,
                    "GB"
            );
            return;
        }

        if (activity.optionRadioThree.isChecked()) {
            activity.quotaAdapter.setUnit(
                    quotaIndex,
                    "MB"
            );
        }
    }
}
