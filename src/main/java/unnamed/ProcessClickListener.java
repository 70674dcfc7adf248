package unnamed;

import com.velveza.aimaster.adm.monitor.bean.ProcessData;

/** Told which process row was tapped (MultiTypeAdapter3 mode 3): its position and its data. */
public interface ProcessClickListener {
    void onItemClick(int position, ProcessData process);
}
