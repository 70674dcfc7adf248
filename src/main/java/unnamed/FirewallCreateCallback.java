/*
 * Handles the callbacks of a firewall profile creation screen, with the type field choosing which
 * event apply3 reacts to. Case 0 handles a back press, and every other case handles an ApiResult.
 * Each result case checks for DataResult or Failure, updates the activity through progress,
 * dialogs, row state or navigation, and returns Unit; any other ApiResult subtype throws
 * NoWhenBranchMatchedException. Some cases wrap the same activity in a new FirewallCreateAction
 * with code 0, 1 or 2 as a follow-up action. Several cases send the flow back through the view
 * model's loadProfiles.
 */
package unnamed;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfileCreateActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

public final class FirewallCreateCallback implements SingleArgFunction {


  /**
   * Selects the handler in apply3: 0 to 6 have their own cases and any other value uses the
   * default case; obj must be of the type that case casts to.
   */
  public final int type;
  public final FirewallProfileCreateActivity activity;

  public FirewallCreateCallback(FirewallProfileCreateActivity firewallProfileCreateActivity, int i) {
    this.type = i;
    this.activity = firewallProfileCreateActivity;
  }



  @Override
  public final Object apply3(Object obj) {
    int i;
    int currentType = type;
    FirewallProfileCreateActivity firewallProfileCreateActivity = activity;
    Unit unit = Unit.INSTANCE;

    switch (currentType) {
      // Back press: sets result 0, the cancelled code, and closes the activity.
      case 0:
        BackPressedCallback callback = (BackPressedCallback) obj;
        i = FirewallProfileCreateActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        firewallProfileCreateActivity.setResult(0);
        firewallProfileCreateActivity.finish();
        return unit;

      // Boolean result: true opens location settings; false shows a dialog whose action runs
      // FirewallCreateAction code 2; a Failure shows its code and message.
      case 1:
        ApiResult apiResult = (ApiResult) obj;
        i = FirewallProfileCreateActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        firewallProfileCreateActivity.dismissProgress();
        firewallProfileCreateActivity.dismissProgress();
        if (apiResult instanceof DataResult) {
          // Unboxing throws if the data is null, so success here must carry a Boolean.
          boolean booleanValue = (Boolean) ((DataResult) apiResult).data;
          i = FirewallProfileCreateActivity.DEFAULT_VALUE;
          if (booleanValue) {
            firewallProfileCreateActivity.openLocationSettings();

          } else {
            FirewallCreateAction retryAction = new FirewallCreateAction(firewallProfileCreateActivity, 2);
            String string = firewallProfileCreateActivity.getString(2131886769);
            String string2 = firewallProfileCreateActivity.getString(2131886738);
            String string3 = firewallProfileCreateActivity.getString(2131886658);
            String string4 = firewallProfileCreateActivity.getString(2131886666);
            // The dialog gets four string resources, a DialogClickHandler built with 12, and the
            // retry action wrapped in a CallbackAdapter built with 11.
            DialogUtils.showDialog(firewallProfileCreateActivity, string, true, string2, string3, string4, new DialogClickHandler(12), new CallbackAdapter(11, retryAction));
          }

        } else if (apiResult instanceof Failure) {
          ErrorDialogs errorDialogs = ErrorDialogs.INSTANCE;
          Failure failure = (Failure) apiResult;
          ErrorDialogs.showError(firewallProfileCreateActivity, failure.code, failure.message);
        } else {
          throw new NoWhenBranchMatchedException();
        }
        return unit;

      // Like case 1, except that a false result does nothing beyond dismissing progress.
      case 2:
        ApiResult apiResult2 = (ApiResult) obj;
        i = FirewallProfileCreateActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(apiResult2, "it");
        firewallProfileCreateActivity.dismissProgress();
        firewallProfileCreateActivity.dismissProgress();
        if (apiResult2 instanceof DataResult) {
          boolean booleanValue2 = (Boolean) ((DataResult) apiResult2).data;
          if (booleanValue2) {
            firewallProfileCreateActivity.openLocationSettings();
          }
        } else {
          if (apiResult2 instanceof Failure) {
            ErrorDialogs errorDialogs2 = ErrorDialogs.INSTANCE;
            Failure failure2 = (Failure) apiResult2;
            ErrorDialogs.showError(firewallProfileCreateActivity, failure2.code, failure2.message);
            return unit;
          }
          throw new NoWhenBranchMatchedException();
        }
        return unit;

      // Profile list reload: stops the refresh indicator, then on success sets both rows from the
      // loaded profiles, and on failure shows an error whose action is FirewallCreateAction code
      // 1.
      case 3:
        ApiResult apiResult3 = (ApiResult) obj;
        ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding = firewallProfileCreateActivity.binding;
        // binding must be set before this callback fires; if it is null the call throws for the
        // uninitialized mBinding property.
        if (activityAiMasterSettingsBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        ((PostponeSwipeRefreshLayout) activityAiMasterSettingsBinding.refreshLayout).setRefreshing(false);
        if (apiResult3 instanceof DataResult) {
          FirewallProfile firewallProfile = null;
          // First match by name wins: if the view model's profiles hold one named Lan Profile, the
          // first row becomes unclickable, otherwise clickable, and its label color follows the
          // same choice.
          Iterator iterator = firewallProfileCreateActivity.getViewModel().profiles.iterator();
          while (true) {
            if (!iterator.hasNext()) {
              break;
            }
            Object next = iterator.next();
            FirewallProfile firewallProfile2 = (FirewallProfile) next;
            Intrinsics.checkNotNullParameter(firewallProfile2, "profile");
            if (Intrinsics.areEqual(firewallProfile2.getName(), "Lan Profile")) {
              firewallProfile = firewallProfile2;
              break;
            }
          }
          if (firewallProfile != null) {
            ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding2 = firewallProfileCreateActivity.binding;
            if (activityAiMasterSettingsBinding2 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mBinding");
              throw null;
            }
            ((LinearLayout) activityAiMasterSettingsBinding2.firstRow).setClickable(false);
            ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding3 = firewallProfileCreateActivity.binding;
            if (activityAiMasterSettingsBinding3 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mBinding");
              throw null;
            }
            ((TextView) activityAiMasterSettingsBinding3.firstLabel).setTextColor(firewallProfileCreateActivity.getColor(2131099976));
          } else {
            ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding4 = firewallProfileCreateActivity.binding;
            if (activityAiMasterSettingsBinding4 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mBinding");
              throw null;
            }
            ((LinearLayout) activityAiMasterSettingsBinding4.firstRow).setClickable(true);
            ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding5 = firewallProfileCreateActivity.binding;
            if (activityAiMasterSettingsBinding5 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mBinding");
              throw null;
            }
            ((TextView) activityAiMasterSettingsBinding5.firstLabel).setTextColor(firewallProfileCreateActivity.getColor(2131099996));
          }
          FirewallProfile firewallProfile3 = null;
          // Same check for a profile named GeoIP Profile, driving the second row; for example, a
          // list holding only Lan Profile leaves the first row unclickable and the second
          // clickable.
          Iterator iterator2 = firewallProfileCreateActivity.getViewModel().profiles.iterator();
          while (true) {
            if (!iterator2.hasNext()) {
              break;
            }
            Object next2 = iterator2.next();
            FirewallProfile firewallProfile4 = (FirewallProfile) next2;
            Intrinsics.checkNotNullParameter(firewallProfile4, "profile");
            if (Intrinsics.areEqual(firewallProfile4.getName(), "GeoIP Profile")) {
              firewallProfile3 = firewallProfile4;
              break;
            }
          }
          if (firewallProfile3 != null) {
            ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding6 = firewallProfileCreateActivity.binding;
            if (activityAiMasterSettingsBinding6 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mBinding");
              throw null;
            }
            ((LinearLayout) activityAiMasterSettingsBinding6.secondRow).setClickable(false);
            ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding7 = firewallProfileCreateActivity.binding;
            if (activityAiMasterSettingsBinding7 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mBinding");
              throw null;
            }
            ((TextView) activityAiMasterSettingsBinding7.secondLabel).setTextColor(firewallProfileCreateActivity.getColor(2131099976));
            return unit;
          }
          ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding8 = firewallProfileCreateActivity.binding;
          if (activityAiMasterSettingsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          ((LinearLayout) activityAiMasterSettingsBinding8.secondRow).setClickable(true);
          ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding9 = firewallProfileCreateActivity.binding;
          if (activityAiMasterSettingsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
          }
          ((TextView) activityAiMasterSettingsBinding9.secondLabel).setTextColor(firewallProfileCreateActivity.getColor(2131099996));
          return unit;
        }
        if (!(apiResult3 instanceof Failure)) {
          throw new NoWhenBranchMatchedException();
        }
        ErrorDialogs errorDialogs3 = ErrorDialogs.INSTANCE;
        Failure failure3 = (Failure) apiResult3;
        errorDialogs3.showErrorWithAction(firewallProfileCreateActivity, failure3.code, failure3.message, new FirewallCreateAction(firewallProfileCreateActivity, 1));
        return unit;

      // Save result: on success sets result -1, the OK code, and finishes; on failure the screen
      // stays open and shows the error.
      case 4:
        ApiResult apiResult4 = (ApiResult) obj;
        i = FirewallProfileCreateActivity.DEFAULT_VALUE;
        firewallProfileCreateActivity.dismissProgress();
        if (apiResult4 instanceof DataResult) {
          firewallProfileCreateActivity.setResult(-1);
          firewallProfileCreateActivity.finish();
        }

        else if (apiResult4 instanceof Failure) {
          ErrorDialogs errorDialogs4 = ErrorDialogs.INSTANCE;
          Failure failure4 = (Failure) apiResult4;
          ErrorDialogs.showError(firewallProfileCreateActivity, failure4.code, failure4.message);

        } else {
          throw new NoWhenBranchMatchedException();
        }
        return unit;

      case 5:
        ApiResult apiResult5 = (ApiResult) obj;
        i = FirewallProfileCreateActivity.DEFAULT_VALUE;
        firewallProfileCreateActivity.dismissProgress();
        if (apiResult5 instanceof DataResult) {
          // The data is read as a Number and converted with intValue, so any numeric payload is
          // accepted as the id.
          int intValue = ((Number) ((DataResult) apiResult5).data).intValue();
          // Builds an AppData for the id, with package name geoip-db and a name from a string
          // resource, and stores it as the ValueHolder4 singleton's payload before
          // AppDetailActivity is launched.
          ValueHolder4 holder = ValueHolder4.getInstance();
          AppData appData = new AppData();
          appData.setId(intValue);
          appData.setPackageName("geoip-db");
          appData.setName(firewallProfileCreateActivity.getString(2131886738));
          holder.payload = appData;

          Intent intent = new Intent(firewallProfileCreateActivity, AppDetailActivity.class);
          intent.putExtra("TOOLBAR_NAVIGATION_ICON", "ICON_CANCEL");
          intent.putExtra("APP_TYPE", 0);
          // The screen opens only if resultLauncher is set; when it is null the payload stays
          // stored and nothing is launched.
          ActivityLauncher launcher = firewallProfileCreateActivity.resultLauncher;
          if (launcher != null) {
            launcher.launch(intent, null);
          }
        } else if (apiResult5 instanceof Failure) {
          AppErrorDialogs appErrorDialogs = AppErrorDialogs.INSTANCE;
          // Failures here pass only the code, with null and 12, to AppErrorDialogs, unlike the
          // code and message shown in the earlier cases.
          AppErrorDialogs.showError(firewallProfileCreateActivity, ((Failure) apiResult5).code, null, 12);

        } else {
          throw new NoWhenBranchMatchedException();
        }
        return unit;

      // Boolean check: true keeps progress visible and reloads profiles; false hides progress and
      // shows a guidance dialog whose action is FirewallCreateAction code 0.
      case 6:
        ApiResult apiResult6 = (ApiResult) obj;
        i = FirewallProfileCreateActivity.DEFAULT_VALUE;
        if (apiResult6 instanceof DataResult) {
          if (((Boolean) ((DataResult) apiResult6).data).booleanValue()) {
            firewallProfileCreateActivity.getViewModel().loadProfiles();
          } else {
            firewallProfileCreateActivity.dismissProgress();
            FirewallCreateAction guidanceAction = new FirewallCreateAction(firewallProfileCreateActivity, 0);
            SharedHelpers.showGuidanceDialog(firewallProfileCreateActivity, guidanceAction, 2);
          }
        } else if (apiResult6 instanceof Failure) {
          firewallProfileCreateActivity.dismissProgress();
          AppErrorDialogs appErrorDialogs2 = AppErrorDialogs.INSTANCE;
          AppErrorDialogs.showError(firewallProfileCreateActivity, ((Failure) apiResult6).code, null, 12);

        } else {
          throw new NoWhenBranchMatchedException();
        }
        return unit;

      // Any other type: success reloads profiles whatever its data and leaves progress shown;
      // failure hides progress and shows the error code.
      default:
        ApiResult apiResult7 = (ApiResult) obj;
        i = FirewallProfileCreateActivity.DEFAULT_VALUE;
        if (apiResult7 instanceof DataResult) {
          firewallProfileCreateActivity.getViewModel().loadProfiles();
        } else if (apiResult7 instanceof Failure) {
          firewallProfileCreateActivity.dismissProgress();
          AppErrorDialogs appErrorDialogs3 = AppErrorDialogs.INSTANCE;
          AppErrorDialogs.showError(firewallProfileCreateActivity, ((Failure) apiResult7).code, null, 12);

        } else {
          throw new NoWhenBranchMatchedException();
        }
        return unit;
    }
  }

}
