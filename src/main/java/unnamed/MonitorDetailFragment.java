/*
 * Fragment that shows the NAS volumes as a pull-to-refresh list. Each refresh makes two calls to
 * the same volume endpoint in sequence: the Btrfs support query, then the volume list, which
 * receives the support flag. Both network callbacks turn their outcome into a ResultFactory and
 * post it to the main-thread handler. onVolumeResult then stops the spinner and either fills the
 * adapter or shows the error. The adapter and swipe layout are created in onCreateView, and every
 * later step depends on them, so refresh must not run before that.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.monitor.bean.VolumeData;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Volume tab of the monitor screen (tab 2; the result dispatcher calls it the volume list): asks the
 * NAS whether it supports Btrfs ("support"), then lists the volumes (volume.cgi act=list) and shows
 * one row per volume with its capacity, used and free space. A swipe or resume loads again; an
 * error shows the NAS error.
 */
public class MonitorDetailFragment extends BaseFragment {

    /** The storage manager's volume calls this tab makes (support query, then the list). */
    public interface VolumeService {
        /**
         * The act parameter selects the operation, and sid is the login session id sent as a query
         * parameter.
         */
        @GET("portal/apis/storageManager/volume.cgi")
        Call<ResponseBody> request(@Query("act") String act, @Query("sid") String sid);
    }

    /**
     * Set in onCreateView and used both as the view root and to stop the refreshing indicator in
     * onVolumeResult.
     */
    public PostponeSwipeRefreshLayout swipeRefresh;
    public VolumeRowAdapter adapter;
    /**
     * Bound to the main looper, so the network callbacks can hand results to UI code.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Context context = inflater.getContext();
        swipeRefresh = new PostponeSwipeRefreshLayout(context, null);
        swipeRefresh.setColorSchemeResources(R.color.colorRefreshFirst, R.color.colorRefreshSecond);
        // A swipe reruns the full two-call refresh.
        swipeRefresh.setOnRefreshListener(this::refresh);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VolumeRowAdapter();
        list.setAdapter(adapter);
        // The list fills the swipe layout, which serves as the fragment's whole view.
        swipeRefresh.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return swipeRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        swipeRefresh.postponeRefreshing();
        // Reloads every time the fragment resumes, not just on first creation.
        refresh();
    }

    /** The support query, then the volume list with its answer. */
    public final void refresh() {
        // A swipe or resume can arrive while the fragment is detached; it skips the requests
        // instead of posting results to a fragment without an activity.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // A new service is built on each refresh from the current login address, and the sid is
        // read once so both calls use the same session.
        VolumeService service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), VolumeService.class, null);
        String sid = LoginSession.getSid();
        service.request("btrfs-support", sid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject json = readJson(response);
                // An unreadable body or a missing field gives false. That is not an error, and the
                // list is still requested.
                boolean support = json != null && json.optBoolean("support");
                service.request("list", sid).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        JSONObject json = readJson(response);
                        // A non-2xx answer has no body, so readJson parses "{}". For example, HTTP
                        // 500 gives error 9000 with message "HTTP 500". A missing "success" field
                        // counts as success.
                        if (json == null || !response.isSuccessful() || !json.optBoolean("success", true)) {
                            post(ResultFactory.error(json != null ? json.optInt("error_code", 9000) : 9000,
                                    json != null ? json.optString("error_msg", "HTTP " + response.code()) : "HTTP " + response.code()));
                            return;
                        }
                        post(ResultFactory.success(parseVolumes(json, support)));
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure of the list call is reported with code 9000 and the
                        // exception message.
                        post(ResultFactory.error(9000, t.getMessage()));
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // If the support query itself fails, the list is never requested; only this error
                // is posted.
                post(ResultFactory.error(9000, t.getMessage()));
            }
        });
    }

    /**
     * Returns null when the body cannot be read or is not a JSON object. A missing body becomes an
     * empty object, not null.
     */
    static JSONObject readJson(Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            // string() consumes the body, so each response can be read only once.
            return new JSONObject(body != null ? body.string() : "{}");
        } catch (Exception e) {
            return null;
        }
    }

    final void post(ResultFactory result) {
        // Results go through the main looper, so onVolumeResult always runs on the main thread,
        // whichever thread delivered the callback.
        handler.post(() -> onVolumeResult(result));
    }

    /** One VolumeData per entry of "volumes": "Volume <vid> : <LEVEL>", sizes in bytes. */
    final ArrayList<VolumeData> parseVolumes(JSONObject json, boolean support) {
        ArrayList<VolumeData> volumes = new ArrayList<>();
        JSONArray array = json.optJSONArray("volumes");
        Context context = getContext();
        // A missing "volumes" array gives an empty list, and entries that are not objects are
        // skipped.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String id = item.optString("vid", "0");
            // For example, "raid5" is stored as "RAID5", and a missing level becomes "SINGLE".
            String level = item.optString("level", "Single").toUpperCase();
            double capacity = item.optDouble("capacity", 0);
            double used = item.optDouble("used", 0);
            VolumeData data = new VolumeData();
            data.setType("volume");
            data.setId(id);
            data.setLevel(level);
            // With vid "1" and level "RAID1", the name is the string resource followed by "1 :
            // RAID1". Without a context, it is just "1 : RAID1".
            data.setName((context != null ? context.getString(2131886303) : "") + id + " : " + level);
            data.setState(item.optString("state"));
            data.setFsType(item.optString("fstype"));
            data.setCapacity(capacity);
            data.setUsed(used);
            // Free space never goes below zero: capacity 100 with used 120 gives free 0.
            data.setFree(Math.max(0, capacity - used));
            data.setSupportBtrfs(support);
            volumes.add(data);
        }
        return volumes;
    }

    /** The result dispatcher's volume case: stop the spinner, show the volumes or the error. */
    public final void onVolumeResult(ResultFactory result) {
        // The result may arrive after the fragment has left its activity; in that case it is
        // dropped without touching the views.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // The spinner stops for both outcomes.
        swipeRefresh.setRefreshing(false);
        if (result.isSuccess()) {
            // A success with no data clears the list instead of keeping the old rows.
            adapter.volumes = result.data != null ? (ArrayList<VolumeData>) result.data : new ArrayList<>();
            adapter.notifyDataSetChanged();
        } else if (result.isError()) {
            // Errors go to the shared login-error display, with the NAS code and message when they
            // were parsed.
            LoginErrors.showLoginError(getActivity(), result.code, result.message);
        }
    }

    /** Rows of name and "capacity / used / free". */
    public static final class VolumeRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Replaced wholesale by onVolumeResult, which then redraws every row.
         */
        public ArrayList<VolumeData> volumes = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass holds the row
            // view.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The sizes are doubles cut to whole bytes before formatting, so fractions are
            // dropped.
            VolumeData data = volumes.get(position);
            Context context = holder.itemView.getContext();
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(data.getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(
                    context.getString(2131886301) + " : " + Formatter.formatShortFileSize(context, (long) data.getCapacity()) + "   "
                    + context.getString(2131886302) + " : " + Formatter.formatShortFileSize(context, (long) data.getUsed()) + "   "
                    + context.getString(2131886294) + " : " + Formatter.formatShortFileSize(context, (long) data.getFree()));
        }

        @Override
        public int getItemCount() {
            return volumes.size();
        }
    }
}
