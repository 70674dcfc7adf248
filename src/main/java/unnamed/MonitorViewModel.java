package unnamed;

import android.app.Application;

import com.velveza.aimaster.adm.monitor.bean.CPUData;
import com.velveza.aimaster.adm.monitor.bean.MemoryData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

public class MonitorViewModel extends AppViewModel {

    public ErrorHandler5 cpuData;

    public ErrorHandler5 memoryData;

    public ErrorHandler5 listData;

    public ArrayList cpuHistory;

    public ArrayList memoryHistory;

    public final DispatchHolder resultHandler = new DispatchHolder(4, this);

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
        AdmHelper helper = LoginSession.reviveHelper;
        ListService listService = (ListService) ViewInflater.createService(helper, ListService.class, null);
        helper.getLoginManager();
        // The response is delivered to ResultHolder2 together with resultHandler.
        listService.request("list", LoginSession.getSid()).enqueue(new ResultHolder2(this, this.resultHandler, 26));
    }
}
