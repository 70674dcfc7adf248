/*
 * One click listener serves several controls of AppDetailActivity, and the action code given at
 * construction chooses what onClick does. Codes 2 and 3 work on the same two text sections,
 * nameText and categoryLabel, so that expanding one collapses the other. Any code without a case
 * shows an alert that names the held app.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.appcentral.AppInstallInformationActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;

public final class AppDetailClickListener implements View.OnClickListener {
	public final int action;
	public final AppDetailActivity activity;

	public AppDetailClickListener(AppDetailActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		AppDetailActivity activity = this.activity;
		switch(action) {
		case 0:
			activity.getOnBackPressedDispatcher().onBackPressed();
			return;
		// The confirmation dialog appears only when AppHandoff.payload is set. One dialog callback
		// only dismisses the dialog, and the other calls cancelInstall on the activity.
		case 1:
			if ((AppData) AppHandoff.payload != null) {
				String title = activity.getString(2131888807);
				String message = activity.getString(2131886501);
				String okLabel = activity.getString(2131886258);
				String cancelLabel = activity.getString(2131886267);
				DialogUtils.showDialog(activity, title, true, message, okLabel, cancelLabel,
						(dialog, which) -> dialog.dismiss(), (dialog, which) -> activity.cancelInstall());
			}

			return;
		// Toggles nameText between 10 lines and unlimited. A view at 10 lines is not above 10, so
		// it expands to Integer.MAX_VALUE, and the next click sees MAX_VALUE above 10 and
		// collapses it back to 10, restoring the translucent overlay and the first icon.
		case 2:
			if (activity.nameText.getMaxLines() > 10) {
				activity.nameText.setMaxLines(10);
				activity.detailButton.setText(2131886479);
				activity.headerOverlay.setTranslucent(true);
				DurationFormatter.setDrawable(activity.detailButton, 2131231032);
			} else {
				// The category section is collapsed before nameText expands, so at most one of the
				// two sections is expanded at a time.
				if (activity.categoryLabel.getMaxLines() > 10) {
					activity.categoryLabel.setMaxLines(10);
					activity.installInfoButton.setText(2131886479);
					activity.bottomOverlay.setTranslucent(true);
					DurationFormatter.setDrawable(activity.installInfoButton, 2131231032);
				}

				activity.nameText.setMaxLines(Integer.MAX_VALUE);
				activity.detailButton.setText(2131886476);
				activity.headerOverlay.setTranslucent(false);
				DurationFormatter.setDrawable(activity.detailButton, 2131231033);
			}

			// The scroll is posted to the scroll view's queue rather than run inside the click,
			// then brings the top of nameText into view.
			activity.scrollView.post(() -> activity.scrollView.smoothScrollTo(0, activity.nameText.getTop()));
			return;
		// Mirror of case 2 for categoryLabel: nameText is collapsed first if it was expanded, and
		// afterwards the view scrolls to the category label's top.
		case 3:
			if (activity.categoryLabel.getMaxLines() > 10) {
				activity.categoryLabel.setMaxLines(10);
				activity.installInfoButton.setText(2131886479);
				activity.bottomOverlay.setTranslucent(true);
				DurationFormatter.setDrawable(activity.installInfoButton, 2131231032);
			} else {
				if (activity.nameText.getMaxLines() > 10) {
					activity.nameText.setMaxLines(10);
					activity.detailButton.setText(2131886479);
					activity.headerOverlay.setTranslucent(true);
					DurationFormatter.setDrawable(activity.detailButton, 2131231032);
				}

				activity.categoryLabel.setMaxLines(Integer.MAX_VALUE);
				activity.installInfoButton.setText(2131886476);
				activity.bottomOverlay.setTranslucent(false);
				DurationFormatter.setDrawable(activity.installInfoButton, 2131231033);
			}

			activity.scrollView.post(() -> activity.scrollView.smoothScrollTo(0, activity.categoryLabel.getTop()));
			return;
		case 4:
			Intent intent = new Intent(activity, AppInstallInformationActivity.class);
			androidx.activity.result.ActivityResultLauncher<Intent> launcher = activity.resultLauncher;
			// Nothing is launched while resultLauncher is null.
			if (launcher != null) {
				launcher.launch(intent);
			}

			return;
		default:
			// The held app name fills the formatted message string, and false is passed unchanged
			// to showAlertDialog.
			String appName = AppDetailActivity.heldAppName();
			activity.showAlertDialog(activity.getString(2131886516, appName), false);
		}

	}
}
