package unnamed;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.R;

import com.velveza.aimaster.adm.drasustor.DrVelvezaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for fragments that show a dialog.
 */
public abstract class DialogFragmentBase extends BaseFragment {
  /** Dialog last shown by this fragment, if any. */
  public AlertDialog dialog;

  /**
   * Empty hook that subclasses may override.
   */
  public void onDialogDismissed() {
  }

  /**
   * Shows a confirmation dialog.
   *
   * @param hu invoked from the dialog's action
   */
  public final void showConfirmDialog(Function0<Unit> hu) {
    // Without a host activity no dialog is shown.
    FragmentActivity activity = this.getHostActivity();
    if (activity != null) {
      String title = this.getString(2131886645);
      String text = this.getString(2131887805);
      android.content.DialogInterface.OnClickListener listener = (d, which) -> hu.invoke();
      DialogUtils.showConfirmDialogWithCancel(
          activity, title, text, activity.getString(R.string.ok), listener
      );
    }

  }

  /**
   * Shows a progress dialog unless one is already showing.
   *
   * @param message text to show; a default text is used when empty
   */
  public final void showMessageDialog(String message) {
    Dialog current = this.dialog;
    // A dialog that is still showing is left alone, so repeated calls do not stack dialogs.
    if (current == null || (!current.isShowing() ? null : current) == null) {
      FragmentActivity activity = this.getHostActivity();
      if (activity != null) {
        // An empty message falls back to the default text. The message must not be null, since its
        // length is read.
        String text = message.length() > 0 ? message : null;
        if (text == null) {
          text = this.getString(2131887801);
          Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        }
        message = text;
        this.dialog = DialogUtils.showProgressInContent(activity, message);
      }
    }

  }

  /**
   * Forwards a badge update to the host activity; ignored if the host is not a DrVelvezaActivity.
   */
  public final void forwardToDrActivity(int targetTab, int errorCount) {
    FragmentActivity host = this.getHostActivity();
    // The host is fetched and checked again before the cast, and nothing happens for other host
    // types.
    if (host instanceof DrVelvezaActivity) {
      FragmentActivity current = this.getHostActivity();
      DrVelvezaActivity drActivity;
      if (current instanceof DrVelvezaActivity) {
        drActivity = (DrVelvezaActivity) current;
      } else {
        drActivity = null;
      }

      if (drActivity != null) {
        drActivity.updateBadge(targetTab, errorCount);
      }
    }

  }

  /**
   * Dismisses the current dialog if it is showing.
   */
  public final Unit dismissDialog() {
    // Returns the unit value only when a showing dialog was dismissed, and null otherwise.
    AlertDialog current = this.dialog;
    if (current != null) {
      if (!current.isShowing()) {
        current = null;
      }
      if (current != null) {
        current.dismiss();
        return Unit.INSTANCE;
      }
    }
    return null;
  }
}
