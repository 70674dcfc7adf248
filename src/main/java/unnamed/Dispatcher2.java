/*
 * Serves several unrelated roles in one class, chosen by kind and target. Each constructor fixes
 * kind and stores the object the role works on; methods cast target to the type their role
 * expects, so calling a method meant for another role ends in a ClassCastException. handleResult,
 * onError and toString switch on kind, while the other methods ignore it and rely on target alone.
 * The constructor for the curve role builds a FontTable that the motion methods forward to.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.privilege.UserPrivilegeEditActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Dispatcher2 implements EventListener, ResultCallback, Timestamped, Disposable, MenuItemClickListener, DisabledByDefault, Closeable2, Marker {
   public Object target;
   public final int kind;

   /**
    * Kind 23 with no target; onError falls into its default branch for this kind.
    */
   public Dispatcher2() {
      this.kind = 23;
   }

   public Dispatcher2(final int kind, final Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 21 (22 - 1); the request is what accept later writes into the parcel.
    */
   public Dispatcher2(final ModuleApiClient client, final ApiFeatureRequest request) {
      this.kind = 22 - 1;
      this.target = request;
   }

   public Dispatcher2(final TaskBridge target, final int value, final int extra) {
      this.kind = 22;
      this.target = target;
   }

   public Dispatcher2(final Context context) {
      this.kind = 13;
      final SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
      this.target = preferences;
      // The no-backup directory is excluded from backups, so the marker file is missing after a
      // restore even though the preferences came back.
      final File noBackupFilesDir = context.getNoBackupFilesDir();
      final File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
      // A missing marker file means the app data was restored from a backup.
      if (!file.exists()) {
         try {
            // Only the call that creates the marker clears the preferences; later constructions
            // find the file and keep them.
            if (file.createNewFile()) {
               boolean empty;
               synchronized (this) {
                  empty = preferences.getAll().isEmpty();
               }
               if (!empty) {
                  Log.i("FirebaseMessaging", "App restored, clearing state");
                  synchronized (this) {
                     // commit writes synchronously, so the state is cleared before the constructor
                     // returns.
                     preferences.edit().clear().commit();
                  }
               }
            }
         }
         catch (IOException e) {
            // A failure to create the marker is only logged at debug level (3), and the
            // preferences are kept.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
               Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
         }
      }
   }

   public Dispatcher2(final Field target) {
      this.kind = 9;
      this.target = target;
      // Made accessible here so that setField can write private fields later.
      target.setAccessible(true);
   }

   public Dispatcher2(final float dampingRatio, final float stiffness, final MotionVector threshold) {
      this.kind = 19;
      final int defaultId = CurveTable.DEFAULT_ID;
      CurveSource source;
      // With a threshold the curve comes from SyncCompletion; without one, a spring interpolator
      // with threshold 0.01 is wrapped in a DelegatingAdapter.
      if (threshold != null) {
         source = new SyncCompletion(dampingRatio, stiffness, threshold);
      }
      else {
         final DelegatingAdapter value = new DelegatingAdapter();
         source = value;
         value.spring = new SpringInterpolator(dampingRatio, stiffness, 0.01f);
      }
      this.target = new FontTable(source);
   }

   /**
    * Stores the page and adds the logs, then posts a copy so the LiveData value is not the live
    * item list; the loading flag is cleared only after the post.
    */
   public void appendItems(final int connectionPage, final ArrayList connectionLogs) {
      final ConnectionLogViewModel connectionLogViewModel = (ConnectionLogViewModel)this.target;
      connectionLogViewModel.connectionPage = connectionPage;
      connectionLogViewModel.connectionLogItems.addAll(connectionLogs);
      final ArrayList connectionLogItems = new ArrayList(connectionLogViewModel.connectionLogItems);
      connectionLogViewModel.connectionLogs.setValue(ResultFactory.success(connectionLogItems));
      connectionLogViewModel.connectionLoading = false;
   }

   @Override
   public boolean isLinear() {
      return false;
   }

   @Override
   public long estimateDuration(final MotionVector initialValue, final MotionVector targetValue, final MotionVector initialVelocity) {
      // The motion methods of the curve role (kind 19) all forward to the FontTable built in the
      // constructor.
      return ((FontTable)this.target).estimateDuration(initialValue, targetValue, initialVelocity);
   }

   @Override
   public void flush() {
      ((CallbackDispatcher2)this.target).flush();
   }

   @Override
   public boolean onMenuItemClick(final MenuItem item) {
      return ((MenuHostView)this.target).windowCallback.onMenuItemSelected(0, item);
   }

   @Override
   public void handleResult(final Object o) {
      switch (this.kind) {
         // The target is a ResultListener2 that holds the user, the next callback and the
         // registry. Users with custom privileges get their quota applied when the formatted quota
         // is not empty, otherwise their share access rights; other users send a same-privilege
         // request instead.
         default: {
            final ResultListener2 listener = (ResultListener2)this.target;
            final UserData user = (UserData)listener.first;
            final Dispatcher2 callback = (Dispatcher2)listener.second;
            final ServiceRegistry registry = (ServiceRegistry)listener.third;
            if (user.isCustomDefine()) {
               final String quota = PrivilegeFormatter.formatQuota(user.getQuotaSettingList());
               if (!quota.isEmpty()) {
                  ServiceRegistry.applyQuota(registry, user, quota, callback);
               }
               else {
                  ServiceRegistry.applyAccessRights(registry, user, PrivilegeFormatter.formatAccessRights(user.getShareFolderAccessRightList(), false), callback);
               }
            }
            else {
               final String name = user.getName();
               final ServiceRegistry loginRegistry = LoginSession.registry;
               final UserApi api = (UserApi)ViewInflater.createService(loginRegistry, UserApi.class, null);
               // The registry is prepared before the request is enqueued.
               loginRegistry.prepare();
               api.samePrivilege("same_privilege", LoginSession.getSid(), name, "2").enqueue(new PrivilegeCallback(callback, callback, 0));
            }
            break;
         }
         case 17: {
            final UserPrivilegeEditActivity activity = (UserPrivilegeEditActivity)this.target;
            final int requestCode = UserPrivilegeEditActivity.requestCode;
            activity.dismissProgress();
            activity.finish();
            break;
         }
         case 16: {
            // Skipped once the fragment has no host activity; otherwise the dialog is closed, the
            // shared pending state is cleared and the host is finished.
            final UserDetailFragment fragment = (UserDetailFragment)this.target;
            if (fragment.getHostActivity() != null) {
               final Dialog dialog = fragment.loadingDialog;
               if (dialog != null && dialog.isShowing()) {
                  fragment.loadingDialog.dismiss();
               }
               SharedState.getInstance().pending = null;
               fragment.getHostActivity().finish();
            }
            break;
         }
         case 5: {
            // The result list is posted to the privilege view model state as a success.
            final ArrayList list = (ArrayList)o;
            ((AppPrivilegeViewModel)this.target).state.setValue(ResultFactory.success(list));
            break;
         }
      }
   }

   @Override
   public void accept(final Object o, final Object o2) {
      final com.google.android.gms.common.internal.a client = (ApiClient)o;
      final CompletionSource completionSource = (CompletionSource)o2;
      final ResultCallbackAdapter callback = new ResultCallbackAdapter(completionSource, 0);
      final BinderProxy service = (ApiService2)client.q();
      // Writes the callback binder first and then the request into the parcel, and sends it with
      // transaction code 1; completionSource is reached only through the adapter binder.
      final ApiFeatureRequest request = (ApiFeatureRequest)this.target;
      final Parcel parcel = service.obtainData();
      ParcelHelper.writeBinder(parcel, callback);
      ParcelHelper.writeParcelable(parcel, request);
      service.transact(parcel, 1);
   }

   @Override
   public void onError(final int n, final String s) {
      switch (this.kind) {
         case 18: {
            // Remaps a few server error codes to their context-specific variants.
            int n2 = n;
            // Example: 5015 becomes 50151, 5401 becomes 54018 and 5605 becomes 56052; any other
            // code passes through unchanged to the callback held as second.
            if (n == 5015) {
               n2 = 50151;
            }
            else {
               if (n == 5401) {
                  n2 = 54018;
               }
            }

            int n3;
            if ((n3 = n2) == 5605) {
               n3 = 56052;
            }
            ((Dispatcher2)((ResultListener2)this.target).second).onError(n3, s);
            break;
         }
         case 17: {
            // Kind 17 shows the error on the activity; kind 16 closes the dialog and shows an
            // error dialog only while the fragment has a host.
            final BaseActivity activity = (UserPrivilegeEditActivity)this.target;
            final int requestCode = UserPrivilegeEditActivity.requestCode;
            activity.showError(n, s);
            break;
         }
         case 16: {
            final UserDetailFragment fragment = (UserDetailFragment)this.target;
            if (fragment.getHostActivity() != null) {
               final Dialog dialog = fragment.loadingDialog;
               if (dialog != null && dialog.isShowing()) {
                  fragment.loadingDialog.dismiss();
               }
               ErrorDialogs.show(fragment.getHostActivity(), n, s);
            }
            break;
         }
         case 5: {
            ViewInflater.postError(n, s, ((AppPrivilegeViewModel)this.target).state);
            break;
         }
         case 0: {
            // The error is posted to the log LiveData, and the loading flag is cleared so another
            // page can be requested.
            final ConnectionLogViewModel connectionLogViewModel = (ConnectionLogViewModel)this.target;
            ViewInflater.postError(n, s, connectionLogViewModel.connectionLogs);
            connectionLogViewModel.connectionLoading = false;
            break;
         }
         default: {
            final PagingViewModel model = (PagingViewModel)this.target;
            // The counter is lowered before updateLoading, so the loading state accounts for this
            // finished request, and then the error is posted.
            --model.pendingRequests;
            model.updateLoading();
            ViewInflater.postError(n, s, model.state);
         }
      }
   }

   public void removeChildAt(final int n) {
      final RecyclerView recyclerView = (RecyclerView)this.target;
      final View child = recyclerView.getChildAt(n);
      if (child != null) {
         // The detach notice goes out and any animation is stopped before the view is removed.
         recyclerView.dispatchChildDetached(child);
         child.clearAnimation();
      }
      recyclerView.removeViewAt(n);
   }

   public void setField(final Serializable serializable, final Object o) {
      try {
         ((Field)this.target).set(serializable, o);
      }
      catch (IllegalAccessException cause) {
         // After setAccessible in the constructor this exception is not expected, so it becomes an
         // AssertionError.
         throw new AssertionError(cause);
      }
   }

   public void requestFocusView() {
      final View view = (View)this.target;
      if (view != null) {
         View focused;
         // A view in edit mode or a text editor takes focus itself; any other view uses whatever
         // view holds focus in its window, and the content root is the fallback.
         if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus();
         }
         else {
            view.requestFocus();
            focused = view;
         }
         if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
         }
         // The FocusRunnable is posted only while the chosen view's window has focus.
         if (focused != null && focused.hasWindowFocus()) {
            focused.post(new FocusRunnable(focused, 1));
         }
      }
   }

   public void hideKeyboard() {
      final View view = (View)this.target;
      if (view != null) {
         ((InputMethodManager)view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }

   @Override
   public long getTimestamp() {
      return ((TimestampHolder)this.target).timestamp;
   }

   public void notifyVisibility(final View view, final int n, final boolean b) {
      ((AutofillManager)this.target).notifyViewVisibilityChanged(view, n, b);
   }

   @Override
   public PendingTask toFlow(final Object o) {
      return TasksHolder.combine((List)o);
   }

   @Override
   public String toString() {
      switch (this.kind) {
         default: {
            return super.toString();
         }
         case 14: {
            // Kind 14 builds its text from "<", the target string and '>'.
            return ViewInflater.appendWithSuffix(new StringBuilder("<"), (String)this.target, '>');
         }
      }
   }

   @Override
   public MotionVector extrapolate(final long n, final MotionVector initialValue, final MotionVector targetValue, final MotionVector initialVelocity) {
      return ((FontTable)this.target).extrapolate(n, initialValue, targetValue, initialVelocity);
   }

   @Override
   public MotionVector computeCurve(final MotionVector initialValue, final MotionVector targetValue, final MotionVector initialVelocity) {
      return ((FontTable)this.target).computeCurve(initialValue, targetValue, initialVelocity);
   }

   @Override
   public MotionVector interpolate(final long n, final MotionVector initialValue, final MotionVector targetValue, final MotionVector initialVelocity) {
      return ((FontTable)this.target).interpolate(n, initialValue, targetValue, initialVelocity);
   }
}
