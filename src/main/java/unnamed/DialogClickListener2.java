/*
 * Dialog button listener that branches on the kind code given at construction and casts the stored
 * target to the type that code expects, so the pair must match or the cast throws
 * ClassCastException. Most branches either close a screen by finishing an activity, or show a
 * progress indicator labelled with a string resource and then start work on a view model. One
 * branch queues a network request through the login session's client, and another applies a wake
 * configuration for a stored login. The button index passed to onClick is never read.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.access.control.v1.privilege.UserPrivilegeEditActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditActivity;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateActivity;
import com.velveza.aimaster.adm.defender.adm500.trusted.TrustedListAddActivity;
import com.velveza.aimaster.adm.defender.adm500.trusted.TrustedListFragment;
import com.velveza.aimaster.adm.defender.adm500.trusted.viewmodel.TrustedListViewModel;
import com.velveza.aimaster.adm.services.webdav.WebDavActivity;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateMyArchiveConfirmFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateVolumeConfirmFragment;
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateMyArchiveViewModel;
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateViewModel;
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateVolumeBaseViewModel;
import com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import kotlinx.coroutines.Job;

public final class DialogClickListener2
  implements DialogInterface.OnClickListener
{
  /**
   * Selects the branch in onClick; codes 0 to 12 each have their own case and any other value
   * takes the default branch.
   */
  public final int kind;
  /**
   * Object the selected branch acts on: an activity, a fragment, a login entity or an ActivityRef,
   * depending on kind.
   */
  public final Object target;
  
  public DialogClickListener2(int kind, Object target)
  {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    int j = kind;
    Object source = target;
    switch (j)
    {
    // Any kind outside 0 to 12 lands here and treats the target as the v1 web server fragment,
    // showing loading before asking its view model to apply settings.
    default: 
    {
      com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment fragment = (com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment)source;
      String message = fragment.getString(2131887798);
      Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
      fragment.showLoading(message);
      fragment.getViewModel().applySettings();
      return;
    }
    // Same steps as the default branch for the v2 web server fragment, which shows progress
    // through showProgress instead of showLoading.
    case 12: 
    {
      WebServerFragment fragment = (WebServerFragment)source;
      String message = fragment.getString(2131887798);
      Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
      fragment.showProgress(message);
      fragment.getViewModel().applySettings();
      return;
    }
    case 11: 
    {
      Activity activity = (WebDavActivity)source;
      j = WebDavActivity.DEFAULT_INDEX;
      activity.finish();
      return;
    }
    case 10: 
    {
      Activity activity = (UserPrivilegeEditActivity)source;
      j = UserPrivilegeEditActivity.DEFAULT_FLAG;
      activity.finish();
      return;
    }
    case 9: 
    {
      Activity activity = (UserEditActivity)source;
      j = UserEditActivity.DEFAULT_FLAGS;
      activity.finish();
      return;
    }
    // Finishes any FragmentActivity target, with no type-specific checks.
    case 8: 
      ((FragmentActivity)source).finish();
      return;
    // getClass() on the reference throws NullPointerException if it is null, before the dialog is
    // touched; then the dialog is dismissed, the shared CameraZoomHolder source is cleared and the
    // held v1 create-user activity is finished.
    case 7: 
    {
      ActivityRef activityRef = (ActivityRef)source;
      activityRef.getClass();
      dialog.dismiss();
      CameraZoomHolder.getInstance().source = null;
      ((com.velveza.aimaster.adm.access.control.v1.user.UserCreateActivity)activityRef.activity).finish();
      return;
    }
    case 6: 
    {
      Activity activity = (UserCreateActivity)source;
      j = UserCreateActivity.DEFAULT_FLAG;
      activity.finish();
      return;
    }
    // Marks the app list as loading, then sends the "update-all" action with the current session
    // id; the NotificationParams built with code 13 and the fragment is passed as both callbacks
    // of the DispatchingOperator that handles the asynchronous reply.
    case 5: 
    {
      BaseAppListFragment fragment = (AppListFragment)source;
      fragment.setLoading(true);
      MultiCallback3 callbacks = MultiCallback3.getInstance();
      NotificationParams params = new NotificationParams(13, fragment);
      callbacks.getClass();
      ApiClient client = LoginSession.reviveHelper;
      // The AppApi service is created from the login session's shared client, and prepare() runs
      // on that client before the request is built.
      AppApi api = (AppApi)ViewInflater.createService(client, AppApi.class, null);
      client.prepare();
      api.send("update-all", LoginSession.getSid()).enqueue(new DispatchingOperator(params, params, 1));
      return;
    }
    // Shows progress first, then asks the trusted list view model to clear every entry.
    case 4: 
    {
      TrustedListFragment fragment = (TrustedListFragment)source;
      String message = fragment.getString(2131887798);
      Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
      fragment.showProgress(message);
      ((TrustedListViewModel)fragment.viewModel.getValue()).clearAll();
      return;
    }
    case 3: 
    {
      Activity activity = (TrustedListAddActivity)source;
      j = TrustedListAddActivity.DEFAULT_TYPE;
      activity.finish();
      return;
    }
    // Stores the progress helper on the fragment, stops any polling still running on the create
    // view model (null means none), then starts volume creation.
    case 2: 
    {
      StorageManagerCreateVolumeConfirmFragment localStorageManagerCreateVolumeConfirmFragment = (StorageManagerCreateVolumeConfirmFragment)source;
      localStorageManagerCreateVolumeConfirmFragment.helper = DialogBuilder.showProgressInContent(localStorageManagerCreateVolumeConfirmFragment.requireActivity(), localStorageManagerCreateVolumeConfirmFragment.getString(2131887798));
      Job pollingJob = localStorageManagerCreateVolumeConfirmFragment.getCreateViewModel().pollingJob;
      if (pollingJob != null)
      {
        pollingJob.cancel(null);
      }
      CreateVolumeBaseViewModel volumeViewModel = localStorageManagerCreateVolumeConfirmFragment.volumeViewModel;
      // The volume view model is a property that must be set before this click; if it is not, this
      // throws after progress is already shown and polling cancelled.
      if (volumeViewModel == null)
      {
        Intrinsics.throwUninitializedPropertyAccessException("mVolumeViewModel");
        throw null;
      }
      volumeViewModel.createVolume();
      return;
    }
    // Applies the wake configuration for the chosen login entry, then dismisses the dialog
    // explicitly.
    case 0: 
      MultiRoleHandler.getInstance().applyWakeConfig((NasLoginInfoEntity)source);
      dialog.dismiss();
      return;
    // Same order as case 2 for the archive flow: keep the progress view, cancel any polling job,
    // then create the archive through its lazily obtained view model.
    case 1: 
    {
      StorageManagerCreateMyArchiveConfirmFragment fragment = (StorageManagerCreateMyArchiveConfirmFragment)source;
      fragment.progressView = DialogBuilder.showProgressInContent(fragment.requireActivity(), fragment.getString(2131887798));
      Job pollingJob = ((CreateViewModel)fragment.createViewModel.getValue()).pollingJob;
      if (pollingJob != null)
      {
        pollingJob.cancel(null);
      }
      ((CreateMyArchiveViewModel)fragment.archiveViewModel.getValue()).createMyArchive();
      return;
    }
    }
  }
}
