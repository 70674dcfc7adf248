/*
 * Looks up the five views of a process row once, when the holder is built, so binding a row needs
 * no further searches.
 */
package unnamed;

import android.view.View;
import com.velveza.aimaster.R;

/** The views of one process row (layout item_multi_type_0106; used by MultiTypeAdapter3 mode 3). */
public final class ProcessItemBinding {
    public final View rootLayout;
    public final View tvPid;
    public final View tvName;
    public final View tvCpu;
    public final View tvMemory;

    public ProcessItemBinding(View root) {
        // A field stays null when the row layout lacks that ID, because findViewById returns null
        // and does not throw.
        this.rootLayout = root.findViewById(R.id.root_layout);
        this.tvPid = root.findViewById(R.id.tv_pid);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvCpu = root.findViewById(R.id.tv_cpu);
        this.tvMemory = root.findViewById(R.id.tv_memory);
    }
}
