/*
 * Shows storage usage for each volume and each MyArchive in an expandable list, loaded in rounds
 * of chained asynchronous requests. goRefresh starts a round: it bumps mRequestGeneration, empties
 * mVolumeItemList, shows a progress dialog, then fires the volume-list and archive-list requests.
 * Each of those sends one detail request per entry it finds. Every detail reply builds a
 * VolumeItem, appends it to the shared list and calls showVolumeList, which sorts and rebinds, so
 * rows appear one by one. A callback drops its result if a newer round has started or the fragment
 * is detached.
 */
package as.arc.aicontrol.fun.monitor;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.adapter.monitor.VolumeAdapter;
import as.arc.aicontrol.cgi.ADMService;
import as.arc.aicontrol.item.chart.DiskData;
import as.arc.aicontrol.item.monitor.VolumeItem;
import as.arc.aicontrol.utils.connection.VelvezaCallback;
import as.arc.aicontrol.utils.connection.strategy.JsonObjectParserStrategy;

import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.tjerkw.slideexpandable.library.SlideExpandableListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DiskInfoFragment extends BaseMonitorFragment {
    private static final String TAG = DiskInfoFragment.class.getSimpleName();

    private ListView listView;
    private ListAdapter adapter;
    private ProgressDialog loading;
    /**
     * Shared by every detail callback of the current round and by VolumeAdapter. It stays null
     * until the first refresh, and setUserVisibleHint uses that null to decide whether an initial
     * load is still needed.
     */
    private ArrayList<VolumeItem> mVolumeItemList;
    /** Incremented by goRefresh so responses from an earlier round are ignored. */
    private int mRequestGeneration = 0;
    /**
     * Set only after the view is inflated, because setUserVisibleHint can be called before
     * onCreateView and would otherwise touch listView and the activity too early.
     */
    private boolean isViewShown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_disk_info, container, false);

        findViews(view);
        isViewShown = true;
        return view;
    }

    private void setRegister() {
        //註冊廣播接收器
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only position 2 triggers a reload here; any other position, or a broadcast
                // without the extra (which defaults to 0), is ignored.
                int pos = intent.getIntExtra("position", 0);
                if (pos == 2) {
                    goRefresh(null);
                }
            }
        };
        // A new receiver object is registered each time the fragment becomes visible; the hidden
        // branch of setUserVisibleHint unregisters the current one.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isViewShown) {
                setRegister();
                // The first time the page becomes visible the list is still null, so data is
                // loaded. Later visits reuse the items already fetched until a broadcast or a
                // goRefresh call reloads them.
                if (mVolumeItemList == null)
                    goRefresh(null);
            }
        } else {
            if (isViewShown) {
                // unregisterReceiver throws if this receiver is not registered, for instance when
                // the page is hidden before it was ever shown, so the exception is caught and
                // logged.
                try {
                    getActivity().unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loading != null)
                    loading.dismiss();
            }
        }
    }

    private void findViews(View view){
        listView = view.findViewById(R.id.volume_list);
    }

    /**
     * Takes a View so it can be bound directly as a click handler; callers in this class pass
     * null.
     */
    public void goRefresh(View v) {
        if (!isAdded()) {
            return;
        }
        // Example: a round started while the generation is 1 makes it 2, so any volume or archive
        // reply still in flight that captured 1 is discarded in its onSuccessHandle.
        mRequestGeneration++;
        // Clearing in place keeps the same list instance that showVolumeList handed to
        // VolumeAdapter, so the adapter and later callbacks all point at one list.
        if (mVolumeItemList == null) {
            mVolumeItemList = new ArrayList<>();
        } else {
            mVolumeItemList.clear();
        }
        // The list has just been emptied, so both adapters are told right away and the old rows
        // vanish instead of lingering until the first reply.
        if (listView.getAdapter() != null) {
            ((VolumeAdapter) adapter).notifyDataSetChanged();
            ((SlideExpandableListAdapter) listView.getAdapter()).notifyDataSetChanged();
        }

        // A dialog left over from an unfinished earlier round is closed first, so only one dialog
        // is referenced by loading.
        if (loading != null && loading.isShowing())
            loading.dismiss();
        loading = ProgressDialog.show(getActivity(),
                "",
                getString(R.string.LOADING));

        // Both requests run in parallel with no ordering between volume and archive replies, which
        // is why showVolumeList sorts on every insert.
        getVolumeList();
        getMyArchiveList();
    }

    /**
     * One failure handler is shared by all four request types. The dialog is dismissed before the
     * isAdded check so it does not stay on screen after a failure, even when the fragment is
     * detached and no message is shown.
     */
    private VelvezaCallback.BaseFeedback feedback = new VelvezaCallback.BaseFeedback() {
        @Override
        public void onFailed(int errorCode, String errorMessage) {
            if (loading != null) {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }
            if (!isAdded()) {
                return;
            }
            tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
        }
    };

    private void getVolumeList() {
        final int generation = mRequestGeneration;
        ADMService service = RetrofitFactory.createRetrofit(Global.mCurrentLoginInfo.getIpUrl(), ADMService.class);
        Call<ResponseBody> call = service.getVolumeList("list", Global.mCurrentLoginInfo.getSid());
        call.enqueue(new VelvezaCallback<ResponseBody>(feedback) {
            @Override
            public void onSuccessful(Call<ResponseBody> call, Response<ResponseBody> response) {
                JsonObjectParserStrategy strategy = new JsonObjectParserStrategy(feedback, new JsonObjectParserStrategy.ParseResponse() {
                    @Override
                    public void onSuccessHandle(JSONObject json) throws JSONException {
                        // Skips this reply if goRefresh began a newer round after the request was
                        // issued, or if the fragment is no longer attached and getString could not
                        // be used.
                        if (generation != mRequestGeneration || !isAdded()) {
                            return;
                        }
                        String name;
                        JSONArray array = json.getJSONArray("volumes");
                        // optInt yields 0 when "bay" is missing, and then no volume passes the vid
                        // filter below.
                        int bay = json.optInt("bay");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject tempObj = (JSONObject) array.opt(i);
                            String volID = tempObj.getString("vid");

                            String level;
                            // "single" in any casing becomes "Single"; other levels are
                            // upper-cased, so "raid5" becomes "RAID5".
                            if (tempObj.getString("level").equalsIgnoreCase("Single")) {
                                level = "Single";
                            } else {
                                level = tempObj.getString("level").toUpperCase();
                            }

                            name = getString(R.string.VOLUME) + volID + ":" + level;

                            // Only volumes whose numeric id is at most the bay count get a detail
                            // request. With bay 4, vids 1 to 4 are fetched and vid 5 is skipped.
                            if (Integer.parseInt(volID) <= bay) {
                                getDiskInfo(volID, name);
                            }
                        }
                    }
                });
                parser(response, strategy);
            }
        });
    }

    private void getDiskInfo(final String volID, final String volName) {
        final int generation = mRequestGeneration;
        ADMService service = RetrofitFactory.createRetrofit(Global.mCurrentLoginInfo.getIpUrl(), ADMService.class);
        Call<ResponseBody> call = service.getDiskInfo("list", Global.mCurrentLoginInfo.getSid(), volID);
        call.enqueue(new VelvezaCallback<ResponseBody>(feedback) {
            @Override
            public void onSuccessful(Call<ResponseBody> call, Response<ResponseBody> response) {
                JsonObjectParserStrategy strategy = new JsonObjectParserStrategy(feedback, new JsonObjectParserStrategy.ParseResponse() {
                    @Override
                    public void onSuccessHandle(JSONObject item) throws JSONException {
                        if (generation != mRequestGeneration || !isAdded()) {
                            return;
                        }
                        double total = item.optDouble("total");
                        double used = item.optDouble("used");
                        // Free space is derived rather than read from the reply: with total 100
                        // and used 40, free is 60.
                        double free = total - used;

                        VolumeItem volumeItem = new VolumeItem();
                        volumeItem.setType("volume");
                        volumeItem.setId(volID);
                        volumeItem.setName(volName);
                        volumeItem.setCapacity(total);
                        volumeItem.setUsed(used);
                        volumeItem.setFree(free);

                        DiskData diskData;
                        ArrayList<DiskData> diskDataList = new ArrayList<>();
                        JSONArray array = item.getJSONArray("datas");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            diskData = new DiskData();

                            // The "!Scanning", "System Reserved" and "!Others" entries get
                            // localized labels; every other name is shown as the server sent it.
                            switch (object.optString("name")) {
                                case "!Scanning":
                                    diskData.setName(getString(R.string.CACULATING));
                                    break;
                                case "System Reserved":
                                    diskData.setName(getString(R.string.system_reserved));
                                    break;
                                case "!Others":
                                    diskData.setName(getString(R.string.others));
                                    break;
                                default:
                                    diskData.setName(object.getString("name"));
                                    break;
                            }

                            diskData.setUsed(object.optString("used"));
                            // Each slice is its share of the volume total, so used 25 of total 100
                            // gives 25.0. If total is 0 or missing, double division yields
                            // Infinity or NaN rather than throwing.
                            diskData.setPercent((object.optDouble("used") / total) * 100);
                            diskDataList.add(diskData);
                        }

                        // A last slice for the derived free space is appended so the slices
                        // together cover the whole volume.
                        diskData = new DiskData();
                        diskData.setName(getString(R.string.FREE));
                        diskData.setUsed(String.valueOf(free));
                        diskData.setPercent((free / total) * 100);
                        diskDataList.add(diskData);

                        volumeItem.setDiskDataList(diskDataList);

                        // The new item is appended to the shared list, then the whole list is
                        // re-sorted and rebound.
                        mVolumeItemList.add(volumeItem);
                        showVolumeList();

                    }
                });
                parser(response, strategy);
            }
        });
    }

    private void getMyArchiveList() {
        final int generation = mRequestGeneration;
        ADMService service = RetrofitFactory.createRetrofit(Global.mCurrentLoginInfo.getIpUrl(), ADMService.class);
        Call<ResponseBody> call = service.getMyArchiveList("list", Global.mCurrentLoginInfo.getSid());
        call.enqueue(new VelvezaCallback<ResponseBody>(feedback) {
            @Override
            public void onSuccessful(Call<ResponseBody> call, Response<ResponseBody> response) {
                JsonObjectParserStrategy strategy = new JsonObjectParserStrategy(feedback, new JsonObjectParserStrategy.ParseResponse() {
                    @Override
                    public void onSuccessHandle(JSONObject json) throws JSONException {
                        if (generation != mRequestGeneration || !isAdded()) {
                            return;
                        }
                        JSONArray tempArray = json.optJSONArray("archives");
                        // A missing or empty "archives" array adds nothing to the list and starts
                        // no detail requests.
                        if (tempArray == null || tempArray.length() == 0) {
                            return;
                        }
                        for (int x = 0; x < tempArray.length(); x++) {
                            String id = ((JSONObject) tempArray.opt(x)).optString("aid");
                            getMyArchiveInfo(id);
                        }
                    }
                });
                parser(response, strategy);
            }
        });
    }

    private void getMyArchiveInfo(final String id) {
        final int generation = mRequestGeneration;
        ADMService service = RetrofitFactory.createRetrofit(Global.mCurrentLoginInfo.getIpUrl(), ADMService.class);
        Call<ResponseBody> call = service.getMyArchiveInfo("get", Global.mCurrentLoginInfo.getSid(), id);
        call.enqueue(new VelvezaCallback<ResponseBody>(feedback) {
            @Override
            public void onSuccessful(Call<ResponseBody> call, Response<ResponseBody> response) {
                JsonObjectParserStrategy strategy = new JsonObjectParserStrategy(feedback, new JsonObjectParserStrategy.ParseResponse() {
                    @Override
                    public void onSuccessHandle(JSONObject json) throws JSONException {
                        if (generation != mRequestGeneration || !isAdded()) {
                            return;
                        }
                        // The displayed name is a fixed prefix plus the archive id; the alias is
                        // stored separately.
                        String archiveName = "MyArchive " + id;
                        String state = json.optString("state");
                        String alias = json.optString("alias");
                        String fsType = json.optString("fstype");
                        double capacity = json.optDouble("capacity");
                        double used = json.optDouble("used");
                        double free = capacity - used;

                        // Converts the raw state code into a display label before it is stored on
                        // the item.
                        state = getStatus(state);

                        VolumeItem volumeItem = new VolumeItem();
                        volumeItem.setType("MyArchive");
                        volumeItem.setId(id);
                        volumeItem.setName(archiveName);
                        volumeItem.setState(state);
                        volumeItem.setAlias(alias);
                        volumeItem.setFsType(fsType);
                        // The item's capacity, used and free are divided by 1024, while the chart
                        // slices below keep the raw numbers. Capacity 2048 is stored on the item
                        // as 2.0, but its slices are computed from 2048.
                        volumeItem.setCapacity(capacity / 1024);
                        volumeItem.setUsed(used / 1024);
                        volumeItem.setFree(free / 1024);

                        DiskData diskData;
                        ArrayList<DiskData> diskDataList = new ArrayList<>();
                        diskData = new DiskData();
                        diskData.setName(getString(R.string.USED));
                        diskData.setUsed(String.valueOf(used));
                        // The two slices are used and free as percentages of capacity: used 512 of
                        // 2048 gives 25.0, and free gives 75.0.
                        diskData.setPercent((used / capacity) * 100);
                        DiskData diskData2 = new DiskData();
                        diskData2.setName(getString(R.string.FREE));
                        diskData2.setUsed(String.valueOf(free));
                        diskData2.setPercent((free / capacity) * 100);
                        diskDataList.add(diskData);
                        diskDataList.add(diskData2);
                        volumeItem.setDiskDataList(diskDataList);

                        mVolumeItemList.add(volumeItem);
                        showVolumeList();
                    }
                });
                parser(response, strategy);
            }
        });
    }


    /**
     * Called once per arriving item. The first call closes the progress dialog, so the dialog only
     * covers the wait for the first result.
     */
    private void showVolumeList() {
        if (loading != null && loading.isShowing())
            loading.dismiss();
        // Re-sorted on every insert because replies arrive in any order.
        sort(mVolumeItemList);
        if (adapter == null) {
            adapter = new VolumeAdapter(getActivity(), mVolumeItemList);
        } else {
            ((VolumeAdapter) adapter).notifyDataSetChanged();
        }

        // Each call wraps the same VolumeAdapter in a new expandable wrapper and sets it on the
        // list. R.id.volume_frame and R.id.volume_frame_expanded name the row views the wrapper
        // works with.
        SlideExpandableListAdapter expandableListAdapter = new SlideExpandableListAdapter(adapter, R.id.volume_frame,
                R.id.volume_frame_expanded);
        listView.setAdapter(expandableListAdapter);
    }

    private void sort(ArrayList<VolumeItem> list) {
        Collections.sort(list, new Comparator<VolumeItem>() {
            @Override
            public int compare(VolumeItem o1, VolumeItem o2) {
                // Items of type "volume" come before all other types, such as "MyArchive"; ties
                // within a group are broken by name.
                if (o1.getType().equals("volume") && !o2.getType().equals("volume")) {
                    return -1;
                } else if (!o1.getType().equals("volume") && o2.getType().equals("volume")) {
                    return 1;
                } else {
                    // Names compare as plain strings, so after a common prefix "10:" sorts before
                    // "1:" because '0' precedes ':'.
                    return o1.getName().compareTo(o2.getName());
                }
            }
        });
    }


    /**
     * Maps archive state codes from the server to localized labels; "inactive", "locked" and
     * "protected" all share the unmounted label.
     */
    private String getStatus(String state) {
        switch (state) {
            case "creating":
                return getString(R.string.status_creating);
            case "active":
                return getString(R.string.status_mounted);
            case "inactive":
            case "locked":
            case "protected":
                return getString(R.string.status_unmounted);
            case "checking":
                return getString(R.string.status_checking);
            case "corrupted":
                return getString(R.string.status_corrupted);
            case "failed":
                return getString(R.string.status_error);
            // Any unrecognized state is shown with the creating label.
            default:
                return getString(R.string.status_creating);
        }
    }
}
