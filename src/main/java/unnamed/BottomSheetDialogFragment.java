/*
 * Builds the bottom sheet dialog for this fragment and offers a way to dismiss it. onCreateDialog
 * picks a theme, makes the dialog cancelable by back and by outside touch, and attaches the sheet
 * callback. It then sets the behavior mode and reads the edge-to-edge flag from the dialog's own
 * theme.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;

public class BottomSheetDialogFragment extends AppDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();
        int themeId = this.theme;
        // A theme of 0 means none was set, so the attribute is looked up in the context theme,
        // falling back to the fixed light style when it doesn't resolve.
        if(themeId == 0) {
            TypedValue value = new TypedValue();

            boolean resolved;
            resolved = context.getTheme().resolveAttribute(MaterialAttr.bottomSheetDialogTheme, value, true);
            if(!(resolved)) {
                themeId = MaterialStyle.Theme_Design_Light_BottomSheetDialog;
            } else {
                themeId = value.resourceId;
            }
        }

        BottomSheetDialog dialog = new BottomSheetDialog(context, themeId);
        dialog.cancelable = true;
        dialog.canceledOnTouchOutside = true;
        Callback callback = new Callback(0, dialog);
        dialog.bottomSheetCallback = callback;
        BottomSheetBehavior behavior = dialog.getBehavior();
        behavior.setMode(1);
        TypedArray array = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{MaterialAttr.enableEdgeToEdge});
        dialog.edgeToEdgeEnabled = array.getBoolean(0, false);
        // The styled attributes are recycled once the single boolean has been read.
        array.recycle();
        return dialog;
    }

    public final void applyBottomSheetState() {
        Dialog currentDialog = this.dialog;
        if(currentDialog instanceof BottomSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog)currentDialog;
            // Creates the behavior first when the dialog hasn't built one yet; the dismissal below
            // runs whatever the dialog type.
            if(sheetDialog.behavior == null) {
                sheetDialog.ensureBehavior();
            }

            boolean hideable = sheetDialog.behavior.hideable;
        }

        this.dismissInternal(true, false);
    }
}
