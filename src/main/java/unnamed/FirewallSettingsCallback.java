/*
 * Handles three kinds of events for the location settings screen, with the type given at
 * construction choosing the branch. Type 0 handles a back press by reporting cancellation and
 * closing the screen. Type 1 handles the result of loading locations: on success it fills the
 * primary spinner with the locations and the secondary and tertiary spinners with the same
 * locations behind a leading "--" entry, and on failure it shows an error dialog. Any other type
 * closes the screen with a success result, or shows an error and stays open on failure. Every
 * branch reads the activity's binding, so the callback may run only after that binding is
 * assigned.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.velveza.aimaster.adm.defender.adm500.firewall.LocationSettingsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class FirewallSettingsCallback implements Callback {
    /**
     * Chooses the branch in apply3: 0 for the back callback, 1 for the location load result, and
     * any other value for a result that closes the screen on success.
     */
    public final int type;
    public final LocationSettingsActivity activity;

    public FirewallSettingsCallback(LocationSettingsActivity locationSettingsActivity, int i) {
        this.type = i;
        this.activity = locationSettingsActivity;
    }

    /**
     * Casts obj by type, so the caller must pass a BackCallback for type 0 and an ApiResult
     * otherwise; a mismatch raises ClassCastException. Every branch returns the Unit singleton.
     */
    @Override
    public final Object apply3(Object obj) {
        int i;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.type) {
            case 0:
                BackCallback backCallback = (BackCallback) obj;
                i = LocationSettingsActivity.screenIndex;
                NullChecks.checkParameter(backCallback, "$this$addCallback");
                // Result code 0 is Activity.RESULT_CANCELED, which tells the starting activity
                // that the screen was left without confirming.
                this.activity.setResult(0);
                this.activity.finish();
                return unit;
            case 1:
                ApiResult apiResult = (ApiResult) obj;
                i = LocationSettingsActivity.screenIndex;
                // The progress indicator is dismissed before either outcome is handled, so it
                // never stays over the filled form or the error dialog.
                this.activity.dismissProgress();
                if (apiResult instanceof DataResult) {
                    List list = this.activity.getViewModel().locations;
                    LocationSettingsActivity locationSettingsActivity = this.activity;
                    // Maps each location key to its display name in the same order, so a spinner
                    // position equals that key's index in list; the listener and the indexOf below
                    // rely on this.
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(LocationUtils.displayName(locationSettingsActivity, (String) it2.next()));
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter(locationSettingsActivity, 2131493267, arrayList);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    LocationSettingsBinding locationSettingsBinding = this.activity.binding;
                    // Each access re-reads binding and stops through throwUninitialized while it
                    // is still unassigned.
                    if (locationSettingsBinding == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((Spinner) ((ChartBinding) locationSettingsBinding.primaryRow).spinner).setAdapter(arrayAdapter);
                    LocationSettingsBinding locationSettingsBinding2 = this.activity.binding;
                    if (locationSettingsBinding2 == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((Spinner) ((ChartBinding) locationSettingsBinding2.primaryRow).spinner).setOnItemSelectedListener(new LocationSpinnerListener(this.activity, list));
                    // The first component of the selection pair is matched against raw location
                    // keys, not display names; with locations [a, b, c] and selection b, the
                    // spinner starts at index 1.
                    Pair selection = this.activity.getViewModel().getSelection();
                    CharSequence charSequence = (CharSequence) selection.c();
                    int indexOf;
                    // Falls back to the first entry when nothing valid is selected.
                    if (charSequence == null || charSequence.length() == 0 || (indexOf = list.indexOf(selection.c())) < 0) {
                        indexOf = 0;
                    }
                    LocationSettingsBinding locationSettingsBinding3 = this.activity.binding;
                    if (locationSettingsBinding3 == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((Spinner) ((ChartBinding) locationSettingsBinding3.primaryRow).spinner).setSelection(indexOf);
                    LocationSettingsActivity locationSettingsActivity2 = this.activity;
                    // Options are the locations with "--" inserted at position 0, so each index is
                    // one higher than in list; with [a, b] the entries are [--, a, b] and b sits
                    // at position 2.
                    ArrayList options = ListUtils.toMutableList(locationSettingsActivity2.getViewModel().locations);
                    options.add(0, "--");
                    LocationSettingsActivity locationSettingsActivity3 = this.activity;
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(options, 10));
                    Iterator it3 = options.iterator();
                    while (it3.hasNext()) {
                        arrayList2.add(LocationUtils.displayName(locationSettingsActivity3, (String) it3.next()));
                    }
                    ArrayAdapter arrayAdapter2 = new ArrayAdapter(locationSettingsActivity3, 2131493267, arrayList2);
                    arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    LocationSettingsBinding locationSettingsBinding4 = locationSettingsActivity2.binding;
                    if (locationSettingsBinding4 == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((Spinner) ((ChartBinding) locationSettingsBinding4.secondaryRow).spinner).setAdapter(arrayAdapter2);
                    LocationSettingsBinding locationSettingsBinding5 = locationSettingsActivity2.binding;
                    if (locationSettingsBinding5 == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((Spinner) ((ChartBinding) locationSettingsBinding5.secondaryRow).spinner).setOnItemSelectedListener(new OptionSpinnerListener(locationSettingsActivity2, options, 0));
                    LocationSettingsBinding locationSettingsBinding6 = locationSettingsActivity2.binding;
                    if (locationSettingsBinding6 == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((Spinner) ((ChartBinding) locationSettingsBinding6.secondaryRow).spinner).setSelection(0);
                    LocationSettingsActivity locationSettingsActivity4 = this.activity;
                    // Repeats the secondary row's setup for the tertiary row, passing 1 to its
                    // listener.
                    ArrayList options2 = ListUtils.toMutableList(locationSettingsActivity4.getViewModel().locations);
                    options2.add(0, "--");
                    LocationSettingsActivity locationSettingsActivity5 = this.activity;
                    ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(options2, 10));
                    Iterator it4 = options2.iterator();
                    while (it4.hasNext()) {
                        arrayList3.add(LocationUtils.displayName(locationSettingsActivity5, (String) it4.next()));
                    }
                    ArrayAdapter arrayAdapter3 = new ArrayAdapter(locationSettingsActivity5, 2131493267, arrayList3);
                    arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    LocationSettingsBinding locationSettingsBinding7 = locationSettingsActivity4.binding;
                    if (locationSettingsBinding7 == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((Spinner) ((ChartBinding) locationSettingsBinding7.tertiaryRow).spinner).setAdapter(arrayAdapter3);
                    LocationSettingsBinding locationSettingsBinding8 = locationSettingsActivity4.binding;
                    if (locationSettingsBinding8 == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((Spinner) ((ChartBinding) locationSettingsBinding8.tertiaryRow).spinner).setOnItemSelectedListener(new OptionSpinnerListener(locationSettingsActivity4, options2, 1));
                    LocationSettingsBinding locationSettingsBinding9 = locationSettingsActivity4.binding;
                    if (locationSettingsBinding9 == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((Spinner) ((ChartBinding) locationSettingsBinding9.tertiaryRow).spinner).setSelection(0);
                } else {
                    // ApiResult must be either DataResult or Failure; any other subtype throws
                    // NoWhenBranchMatchedException.
                    if (!(apiResult instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Shows the failure code and detail, handing the dialog a TaskDispatcher3
                    // bound to this activity as its action.
                    ErrorDialogs.INSTANCE.showRetryError(this.activity, ((Failure) apiResult).code, ((Failure) apiResult).detail, new TaskDispatcher3(7, this.activity));
                }
                return unit;
            default:
                ApiResult apiResult2 = (ApiResult) obj;
                i = LocationSettingsActivity.screenIndex;
                this.activity.dismissProgress();
                if (apiResult2 instanceof DataResult) {
                    // Result code -1 is Activity.RESULT_OK, so the caller learns of success before
                    // the screen closes.
                    this.activity.setResult(-1);
                    this.activity.finish();
                } else {
                    if (!(apiResult2 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorDialogs errorDialogs = ErrorDialogs.INSTANCE;
                    // Unlike the success path, a failure here only shows the error and leaves the
                    // screen open.
                    ErrorDialogs.showError(this.activity, ((Failure) apiResult2).code, ((Failure) apiResult2).detail);
                }
                return unit;
        }
    }
}
