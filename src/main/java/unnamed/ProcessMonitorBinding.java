package unnamed;

import android.view.View;

/**
 * Views of fragment_process_monitor: the four sort headers (pid, name, cpu, memory) with their
 * labels, the process list and the swipe-refresh layout around it.
 */
public final class ProcessMonitorBinding {

    public View root;
    public View cpuSortButton;
    public View cpuSortLayout;
    public View processList;
    public View memorySortButton;
    public View memorySortLayout;
    public View nameSortButton;
    public View nameSortLayout;
    public View pidSortButton;
    public View pidSortLayout;
    public View refreshLayout;
}
