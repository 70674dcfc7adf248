/*
 * One dialog click listener that serves several screens. The kind field picks the case, and target
 * holds the object that case casts to. Kinds 0 and 3 and the default case dismiss the dialog and
 * turn the first ticked of three check boxes, tested in order, into 3, 2 or 1, or 0 when none is
 * ticked. They pass that number to the screen's p and then refresh it. Kinds 1 and 2 pass true to
 * i on a weakly held handler or on a fragment's view model, and kind 4 calls b on a Supplier.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aimaster.adm.access.control.v1.group.GroupEditAccessRightActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditAccessRightActivity;

import java.lang.ref.WeakReference;

public final class DialogClickListener5 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target must be the type that its kind's case casts to, or onClick throws
     * ClassCastException. For kind 1 that type is a WeakReference, which the other constructor
     * builds.
     */
    public DialogClickListener5(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public DialogClickListener5(DialogResultHandler dialogResultHandler) {
        this.kind = 1;
        // Held weakly so the handler can be collected while the dialog is still open; a click
        // after that does nothing.
        this.target = new WeakReference<>(dialogResultHandler);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                AccessRightDialog accessRightDialog = (AccessRightDialog) this.target;
                // The boxes are tested in order, so the first ticked one decides: with f1 and h1
                // both ticked, p receives 3.
                if (accessRightDialog.f1.isChecked()) {
                    accessRightDialog.X0.p(3);
                } else if (accessRightDialog.g1.isChecked()) {
                    accessRightDialog.X0.p(2);
                } else if (accessRightDialog.h1.isChecked()) {
                    accessRightDialog.X0.p(1);
                } else {
                    accessRightDialog.X0.p(0);
                }
                accessRightDialog.o0();
                return;
            case 1:
                WeakReference weakReference = (WeakReference) this.target;
                if (weakReference.get() != null) {
                    ((DialogResultHandler) weakReference.get()).i(true);
                    return;
                }
                return;
            case 2:
                ((FingerprintFragment) this.target).viewModel.i(true);
                return;
            case 3:
                dialogInterface.dismiss();
                GroupEditAccessRightActivity groupEditAccessRightActivity = (GroupEditAccessRightActivity) this.target;
                // Same ordering rule as kind 0: daCheckBox gives 3, rwCheckBox 2, roCheckBox 1,
                // and none ticked gives 0.
                if (groupEditAccessRightActivity.daCheckBox.isChecked()) {
                    groupEditAccessRightActivity.accessRightAdapter.p(3);
                } else if (groupEditAccessRightActivity.rwCheckBox.isChecked()) {
                    groupEditAccessRightActivity.accessRightAdapter.p(2);
                } else if (groupEditAccessRightActivity.roCheckBox.isChecked()) {
                    groupEditAccessRightActivity.accessRightAdapter.p(1);
                } else {
                    groupEditAccessRightActivity.accessRightAdapter.p(0);
                }
                groupEditAccessRightActivity.updateMenuIcon();
                return;
            case 4:
                ((Supplier) this.target).b();
                return;
            // Reached by kind 5 and by any other value not listed above.
            default:
                dialogInterface.dismiss();
                UserEditAccessRightActivity userEditAccessRightActivity = (UserEditAccessRightActivity) this.target;
                // denyAllCheckBox gives 3, readWriteCheckBox 2 and readOnlyCheckBox 1;
                // updateSaveMenuIcon runs after the new level is set.
                if (userEditAccessRightActivity.denyAllCheckBox.isChecked()) {
                    userEditAccessRightActivity.accessRightAdapter.p(3);
                } else if (userEditAccessRightActivity.readWriteCheckBox.isChecked()) {
                    userEditAccessRightActivity.accessRightAdapter.p(2);
                } else if (userEditAccessRightActivity.readOnlyCheckBox.isChecked()) {
                    userEditAccessRightActivity.accessRightAdapter.p(1);
                } else {
                    userEditAccessRightActivity.accessRightAdapter.p(0);
                }
                userEditAccessRightActivity.updateSaveMenuIcon();
                return;
        }
    }
}
