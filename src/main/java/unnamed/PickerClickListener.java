/*
 * Handles clicks on the custom date and time screen, with the type fixed at construction deciding
 * the action. Types 0 to 5 forward the click to one of six spinners in the fragment's binding,
 * which opens that spinner's dropdown. Type 6 opens a date picker, and any other type opens a time
 * picker. Both dialogs are seeded from the view model's current date-time and report back to the
 * fragment through their listeners.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Spinner;

import com.velveza.aimaster.initial.fragment.InitialCustomDateTimeFragment;

public final class PickerClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick and stays fixed for the listener's lifetime, since the field is
     * final.
     */
    public final int type;
    public final InitialCustomDateTimeFragment fragment;

    public PickerClickListener(InitialCustomDateTimeFragment initialCustomDateTimeFragment, int i) {
        this.type = i;
        this.fragment = initialCustomDateTimeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RemoteBackupBinding remoteBackupBinding = this.fragment.binding;
                // The binding is read from the fragment on each click rather than kept here. A
                // click that arrives while it is null goes to the branch that ends in a thrown
                // exception.
                if (remoteBackupBinding != null) {
                    ((Spinner) remoteBackupBinding.r).performClick();
                    return;
                } else {
                    Intrinsics.l("mBinding");
                    throw null;
                }
            case 1:
                RemoteBackupBinding remoteBackupBinding2 = this.fragment.binding;
                if (remoteBackupBinding2 != null) {
                    ((Spinner) remoteBackupBinding2.l).performClick();
                    return;
                } else {
                    Intrinsics.l("mBinding");
                    throw null;
                }
            case 2:
                RemoteBackupBinding remoteBackupBinding3 = this.fragment.binding;
                if (remoteBackupBinding3 != null) {
                    ((Spinner) remoteBackupBinding3.s).performClick();
                    return;
                } else {
                    Intrinsics.l("mBinding");
                    throw null;
                }
            case 3:
                RemoteBackupBinding remoteBackupBinding4 = this.fragment.binding;
                if (remoteBackupBinding4 != null) {
                    ((Spinner) remoteBackupBinding4.o).performClick();
                    return;
                } else {
                    Intrinsics.l("mBinding");
                    throw null;
                }
            case 4:
                RemoteBackupBinding remoteBackupBinding5 = this.fragment.binding;
                if (remoteBackupBinding5 != null) {
                    ((Spinner) remoteBackupBinding5.j).performClick();
                    return;
                } else {
                    Intrinsics.l("mBinding");
                    throw null;
                }
            case 5:
                RemoteBackupBinding remoteBackupBinding6 = this.fragment.binding;
                if (remoteBackupBinding6 != null) {
                    ((Spinner) remoteBackupBinding6.g).performClick();
                    return;
                } else {
                    Intrinsics.l("mBinding");
                    throw null;
                }
            case 6:
                // The DatePickerListener is built with 1 and the fragment, so the chosen date is
                // delivered to the fragment. For example, a stored month of 12 opens the dialog on
                // month 11.
                InitialCustomDateTimeFragment initialCustomDateTimeFragment = this.fragment;
                // DatePickerDialog expects a zero-based month
                new DatePickerDialog(initialCustomDateTimeFragment.b0(), new DatePickerListener(1, initialCustomDateTimeFragment), initialCustomDateTimeFragment.getViewModel().getDateTime().getYear(), initialCustomDateTimeFragment.getViewModel().getDateTime().getMonth() - 1, initialCustomDateTimeFragment.getViewModel().getDateTime().getDay()).show();
                return;
            default:
                InitialCustomDateTimeFragment initialCustomDateTimeFragment2 = this.fragment;
                // The last argument is the 24-hour flag. It is true only when the view model's
                // time format equals 1, and any other value gives a 12-hour clock.
                new TimePickerDialog(initialCustomDateTimeFragment2.b0(), new TimeSetHandler(3, initialCustomDateTimeFragment2), initialCustomDateTimeFragment2.getViewModel().getDateTime().getHour(), initialCustomDateTimeFragment2.getViewModel().getDateTime().getMinute(), initialCustomDateTimeFragment2.getViewModel().getDateTime().getTimeFormat() == 1).show();
                return;
        }
    }
}
