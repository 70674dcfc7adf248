/*
 * Keeps a paged list of apps fetched from the server and publishes snapshots of it through the
 * syncer. loadPage requests a page; onPageLoaded appends the parsed items and calls
 * scheduleRefresh, which runs loadChanges one second later. onChangesLoaded patches the listed
 * apps and schedules again, so polling repeats until onCleared sets cleared. Apps that drop out of
 * a changes answer go through checkStatus to onStatusLoaded and updateApp, or trigger a full
 * reload through refresh when the server returns no item. The syncer is never assigned here and
 * must be set before loading, because loadPage, setAppStatus and both callbacks update it.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.ResponseBody;
import org.json.JSONArray;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAppListViewModel extends AppViewModel {
   /**
    * Holds the server's "total" from the last page answer; resetList sets it back to 0.
    */
   public int pageOffset = 0;
   /**
    * Sum of the counts requested so far. loadPage only sends a request when the offset is at least
    * this value. Example: after loadPage(0, 50) it is 50, so a second loadPage(0, 50) is skipped,
    * while loadPage(50, 50) goes through and raises it to 100.
    */
   public int loadedCount = 0;
   /**
    * packageFilter, sortOrder and keyword are passed unchanged as query values to listApps;
    * sortOrder -1 is what is sent until a caller changes it.
    */
   public String packageFilter = null;
   public int sortOrder = -1;
   public String keyword = null;
   /** The category a list is narrowed to (a category's app list), or null for all. */
   public String category = null;
   /**
    * Receives every loading and success result; it has to be assigned by a subclass or caller
    * before any page is loaded.
    */
   public AnyThreadLiveData syncer;
   /**
    * Both callbacks wrap a new ArrayList copy, so observers get a snapshot instead of the live
    * synchronized list that later pages keep changing.
    */
   public final Consumer<List> refreshCallback = list -> this.syncer.update(ResultFactory.success(new ArrayList(list)));
   public final Consumer<List> loadCallback = list -> this.syncer.update(ResultFactory.success(new ArrayList<>(list)));
   /**
    * Each call on this list is synchronized; contains and indexOf find apps by AppData equality,
    * so a clone can stand in for a listed app.
    */
   public final List apps = Collections.synchronizedList(new ArrayList());
   /**
    * The apps reported in the last changes answer; replaceSelectedApps compares against it to find
    * apps that dropped out.
    */
   public final ArrayList selectedApps = new ArrayList();
   /**
    * The last list request, so resetList can cancel it before the list is rebuilt.
    */
   public retrofit2.Call<ResponseBody> pendingCall;
   public Handler handler;
   /**
    * Created once and reused, so removeCallbacks can find the pending run and replace it.
    */
   public Runnable refreshTask;
   /**
    * Set by onCleared; once true, scheduleRefresh posts nothing, which ends the polling loop.
    */
   private boolean cleared;

   public BaseAppListViewModel(Application application) {
      super(application);
   }

   // Apps that leave the selection get one last status check.
   public static void replaceSelectedApps(BaseAppListViewModel viewModel, ArrayList list) {
      ArrayList selected = viewModel.selectedApps;
      // After removing the new list, only apps no longer reported remain, and each one still
      // listed gets checkStatus. Example: selection {A, B} and new list {B, C} check A, and the
      // selection becomes {B, C}.
      selected.removeAll(list);
      if (!selected.isEmpty()) {
         int size = selected.size();
         int index = 0;
         while (index < size) {
            Object item = selected.get(index);
            index++;
            AppData app = (AppData)item;
            if (app == null || !viewModel.apps.contains(app)) {
               continue;
            }
            viewModel.checkStatus(app);
         }
      }
      selected.clear();
      selected.addAll(list);
   }

   /**
    * Missing keys fall back to the opt defaults: 0, false or an empty string.
    */
   public static AppData parseApp(BaseAppListViewModel viewModel, JSONObject json) {
      int id = json.optInt("id");
      String packageName = json.optString("package");
      String name = json.optString("name");
      String version = json.optString("version");
      String icon = json.optString("icon");
      String maintainer = json.optString("maintainer");
      boolean enabled = json.optBoolean("enabled");
      boolean locked = json.optBoolean("lock_enable");
      int status = json.optInt("status");
      int progress = json.optInt("progress");
      String preserveSetting = json.optString("preserve-setting");
      boolean showIcon = json.optBoolean("show-icon");
      boolean beta = json.optBoolean("beta");
      String category = json.optString("category");
      String changes = json.optString("changes");
      String revision = json.optString("revision");
      String revisionDescription;
      // The revision holds a JSON object wrapped in square brackets.
      if (revision.startsWith("[") && revision.endsWith("]")) {
         // Example: the revision text [{"descript":"x"}] yields "x"; text that does not parse as
         // an object gives null.
         String inner = revision.substring(1, revision.length() - 1).trim();
         try {
            revisionDescription = new JSONObject(inner).optString("descript");
         } catch (JSONException e) {
            revisionDescription = null;
         }
      } else {
         revisionDescription = null;
      }
      AppData app = new AppData();
      app.setId(id);
      app.setPackageName(packageName);
      app.setName(name);
      app.setVersion(version);
      app.setRevisionDescription(revisionDescription);
      app.setIcon(icon);
      app.setMaintainer(maintainer);
      app.setEnabled(enabled);
      app.setLocked(locked);
      app.setStatus(status);
      app.setProgress(progress);
      app.setPreserveSetting(preserveSetting);
      app.setShowIcon(showIcon);
      app.setBeta(beta);
      app.setCategory(category);
      app.setChanges(changes);
      return app;
   }

   /**
    * Does nothing when the action name is empty. The current apps are posted as loading before the
    * request is sent.
    */
   public final void loadPage(int offset, int count) {
      String action = this.getActionName();
      if (!action.isEmpty() && offset >= this.loadedCount) {
         // The count is added before the answer arrives, so a repeated call for the same offset
         // while a request is in flight is ignored.
         this.loadedCount += count;
         this.syncer.update(ResultFactory.loading(this.apps));
         String baseUrl = LoginSession.getIpUrl2();
         AppCentralApi api = ServiceFactory.createServiceWithClient(baseUrl, AppCentralApi.class, null);
         retrofit2.Call<ResponseBody> call = api.listApps(action, LoginSession.getSid(), this.packageFilter, this.sortOrder, this.category, this.keyword, offset, count, "1");
         this.pendingCall = call;
         call.enqueue(new WeightedCallback(this, this.loadCallback, count));
      }

   }

   /**
    * Works as a debounce: any pending loadChanges is removed before a new one is posted, so at
    * most one run waits, one second ahead.
    */
   public final void scheduleRefresh() {
      if (this.cleared) {
         return;
      }
      if (this.handler == null) {
         // The handler is created lazily on the main looper, so loadChanges always runs on the
         // main thread.
         Looper looper = Looper.getMainLooper();
         if (looper == null) {
            // Without the main Looper the handler cannot be created, so nothing is scheduled.
            return;
         }

         this.handler = new Handler(looper);
      }

      if (this.refreshTask == null) {
         this.refreshTask = this::loadChanges;
      }

      Handler currentHandler = this.handler;
      if (currentHandler != null) {
         Runnable task = this.refreshTask;
         if (task != null) {
            currentHandler.removeCallbacks(task);
         }
      }

      this.handler.postDelayed(this.refreshTask, 1000L);
   }

   /**
    * Only apps still in the list are checked; the reply goes to onStatusLoaded together with this
    * app.
    */
   public final void checkStatus(AppData app) {
      if (app != null) {
         if (this.apps.contains(app)) {
            String baseUrl = LoginSession.getIpUrl2();
            AppCentralApi api = ServiceFactory.createServiceWithClient(baseUrl, AppCentralApi.class, null);
            api.checkStatus("check-status", LoginSession.getSid(), app.getPackageName()).enqueue(new AppCentralCallback(this.syncer, json -> onStatusLoaded(app, json)));
         }
      }
   }

   @Override
   protected void onCleared() {
      // cleared is set first, so a changes answer that arrives later cannot schedule another run.
      this.cleared = true;
      if (this.handler != null && this.refreshTask != null) {
         this.handler.removeCallbacks(this.refreshTask);
      }
      super.onCleared();
   }

   public abstract String getActionName();

   /**
    * Reloads as many apps as are shown now, or 50 when the list is empty. Example: with 120 apps
    * it sends one request for 120 items from offset 0.
    */
   public void refresh() {
      int size = this.apps.size();
      Integer count = size;
      if (size == 0) {
         count = 50;
      }

      // resetList must run first: it sets loadedCount to 0, which lets loadPage accept offset 0.
      this.resetList();
      this.loadPage(0, count);
   }

   public final void resetList() {
      retrofit2.Call<ResponseBody> call = this.pendingCall;
      // Only a request that has already been executed is cancelled.
      if (call != null && call.isExecuted()) {
         call.cancel();
      }

      this.pageOffset = 0;
      this.loadedCount = 0;
      this.apps.clear();
      this.selectedApps.clear();
   }

   /**
    * Replaces the entry with a modified clone instead of changing it, so snapshots already handed
    * out keep the old status; the live list itself is posted.
    */
   public final void setAppStatus(AppData app, int status) {
      List list = this.apps;
      int index = list.indexOf(app);
      if (index >= 0 && index < list.size()) {
         AppData current = (AppData)list.get(index);
         if (current != null && this.syncer != null) {
            AppData copy = current.clone();
            copy.setStatus(status);
            list.set(index, copy);
            this.syncer.update(ResultFactory.success(list));
         }
      }

   }

   /**
    * Changes the given object in place, then stores it in the slot of the equal listed app.
    * Callers such as onStatusLoaded pass a clone, so the old entry object stays unchanged.
    */
   public void updateApp(AppData app, String message, int status, int progress, boolean enabled, boolean locked) {
      if (app != null) {
         app.setStatus(status);
         app.setProgress(progress);
         app.setEnabled(enabled);
         app.setLocked(locked);
         List list = this.apps;
         int index = list.indexOf(app);
         if (index >= 0 && index < list.size()) {
            list.set(index, app);
            this.refreshCallback.accept(list);
         }
      }

   }

   /**
    * Asks for the apps changed since login; the answer updates the listed ones (what the
    * refresh task ran).
    */
   public final void loadChanges() {
      String baseUrl = LoginSession.getIpUrl2();
      AppCentralApi api = ServiceFactory.createServiceWithClient(baseUrl, AppCentralApi.class, null);
      api.listSessionCall("list-session", LoginSession.getSid()).enqueue(new AppCentralCallback(null, this::onChangesLoaded));
   }

   /**
    * One page of the list: "total" is kept in pageOffset and the page's items are appended to
    * apps; loadCallback gets the list even when no items arrived. Then a refresh is scheduled.
    */
   public final void onPageLoaded(JSONObject response) {
      this.scheduleRefresh();
      List list = this.apps;
      this.pageOffset = response.optInt("total");
      JSONArray items = response.optJSONArray("items");
      if (items != null) {
         for (int i = 0; i < items.length(); i++) {
            // Array entries that are not JSON objects are skipped.
            JSONObject entry = items.optJSONObject(i);
            if (entry != null) {
               list.add(parseApp(this, entry));
            }
         }
      }
      this.loadCallback.accept(list);
   }

   /**
    * The changed apps: a listed app gets a clone with the new icon, status, progress and enabled
    * state (apps not listed are not added); the changed apps become the selection, and
    * refreshCallback fires when a listed app matched. Then the next refresh is scheduled.
    */
   public final void onChangesLoaded(JSONObject response) {
      List list = this.apps;
      JSONArray items = response.optJSONArray("items");
      ArrayList parsed = new ArrayList();
      boolean changed = false;
      for (int i = 0; items != null && i < items.length(); i++) {
         JSONObject entry = items.optJSONObject(i);
         if (entry == null) continue;
         AppData app = parseApp(this, entry);
         parsed.add(app);
         int index = list.indexOf(app);
         if (index >= 0) {
            // A clone is changed so that snapshots already handed out are not altered. Apps that
            // are not listed are only recorded in parsed.
            AppData updated = ((AppData) list.get(index)).clone();
            updated.setIcon(app.getIcon());
            updated.setStatus(app.getStatus());
            updated.setProgress(app.getProgress());
            updated.setEnabled(app.isEnabled());
            list.set(index, updated);
            changed = true;
         }
      }
      // Runs even when parsed is empty, in which case every previously selected app is checked.
      replaceSelectedApps(this, parsed);
      if (changed) {
         this.refreshCallback.accept(list);
      }
      this.scheduleRefresh();
   }

   /**
    * The status of one app: with no item the list is reloaded; else the listed app's clone is
    * updated with the item's icon, status, progress, enabled and lock state.
    */
   public final void onStatusLoaded(AppData targetApp, JSONObject response) {
      JSONArray items = response.optJSONArray("items");
      // An empty answer means the status of this app could not be read, so the whole list is
      // reloaded.
      if (items == null || items.length() == 0) {
         this.refresh();
         return;
      }
      JSONObject detail = items.optJSONObject(0);
      int index = this.apps.indexOf(targetApp);
      // Nothing happens if the app left the list before the answer arrived.
      if (detail != null && index >= 0 && index < this.apps.size()) {
         AppData app = (AppData) this.apps.get(index);
         if (app != null) {
            AppData copy = app.clone();
            copy.setIcon(detail.optString("icon"));
            this.updateApp(copy, detail.optString("icon"), detail.optInt("status"), detail.optInt("progress"), detail.optBoolean("enabled"), detail.optBoolean("lock_enable"));
         }
      }
   }
}
