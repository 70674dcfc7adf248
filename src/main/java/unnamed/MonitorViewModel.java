/*
 * Polls a monitoring endpoint and turns each response into CPU, memory and network-interface
 * samples published through three live-data holders. loadMonitorData must run first: it creates
 * the holders, marks each as loading while keeping its last data, and sends an asynchronous "list"
 * request with the session id. A successful response is parsed on the main looper by
 * publishSample, while any failure sends one error to all three holders through resultHandler.
 * Ten-entry queues keep the recent history per metric and per interface, and they persist across
 * calls.
 */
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

    public AnyThreadLiveData cpuData;

    public AnyThreadLiveData memoryData;

    public AnyThreadLiveData listData;

    /**
     * One queue per enabled interface, indexed by that interface's position in the combined
     * LAN-then-Wi-Fi list and grown lazily by publishSample.
     */
    public ArrayList<ArrayBlockingQueue<String>> uploadHistories;

    public ArrayList<ArrayBlockingQueue<String>> downloadHistories;


    /**
     * Each metric queue holds ten entries: the constructor fills it with "-1", and every sample
     * removes the oldest before adding, since add on a full ArrayBlockingQueue throws.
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

    public final void loadMonitorData() {
        if (this.cpuData == null) {
            this.cpuData = new AnyThreadLiveData();
        }
        // The previous data, if any, is carried into the loading state, so the last values stay
        // available while the request runs.
        CPUData data = this.cpuData.getValue() != null ? (CPUData) ((ResultFactory) this.cpuData.getValue()).data : null;
        this.cpuData.setValue(ResultFactory.loading(data));
        if (this.memoryData == null) {
            this.memoryData = new AnyThreadLiveData();
        }
        MemoryData memory = this.memoryData.getValue() != null ? (MemoryData) ((ResultFactory) this.memoryData.getValue()).data : null;
        this.memoryData.setValue(ResultFactory.loading(memory));
        if (this.listData == null) {
            this.listData = new AnyThreadLiveData();
        }
        ArrayList arrayList = this.listData.getValue() != null ? (ArrayList) ((ResultFactory) this.listData.getValue()).data : null;
        this.listData.setValue(ResultFactory.loading(arrayList));
        LoginSession.reviveHelper.getLoginManager();
        // The service is created on every call from the session's current address, and the request
        // carries the session id.
        ActivityMonitorService listService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ActivityMonitorService.class, null);
        // The response is parsed into one sample; an error reaches all three holders.
        listService.request("list", LoginSession.getSid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    JSONObject json = new JSONObject(body != null ? body.string() : "{}");
                    // A missing body parses as an empty object. Success needs both an HTTP success
                    // code and a "success" field that is true or absent, and publishSample is then
                    // posted to the main looper.
                    if (response.isSuccessful() && json.optBoolean("success", true)) {
                        new Handler(Looper.getMainLooper()).post(() -> publishSample(json));
                    } else {
                        // Errors use the response's error_code and error_msg, falling back to 9000
                        // and "HTTP " plus the status code, for example "HTTP 500".
                        resultHandler(json.optInt("error_code", 9000), json.optString("error_msg", "HTTP " + response.code()));
                    }
                } catch (Exception e) {
                    // A body that is not valid JSON, or any other exception, is reported as code
                    // 9000 with the exception's message.
                    resultHandler(9000, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                resultHandler(9000, t.getMessage());
            }
        });
    }

    /** The same error goes to all three holders. */
    public final void resultHandler(int code, String message) {
        this.cpuData.update(ResultFactory.error(code, message));
        this.memoryData.update(ResultFactory.error(code, message));
        this.listData.update(ResultFactory.error(code, message));
    }

    /**
     * Runs on the main looper after a successful response; fallback CPU and interface names come
     * from string resources.
     */
    public final void publishSample(JSONObject response) {
                ArrayList<String> cpuNames = new ArrayList<>();
        ArrayList<Double> cpuUsages = new ArrayList<>();
        JSONArray cpus = response.optJSONArray("cpus");
        double usageSum = 0.0d;
        if (cpus != null && cpus.length() > 0) {
            usageSum = 0.0d;
            for (int i = 0; i < cpus.length(); i++) {
                JSONObject cpu = cpus.optJSONObject(i);
                if (cpu != null) {
                    String cpuName = cpu.optString("cpu", getApplication().getString(2131886293));
                    double usage = cpu.optDouble("usage", 0.0d);
                    usageSum += usage;
                    cpuNames.add(cpuName);
                    cpuUsages.add(Double.valueOf(usage));
                }
            }
        }
        // Truncated mean of the per-CPU usages: 30.0 and 45.0 give 37, and with no CPU entries the
        // average is 0.
        int averageUsage = !cpuNames.isEmpty() ? (int) (usageSum / cpuNames.size()) : 0;
        if (this.cpuQueue.size() == 10) {
            this.cpuQueue.poll();
        }
        this.cpuQueue.add(String.valueOf(averageUsage));
        CPUData cPUData = new CPUData();
        cPUData.setAverageUsagePercent(averageUsage);
        cPUData.setCpuList(cpuNames);
        cPUData.setUsageList(cpuUsages);
        cPUData.setQueue(this.cpuQueue);
        this.cpuData.update(ResultFactory.success(cPUData));
        long memTotal = response.optLong("memtotal", 0L);
        long memUsed = response.optLong("memused", 0L);
        // Used over total as a truncated percentage, so 2048 used of 8192 gives 25.
        int memoryPercent = (int) ((float) memUsed / memTotal * 100.0f);
        if (this.memoryQueue.size() == 10) {
            this.memoryQueue.poll();
        }
        this.memoryQueue.add(String.valueOf(memoryPercent));
        MemoryData memoryData = new MemoryData();
        memoryData.setTotal(memTotal);
        memoryData.setUsed(memUsed);
        memoryData.setUsagePercent(memoryPercent);
        memoryData.setQueue(this.memoryQueue);
        this.memoryData.update(ResultFactory.success(memoryData));
        // Interfaces are added LAN first, then Wi-Fi, and only entries with enable set to true are
        // included.
        ArrayList interfaces = new ArrayList<>();
        // Created on first use. uploadHistories holds one upload history per
        // interface and downloadHistories one download history.
        if (this.uploadHistories == null) {
            this.uploadHistories = new ArrayList<>();
        }
        if (this.downloadHistories == null) {
            this.downloadHistories = new ArrayList<>();
        }
        JSONArray lanEntries = response.optJSONArray("net");
        if (lanEntries != null && lanEntries.length() > 0) {
            for (int i3 = 0; i3 < lanEntries.length(); i3++) {
                JSONObject lan = lanEntries.optJSONObject(i3);
                if (lan != null && lan.optBoolean("enable", false)) {
                    ArrayBlockingQueue<String> uploadQueue;
                    // History queues are matched by position, not by name: the n-th enabled
                    // interface reuses the n-th queue, which is created the first time that
                    // position appears. If the set of enabled interfaces changes, a queue keeps
                    // its earlier values under whichever interface now holds that position.
                    if (this.uploadHistories.size() < interfaces.size() + 1) {
                        // New LAN history queues start as ten "0" entries, while new Wi-Fi ones
                        // below start as ten "-1" entries.
                        uploadQueue = new ArrayBlockingQueue<>(10);
                        for (int i4 = 0; i4 < 10; i4++) {
                            uploadQueue.add("0");
                        }
                        this.uploadHistories.add(uploadQueue);
                    } else {
                        uploadQueue = this.uploadHistories.get(interfaces.size());
                    }
                    ArrayBlockingQueue<String> downloadQueue;
                    if (this.downloadHistories.size() < interfaces.size() + 1) {
                        downloadQueue = new ArrayBlockingQueue<>(10);
                        for (int i5 = 0; i5 < 10; i5++) {
                            downloadQueue.add("0");
                        }
                        this.downloadHistories.add(downloadQueue);
                    } else {
                        downloadQueue = this.downloadHistories.get(interfaces.size());
                    }
                    // tx becomes the upload value and rx the download value, and missing fields
                    // count as 0.
                    String lanName = lan.optString("name", getApplication().getString(2131886295));
                    int lanTx = lan.optInt("tx", 0);
                    int lanRx = lan.optInt("rx", 0);
                    if (uploadQueue.size() == 10) {
                        uploadQueue.poll();
                    }
                    uploadQueue.add(String.valueOf(lanTx));
                    if (downloadQueue.size() == 10) {
                        downloadQueue.poll();
                    }
                    downloadQueue.add(String.valueOf(lanRx));
                    NetworkData networkData = new NetworkData();
                    networkData.setName(lanName);
                    networkData.setUploadSpeed(lanTx);
                    networkData.setUploadQueue(uploadQueue);
                    networkData.setDownloadSpeed(lanRx);
                    networkData.setDownloadQueue(downloadQueue);
                    networkData.setNetworkType("LAN");
                    interfaces.add(networkData);
                }
            }
        }
        JSONArray wifiEntries = response.optJSONArray("wifi");
        if (wifiEntries != null && wifiEntries.length() > 0) {
            for (int i6 = 0; i6 < wifiEntries.length(); i6++) {
                JSONObject wifi = wifiEntries.optJSONObject(i6);
                // Same steps as the LAN loop on the same position counter, so the first enabled
                // Wi-Fi entry after two LAN ones uses queue index 2.
                if (wifi != null && wifi.optBoolean("enable", false)) {
                    ArrayBlockingQueue<String> wifiUploadQueue;
                    if (this.uploadHistories.size() < interfaces.size() + 1) {
                        wifiUploadQueue = new ArrayBlockingQueue<>(10);
                        for (int i7 = 0; i7 < 10; i7++) {
                            wifiUploadQueue.add("-1");
                        }
                        this.uploadHistories.add(wifiUploadQueue);
                    } else {
                        wifiUploadQueue = this.uploadHistories.get(interfaces.size());
                    }
                    ArrayBlockingQueue<String> wifiDownloadQueue;
                    if (this.downloadHistories.size() < interfaces.size() + 1) {
                        wifiDownloadQueue = new ArrayBlockingQueue<>(10);
                        for (int i8 = 0; i8 < 10; i8++) {
                            wifiDownloadQueue.add("-1");
                        }
                        this.downloadHistories.add(wifiDownloadQueue);
                    } else {
                        wifiDownloadQueue = this.downloadHistories.get(interfaces.size());
                    }
                    String wifiName = wifi.optString("name", getApplication().getString(2131888313));
                    int wifiTx = wifi.optInt("tx", 0);
                    int wifiRx = wifi.optInt("rx", 0);
                    if (wifiUploadQueue.size() == 10) {
                        wifiUploadQueue.poll();
                    }
                    wifiUploadQueue.add(String.valueOf(wifiTx));
                    if (wifiDownloadQueue.size() == 10) {
                        wifiDownloadQueue.poll();
                    }
                    wifiDownloadQueue.add(String.valueOf(wifiRx));
                    NetworkData networkData2 = new NetworkData();
                    networkData2.setName(wifiName);
                    networkData2.setUploadSpeed(wifiTx);
                    networkData2.setUploadQueue(wifiUploadQueue);
                    networkData2.setDownloadSpeed(wifiRx);
                    networkData2.setDownloadQueue(wifiDownloadQueue);
                    networkData2.setNetworkType("WIFI");
                    interfaces.add(networkData2);
                }
            }
        }
        // The list holds one entry per enabled interface and may be empty, which is still
        // published as success.
        this.listData.update(ResultFactory.success(interfaces));
    }
}
