package unnamed;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

import com.velveza.aimaster.adm.monitor.bean.CPUData;
import com.velveza.aimaster.adm.monitor.bean.MemoryData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import android.os.Handler;
import android.os.Looper;

import com.velveza.aimaster.adm.monitor.bean.NetworkData;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonitorViewModel extends AndroidViewModel {

    public ErrorHandler5 cpuData;

    public ErrorHandler5 memoryData;

    public ErrorHandler5 listData;

    public ArrayList<ArrayBlockingQueue<String>> cpuHistory;

    public ArrayList<ArrayBlockingQueue<String>> memoryHistory;


    /**
     * Both queues have capacity 10 and are filled with ten "-1" entries in the constructor, so
     * they start full. add throws IllegalStateException until an entry is removed.
     */
    public final ArrayBlockingQueue cpuQueue = new ArrayBlockingQueue(10);

    public final ArrayBlockingQueue memoryQueue = new ArrayBlockingQueue(10);

    public MonitorViewModel(Application application) {
        super(application);
        for (int i = 0; i < 10; i++) {
            this.cpuQueue.add("-1");
            this.memoryQueue.add("-1");
        }
    }

    /**
     * Each holder is created lazily, then set to loading while keeping its previous data, which is
     * null on the first load.
     */
    public final void loadMonitorData() {
        if (this.cpuData == null) {
            this.cpuData = new ErrorHandler5();
        }
        CPUData data = this.cpuData.getValue() != null ? (CPUData) ((ResultFactory) this.cpuData.getValue()).data : null;
        this.cpuData.setValue(ResultFactory.loading(data));
        if (this.memoryData == null) {
            this.memoryData = new ErrorHandler5();
        }
        MemoryData memory = this.memoryData.getValue() != null ? (MemoryData) ((ResultFactory) this.memoryData.getValue()).data : null;
        this.memoryData.setValue(ResultFactory.loading(memory));
        if (this.listData == null) {
            this.listData = new ErrorHandler5();
        }
        ArrayList arrayList = this.listData.getValue() != null ? (ArrayList) ((ResultFactory) this.listData.getValue()).data : null;
        this.listData.setValue(ResultFactory.loading(arrayList));
        LoginSession.reviveHelper.getLoginManager();
        ActivityMonitorService listService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ActivityMonitorService.class, null);
        // The response is parsed into one sample; an error reaches all three holders.
        listService.request("list", LoginSession.getSid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    JSONObject json = new JSONObject(body != null ? body.string() : "{}");
                    if (response.isSuccessful() && json.optBoolean("success", true)) {
                        new Handler(Looper.getMainLooper()).post(() -> publishSample(json));
                    } else {
                        resultHandler(json.optInt("error_code", 9000), json.optString("error_msg", "HTTP " + response.code()));
                    }
                } catch (Exception e) {
                    resultHandler(9000, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                resultHandler(9000, t.getMessage());
            }
        });
    }

    /** Kind 4 of the old result dispatcher: the same error goes to all three holders. */
    public final void resultHandler(int code, String message) {
        this.cpuData.update(ResultFactory.error(code, message));
        this.memoryData.update(ResultFactory.error(code, message));
        this.listData.update(ResultFactory.error(code, message));
    }

    /**
     * Builds one sample from a monitor response: the CPU average, memory percent and
     * per-interface traffic. It appends that sample to rolling histories of 10 entries.
     */
    public final void publishSample(JSONObject jSONObject) {
                ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Double> arrayList2 = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray("cpus");
        double d = 0.0d;
        if (optJSONArray != null && optJSONArray.length() > 0) {
            d = 0.0d;
            // Entries that are not objects are skipped and do not count toward the
            // average.
            for (int i = 0; i < optJSONArray.length(); i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString("cpu", getApplication().getString(2131886293));
                    double optDouble = optJSONObject.optDouble("usage", 0.0d);
                    d += optDouble;
                    arrayList.add(optString);
                    arrayList2.add(Double.valueOf(optDouble));
                }
            }
        }
        // Integer average over the parsed CPUs, truncated toward zero. For example, usages
        // 12.5 and 30.0 give 42.5 / 2 = 21.25, which becomes 21. No CPUs gives 0.
        int size = !arrayList.isEmpty() ? (int) (d / arrayList.size()) : 0;
        // Keeps at most 10 samples: the oldest is dropped before the newest is added.
        if (this.cpuQueue.size() == 10) {
            this.cpuQueue.poll();
        }
        this.cpuQueue.add(String.valueOf(size));
        CPUData cPUData = new CPUData();
        cPUData.setAverageUsagePercent(size);
        cPUData.setCpuList(arrayList);
        cPUData.setUsageList(arrayList2);
        cPUData.setQueue(this.cpuQueue);
        this.cpuData.update(ResultFactory.success(cPUData));
        long optLong = jSONObject.optLong("memtotal", 0L);
        long optLong2 = jSONObject.optLong("memused", 0L);
        // Computed in float and then truncated. For example, 3000 used of 8000 total gives
        // 37.5, which becomes 37.
        int i2 = (int) ((float) optLong2 / optLong * 100.0f);
        if (this.memoryQueue.size() == 10) {
            this.memoryQueue.poll();
        }
        this.memoryQueue.add(String.valueOf(i2));
        MemoryData memoryData = new MemoryData();
        memoryData.setTotal(optLong);
        memoryData.setUsed(optLong2);
        memoryData.setUsagePercent(i2);
        memoryData.setQueue(this.memoryQueue);
        this.memoryData.update(ResultFactory.success(memoryData));
        // Interfaces are published LAN entries first, then Wi-Fi entries, in response
        // order; disabled ones are left out.
        ArrayList arrayList3 = new ArrayList<>();
        // Created on first use. In this branch cpuValues holds one upload history per
        // interface and memoryValues one download history.
        if (this.cpuHistory == null) {
            this.cpuHistory = new ArrayList<>();
        }
        if (this.memoryHistory == null) {
            this.memoryHistory = new ArrayList<>();
        }
        JSONArray optJSONArray2 = jSONObject.optJSONArray("net");
        if (optJSONArray2 != null && optJSONArray2.length() > 0) {
            for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i3);
                // Interfaces with a missing or false "enable" get no history update and
                // are not published.
                if (optJSONObject2 != null && optJSONObject2.optBoolean("enable", false)) {
                    ArrayBlockingQueue<String> uploadQueue;
                    if (this.cpuHistory.size() < arrayList3.size() + 1) {
                        // A new LAN history starts with ten "0" samples, so a chart shows
                        // a full window from the first reading.
                        uploadQueue = new ArrayBlockingQueue<>(10);
                        for (int i4 = 0; i4 < 10; i4++) {
                            uploadQueue.add("0");
                        }
                        this.cpuHistory.add(uploadQueue);
                    } else {
                        uploadQueue = this.cpuHistory.get(arrayList3.size());
                    }
                    ArrayBlockingQueue<String> downloadQueue;
                    if (this.memoryHistory.size() < arrayList3.size() + 1) {
                        downloadQueue = new ArrayBlockingQueue<>(10);
                        for (int i5 = 0; i5 < 10; i5++) {
                            downloadQueue.add("0");
                        }
                        this.memoryHistory.add(downloadQueue);
                    } else {
                        downloadQueue = this.memoryHistory.get(arrayList3.size());
                    }
                    String optString2 = optJSONObject2.optString("name", getApplication().getString(2131886295));
                    // Missing tx or rx values are recorded as 0.
                    int optInt = optJSONObject2.optInt("tx", 0);
                    int optInt2 = optJSONObject2.optInt("rx", 0);
                    // Same 10-sample cap as the CPU history: drop the oldest, then add.
                    if (uploadQueue.size() == 10) {
                        uploadQueue.poll();
                    }
                    uploadQueue.add(String.valueOf(optInt));
                    if (downloadQueue.size() == 10) {
                        downloadQueue.poll();
                    }
                    downloadQueue.add(String.valueOf(optInt2));
                    NetworkData networkData = new NetworkData();
                    networkData.setName(optString2);
                    networkData.setUploadSpeed(optInt);
                    networkData.setUploadQueue(uploadQueue);
                    networkData.setDownloadSpeed(optInt2);
                    networkData.setDownloadQueue(downloadQueue);
                    networkData.setNetworkType("LAN");
                    arrayList3.add(networkData);
                }
            }
        }
        JSONArray optJSONArray3 = jSONObject.optJSONArray("wifi");
        if (optJSONArray3 != null && optJSONArray3.length() > 0) {
            for (int i6 = 0; i6 < optJSONArray3.length(); i6++) {
                JSONObject optJSONObject3 = optJSONArray3.optJSONObject(i6);
                if (optJSONObject3 != null && optJSONObject3.optBoolean("enable", false)) {
                    ArrayBlockingQueue<String> uploadQueue2;
                    if (this.cpuHistory.size() < arrayList3.size() + 1) {
                        // A new Wi-Fi history starts with ten "-1" samples instead of "0",
                        // so the start of the history differs from a LAN history.
                        uploadQueue2 = new ArrayBlockingQueue<>(10);
                        for (int i7 = 0; i7 < 10; i7++) {
                            uploadQueue2.add("-1");
                        }
                        this.cpuHistory.add(uploadQueue2);
                    } else {
                        uploadQueue2 = this.cpuHistory.get(arrayList3.size());
                    }
                    ArrayBlockingQueue<String> downloadQueue2;
                    if (this.memoryHistory.size() < arrayList3.size() + 1) {
                        downloadQueue2 = new ArrayBlockingQueue<>(10);
                        for (int i8 = 0; i8 < 10; i8++) {
                            downloadQueue2.add("-1");
                        }
                        this.memoryHistory.add(downloadQueue2);
                    } else {
                        downloadQueue2 = this.memoryHistory.get(arrayList3.size());
                    }
                    String optString3 = optJSONObject3.optString("name", getApplication().getString(2131888313));
                    int optInt3 = optJSONObject3.optInt("tx", 0);
                    int optInt4 = optJSONObject3.optInt("rx", 0);
                    if (uploadQueue2.size() == 10) {
                        uploadQueue2.poll();
                    }
                    uploadQueue2.add(String.valueOf(optInt3));
                    if (downloadQueue2.size() == 10) {
                        downloadQueue2.poll();
                    }
                    downloadQueue2.add(String.valueOf(optInt4));
                    NetworkData networkData2 = new NetworkData();
                    networkData2.setName(optString3);
                    networkData2.setUploadSpeed(optInt3);
                    networkData2.setUploadQueue(uploadQueue2);
                    networkData2.setDownloadSpeed(optInt4);
                    networkData2.setDownloadQueue(downloadQueue2);
                    networkData2.setNetworkType("WIFI");
                    arrayList3.add(networkData2);
                }
            }
        }
        this.listData.update(ResultFactory.success(arrayList3));
    }
}
