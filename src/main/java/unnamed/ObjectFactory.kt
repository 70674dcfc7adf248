/*
 * Produces a new object on each create() call, choosing what to build from the integer kind fixed
 * at construction. Most kinds return a new model, collection, lock or state holder. Kind 28
 * instead reads a system property holding a list of longs, treats them as bitset words and returns
 * the indices of the set bits. Kinds with no branch of their own get a TemperatureAdapter built
 * with its ITEM_CALLBACK.
 */
package unnamed

import com.velveza.aimaster.adm.sotragemanager.data.CreateMyArchiveSettings
import com.velveza.aimaster.adm.sotragemanager.data.CreateVolumeSettings
import com.velveza.libraryasustordatachannel.proxy.SessionConnection
import java.util.BitSet
import java.util.Stack
import java.util.concurrent.locks.ReentrantLock

/**
 * The kind decides every object that create() builds, and it is not range checked, so any value
 * outside 0 to 28 gets the fallback adapter.
 */
class ObjectFactory(
    val kind: Int,
) : Supplier {
    /**
     * Ignores holder and fixes kind 28, the system property bitset branch.
     */
    constructor(holder: FixesHolder) : this(28)

    /**
     * Each call builds a separate instance, so kinds that share a branch body, such as 4 and 7 or
     * the several ObservableState kinds, still return distinct objects.
     */
    override fun create(): Any? {
        return when (kind) {
            0 -> com.velveza.aimaster.adm.services.model.ServicesModel()
            1 -> SessionConnection.createSessionConnectionModel()
            2 -> com.google.gson.a()
            3 -> ShapeSet()
            4 -> SharedFlows.create(0, 7)
            5 -> com.velveza.aimaster.adm.backuprestore.smb.model.SmbBackupModel()
            6 -> ReentrantLock()
            7 -> SharedFlows.create(0, 7)
            8 -> ObservableState()
            9 -> ObservableState()
            10 -> com.velveza.aimaster.adm.backuprestore.smb.model.SmbBackupModel()
            11 -> kotlinx.coroutines.a.a()
            12 -> com.velveza.libraryasustorlogin.monitor.model.MonitorModel()
            13 -> ArrayList<Any?>()
            14 -> ObservableState()
            15 -> com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel()
            16 -> CreateMyArchiveSettings()
            17 -> ObservableState()
            18 -> ObservableState()
            19 -> Stack<Any?>()
            20 -> com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel()
            21 -> CreateVolumeSettings()
            22 -> ObservableState()
            23 -> com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel()
            24 -> CreateVolumeSettings()
            25 -> ReentrantLock()
            26 -> ObservableState(ListConversions.toStateList(emptyList<Any?>()))
            27 -> IntCounter(0)
            28 -> {
                // Reads the comma separated list of longs from the system property and turns it into the set bit indices
                var s = ""
                // SystemProperties is reached through reflection, and any exception is swallowed,
                // which leaves s unchanged so that the parsing below yields no longs.
                try {
                    val c2 = Class.forName("android.os.SystemProperties")
                    val o =
                        c2.getMethod("get", String::class.java, String::class.java)
                            .invoke(c2, "ro.build.backported_fixes.alias_bitset.long_list", "")
                    s = o as String
                } catch (e: Exception) {
                }
                val longs =
                    buildList {
                        // Parsing stops at the first part that is not a long and keeps the ones
                        // before it; for example "5,x,7" gives [5], and a blank string gives no
                        // longs.
                        for (part in s.split(',')) {
                            try {
                                add(part.toLong())
                                continue
                            } catch (e: NumberFormatException) {
                            }
                            break
                        }
                    }.toLongArray()
                // valueOf reads each long as 64 bits, with bit i taken from bit i % 64 of element
                // i / 64; for example [5] sets bits 0 and 2, which gives {0, 2}.
                val set = BitSet.valueOf(longs)
                // size() is the bit capacity, and it is zero when no nonzero word backs the set,
                // in which case the empty set is returned.
                val size = set.size()
                if (size != 0) {
                    buildSet(size) {
                        var i = 0
                        // Index 0 is tested with get because it may be clear. Later indices come
                        // from nextSetBit, which returns -1 once no set bit remains, and that ends
                        // the loop.
                        while (i >= 0) {
                            if (set.get(i)) {
                                add(i)
                            }
                            // Stops at Int.MAX_VALUE so that i + 1 cannot overflow.
                            if (i == Int.MAX_VALUE) {
                                break
                            }
                            i = set.nextSetBit(i + 1)
                        }
                    }
                } else {
                    emptySet<Int>()
                }
            }

            else -> TemperatureAdapter(TemperatureAdapter.ITEM_CALLBACK)
        }
    }
}
