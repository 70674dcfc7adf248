/*
 * Checks two view models against a NasState seeded with one rsync process and traffic on eth0.
 * StorageViewModel's repository and MonitorViewModel's three LiveData fields are watched with
 * observeForever into lists. The helper next turns the looper until a wanted, non-loading
 * ResultFactory has arrived. After the success values are checked, clearing the server's sessions
 * and reloading must yield an error. A second test feeds publishSample two JSON samples directly
 * and checks that the LAN and Wi-Fi charts keep separate ten-slot queues.
 */
package com.velveza.aimaster.overview;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velveza.aimaster.adm.monitor.bean.CPUData;
import com.velveza.aimaster.adm.monitor.bean.MemoryData;
import com.velveza.aimaster.adm.monitor.bean.NetworkData;
import com.velveza.aimaster.adm.sotragemanager.data.VolumeData;
import com.velveza.aimaster.overview.viewmodel.StorageViewModel;

import java.util.ArrayList;
import java.util.List;

import nasstandin.InfoHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;
import nasstandin.OverviewHandlers;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AnyThreadLiveData;
import unnamed.MonitorViewModel;
import unnamed.ResultFactory;

/**
 * The overview's storage cards (StorageViewModel: the NAS's volumes and MyArchives) and its CPU, memory and network
 * summary as MonitorViewModel reads it from the NAS's activity monitor: the NAS's processes give the load and memory,
 * its interfaces the traffic; a session the NAS dropped gives errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverviewTest {
    /** The last value once at least count arrived and the last is no longer loading. */
    private static ResultFactory next(List<Object> seen, int count) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s. The loop ends once the list holds count values and
        // the last one is not loading; on timeout the last value is returned as it stands, so the
        // caller's assertion reports it.
        for (int i = 0; i < 100 && (seen.size() < count || ((ResultFactory) seen.get(seen.size() - 1)).isLoading()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return (ResultFactory) seen.get(seen.size() - 1);
    }

    @Test
    public void monitorSummary() throws Exception {
        NasState state = new NasState();
        // Process row: pid, name, 39.4 % CPU and 1,024,000 of memory, added to what the server
        // already lists.
        state.part(InfoHandlers.InfoState.class, InfoHandlers.InfoState::new).processes.add(new Object[] {"2000", "rsync", 39.4, 1_024_000L});
        // eth0 sends 12 and receives 340; the checks below read it as LAN 1.
        state.part(OverviewHandlers.ActivityState.class, OverviewHandlers.ActivityState::new).traffic.put("eth0", new long[] {12, 340});
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();

            StorageViewModel storage = new StorageViewModel();
            List<Object> cards = new ArrayList<>();
            storage.getRepository().observeForever(cards::add);
            storage.pollingList();
            // next(cards, 1) waits for the first non-loading value, whose data is the list of
            // volumes.
            VolumeData volume = (VolumeData) ((List) next(cards, 1).data).get(0);
            assertEquals(1, volume.getId());
            assertEquals(350_000_000_000L, volume.getUsed());

            MonitorViewModel vm = new MonitorViewModel(app);
            // The load starts before the observers are attached. The observers still get the
            // result, because LiveData hands the latest value to an observer when it registers.
            vm.loadMonitorData();
            List<Object> cpu = new ArrayList<>(), memory = new ArrayList<>(), network = new ArrayList<>();
            vm.cpuData.observeForever(cpu::add);
            vm.memoryData.observeForever(memory::add);
            vm.listData.observeForever(network::add);
            // 0.6 % of the three standing processes plus 39.4 % over 4 cores; 1,049,600 of 4 GiB in KiB.
            assertEquals(10, ((CPUData) next(cpu, 1).data).getAverageUsagePercent());
            assertEquals(25, ((MemoryData) next(memory, 1).data).getUsagePercent());
            NetworkData lan = (NetworkData) ((List) next(network, 1).data).get(0);
            assertEquals("LAN 1", lan.getName());
            assertEquals(12, lan.getUploadSpeed());
            assertEquals(340, lan.getDownloadSpeed());

            // With no session left on the server, the next load has to end in an error.
            state.sessions.clear();
            vm.loadMonitorData();
            // Passing cpu.size() + 1 makes next wait for a value newer than every one seen so far.
            assertTrue(next(cpu, cpu.size() + 1).isError());
        } finally {
            nas.stop();
        }
    }

    /** With a LAN and a Wi-Fi interface enabled, each chart keeps its own traffic from one sample to the next. */
    @Test
    public void lanAndWifiKeepTheirOwnTraffic() throws Exception {
        MonitorViewModel vm = new MonitorViewModel(RuntimeEnvironment.getApplication());
        // Fresh AnyThreadLiveData fields without observers replace the view model's own, so
        // publishSample's output is read back with getValue.
        vm.cpuData = new AnyThreadLiveData();
        vm.memoryData = new AnyThreadLiveData();
        vm.listData = new AnyThreadLiveData();
        // Two samples. With kb = 1, LAN sends 1 and receives 1 while Wi-Fi sends 100 and receives
        // 100. With kb = 2 the values are 2 and 200.
        for (int kb = 1; kb <= 2; kb++) {
            vm.publishSample(new JSONObject("{\"memtotal\": 100, \"memused\": 50,"
                    + " \"net\": [{\"name\": \"LAN 1\", \"enable\": true, \"tx\": " + kb + ", \"rx\": " + kb + "}],"
                    + " \"wifi\": [{\"name\": \"Wi-Fi\", \"enable\": true, \"tx\": " + 100 * kb + ", \"rx\": " + 100 * kb + "}]}"));
        }
        List<?> shown = (List<?>) ((ResultFactory) vm.listData.getValue()).data;
        // The LAN download queue has ten slots: eight zeros, then the rx of each sample, 1 and 2.
        assertEquals("[0, 0, 0, 0, 0, 0, 0, 0, 1, 2]", ((NetworkData) shown.get(0)).getDownloadQueue().toString());
        // The Wi-Fi upload queue is padded with -1 rather than 0 and ends with 100 and 200, so
        // none of the LAN values reached it.
        assertEquals("[-1, -1, -1, -1, -1, -1, -1, -1, 100, 200]", ((NetworkData) shown.get(1)).getUploadQueue().toString());
    }
}
