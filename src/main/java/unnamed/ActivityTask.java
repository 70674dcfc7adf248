/*
 * Supplies one of two actions on an AppCentralActivity, chosen by type when get() runs; both
 * return Unit.
 */
package unnamed;

import com.velveza.aimaster.adm.appcentral.AppCentralActivity;

public final class ActivityTask implements Supplier {


  public final int type;
  public final AppCentralActivity activity;




  public ActivityTask(AppCentralActivity appCentralActivity, int i) {
    this.type = i;
    this.activity = appCentralActivity;
  }




  @Override
  public final Object get() {
    int i = type;
    Unit unit = Unit.INSTANCE;
    AppCentralActivity appCentralActivity = activity;
    // Type 0 closes the activity; every other type shows the default progress indicator before
    // asking the view model to refresh.
    switch (i) {
      case 0:
        int i2 = AppCentralActivity.DEFAULT_TAB_POSITION;
        appCentralActivity.finish();
        return unit;
      default:
        int i3 = AppCentralActivity.DEFAULT_TAB_POSITION;
        appCentralActivity.showDefaultProgress();
        appCentralActivity.getViewModel().refresh();
        return unit;
    }
  }

}
