/*
 * Observes ApiResult values for a VolumeFragment, with the mode set at construction choosing one
 * of five branches. Every branch first dismisses the fragment's progress dialog. A DataResult
 * triggers refreshData(false), except in mode 2, which shows the returned text in a message
 * dialog. A Failure goes to LoginErrors.showLoginError, except in mode 3 and in the default
 * branch, where code 5013 opens a confirmation dialog for the selected volume. Any other ApiResult
 * subtype throws NoWhenBranchMatchedException. Modes 0 and 1 behave identically.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.velveza.aimaster.adm.sotragemanager.data.VolumeData;
import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class VolumeResultHandler implements Observer<ApiResult> {

    /**
     * 0 to 3 select their own cases, and any other value takes the default branch.
     */
    public final int mode;
    public final VolumeFragment fragment;

    public VolumeResultHandler(VolumeFragment volumeFragment, int mode) {
        this.mode = mode;
        this.fragment = volumeFragment;
    }

    @Override
    public final void onChanged(ApiResult result) {
        switch (mode) {
            case 0:
                VolumeFragment volumeFragment = fragment;
                volumeFragment.dismissProgressDialog();
                // Only DataResult and Failure are handled; any other subtype reaches the throw
                // below.
                if (result instanceof DataResult) {
                    volumeFragment.refreshData(false);
                } else {
                    if (!(result instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure = (Failure) result;
                    LoginErrors.showLoginError(volumeFragment.getActivity(), failure.code, failure.message);
                }
                return;
            case 1:
                VolumeFragment volumeFragment2 = fragment;
                volumeFragment2.dismissProgressDialog();
                if (result instanceof DataResult) {
                    volumeFragment2.refreshData(false);
                } else {
                    if (!(result instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure2 = (Failure) result;
                    LoginErrors.showLoginError(volumeFragment2.getActivity(), failure2.code, failure2.message);
                }
                return;
            case 2:
                VolumeFragment volumeFragment3 = fragment;
                volumeFragment3.dismissProgressDialog();
                if (result instanceof DataResult) {
                    DataResult dataResult = (DataResult) result;
                    // The payload is cast to String, so a payload of another type throws
                    // ClassCastException here.
                    String data = (String) dataResult.data;
                    FragmentActivity activity = volumeFragment3.getActivity();
                    // The dialog is skipped when the fragment is detached or no volume is
                    // selected; the progress dialog has already been closed either way.
                    if (activity != null) {
                        VolumeData volume = volumeFragment3.getViewModel().getSelectedVolume();
                        if (volume != null) {
                            // trimIndent drops the blank first and last lines and the shared
                            // twelve-space indent, so a one-line data gives the formatted heading,
                            // an empty line and then data. If data holds further lines with less
                            // indent, the shared indent shrinks and the spaces stay.
                            String trimIndent = StringsKt.trimIndent("\n            "
                                    + volumeFragment3.getString(2131888251, volumeFragment3.getString(2131888275) + " " + volume.getId())
                                    + "\n            \n            " + data + "\n        ");
                            String string = volumeFragment3.getString(2131888277);
                            DialogUtils.showMessageDialog(activity, string, trimIndent, new NoOpListener(1));
                        }
                    }
                } else {
                    if (!(result instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure3 = (Failure) result;
                    LoginErrors.showLoginError(volumeFragment3.getActivity(), failure3.code, failure3.message);
                }
                return;
            case 3:
                VolumeFragment volumeFragment4 = fragment;
                volumeFragment4.dismissProgressDialog();
                if (result instanceof DataResult) {
                    volumeFragment4.refreshData(false);
                } else {
                    if (!(result instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure4 = (Failure) result;
                    int code = failure4.code;
                    // Code 5013 asks for confirmation, passing action 0 to VolumeActionListener
                    // along with the selected volume's id; nothing is shown if the activity or the
                    // selection is missing.
                    if (code == 5013) {
                        FragmentActivity activity2 = volumeFragment4.getActivity();
                        if (activity2 != null) {
                            VolumeData volume2 = volumeFragment4.getViewModel().getSelectedVolume();
                            if (volume2 != null) {
                                ConfirmDialogs.showConfirm(activity2, new VolumeActionListener(volumeFragment4, volume2.getId(), 0));
                            }
                        }
                    } else {
                        LoginErrors.showLoginError(volumeFragment4.getActivity(), code, failure4.message);
                    }
                }
                return;
            // Same as mode 3, except that the confirmation for code 5013 passes action 1 to
            // VolumeActionListener.
            default:
                VolumeFragment volumeFragment5 = fragment;
                volumeFragment5.dismissProgressDialog();
                if (result instanceof DataResult) {
                    volumeFragment5.refreshData(false);
                } else {
                    if (!(result instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure5 = (Failure) result;
                    int code2 = failure5.code;
                    if (code2 == 5013) {
                        FragmentActivity activity3 = volumeFragment5.getActivity();
                        if (activity3 != null) {
                            VolumeData volume3 = volumeFragment5.getViewModel().getSelectedVolume();
                            if (volume3 != null) {
                                ConfirmDialogs.showConfirm(activity3, new VolumeActionListener(volumeFragment5, volume3.getId(), 1));
                            }
                        }
                    } else {
                        LoginErrors.showLoginError(volumeFragment5.getActivity(), code2, failure5.message);
                    }
                }
                return;
        }
    }
}
