/*
 * Binds the storage-setup layout: the constructor takes an already inflated view and resolves each
 * child by id into a property, and the companion inflate inflates the layout and wraps the result
 * in one step. rootView stays private and untyped, reached only through getRoot.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R

/**
 * The views of layout fragment_initial_custom_storage (disk type, RAID level, disk list, file
 * system, capacity), used by InitialCustomStorageFragment and its RAID choice.
 */
class InitialStorageBinding(private val rootView: View) {
    /**
     * The !! on each lookup makes a missing id throw NullPointerException during construction, at
     * the first missing id in declaration order.
     */
    val layoutDiskType: LinearLayout = rootView.findViewById<LinearLayout>(R.id.initial_storage_disk_type_layout)!!
    val layoutHardDisk: LinearLayout = rootView.findViewById<LinearLayout>(R.id.initial_storage_hard_disk_layout)!!
    /**
     * Nothing in this class links rbHardDisk and rbM2Ssd; any one-of-two behaviour comes from the
     * layout or from the caller.
     */
    val rbHardDisk: RadioButton = rootView.findViewById<RadioButton>(R.id.initial_storage_hard_disk_radio)!!
    val layoutM2Ssd: LinearLayout = rootView.findViewById<LinearLayout>(R.id.initial_storage_m2_layout)!!
    val rbM2Ssd: RadioButton = rootView.findViewById<RadioButton>(R.id.initial_storage_m2_radio)!!
    val spinnerRaidLevel: Spinner = rootView.findViewById<Spinner>(R.id.initial_storage_raid_spinner)!!
    val raidLevelText: TextView = rootView.findViewById<TextView>(R.id.initial_storage_raid_text)!!
    val layoutDiskList: LinearLayout = rootView.findViewById<LinearLayout>(R.id.initial_storage_disk_list_layout)!!
    val rvDiskList: RecyclerView = rootView.findViewById<RecyclerView>(R.id.initial_storage_disk_list)!!
    val layoutFileSystem: LinearLayout = rootView.findViewById<LinearLayout>(R.id.initial_storage_file_system_layout)!!
    val spinnerFileSystem: Spinner = rootView.findViewById<Spinner>(R.id.initial_storage_file_system_spinner)!!
    val textLabel: TextView = rootView.findViewById<TextView>(R.id.initial_storage_label)!!
    val tvCapacity: TextView = rootView.findViewById<TextView>(R.id.initial_storage_capacity)!!

    fun getRoot(): View = rootView

    companion object {
        /**
         * parent and attachToParent go straight to LayoutInflater.inflate; with attachToParent
         * true that call returns parent instead of the new layout, so every lookup then searches
         * from parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InitialStorageBinding =
            InitialStorageBinding(inflater.inflate(R.layout.fragment_initial_custom_storage, parent, attachToParent))
    }
}
