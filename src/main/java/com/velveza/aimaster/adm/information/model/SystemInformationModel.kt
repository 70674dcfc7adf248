package com.velveza.aimaster.adm.information.model

import com.velveza.aimaster.adm.information.nas.data.NasInformationContent
import com.velveza.aimaster.adm.information.network.data.NetworkInformation
import com.velveza.aimaster.adm.information.temperature.data.DiskBox
import com.velveza.aimaster.adm.information.temperature.data.DiskBoxContent
import com.velveza.aimaster.adm.information.temperature.data.DiskSmartInformationData
import org.json.JSONObject
import unnamed.ViewModelProviderHelper

class SystemInformationModel {
    var networkInformationLambda: (suspend (JSONObject) -> NetworkInformation?) =
        { json ->
            ViewModelProviderHelper.parserFor(Unit).fromJson(
                dataClass = NetworkInformation::class.java,
                json = json.toString()
            )
        }

    var wanIpLambda: (suspend (JSONObject) -> String?) =
        { json ->
            json.optString("wanip")
        }

    var nasInformationLambda: (suspend (JSONObject) -> NasInformationContent?) =
        { json ->
            ViewModelProviderHelper.parserFor(Unit).fromJson(
                dataClass = NasInformationContent::class.java,
                json = json.toString()
            )
        }

    var diskSmartInformationLambda: (suspend (JSONObject) -> DiskSmartInformationData?) =
        { json ->
            ViewModelProviderHelper.parserFor(Unit).fromJson(
                dataClass = DiskSmartInformationData::class.java,
                json = json.toString()
            )
        }

    /**
     * Ports are rewritten on the parsed boxes in place; the returned content still lists the boxes
     * the filter dropped.
     */
    var diskBoxListLambda: (suspend (JSONObject) -> DiskBoxContent?) =
        { json ->
            val diskBoxContent = ViewModelProviderHelper.parserFor(Unit).fromJson(
                dataClass = DiskBoxContent::class.java,
                json = json.toString()
            )
            // Keep only AS-T10G3 boxes; renumber their ports from 1 when more than one port is in use, else 0
            val diskBoxList = diskBoxContent.diskBoxList.filter { it.boxName?.equals("AS-T10G3", true) ?: false }
            val map: MutableMap<Int, MutableList<DiskBox>> = mutableMapOf()
            diskBoxList.forEach { diskBox ->
                val list = map[diskBox.port] ?: mutableListOf<DiskBox>().apply {
                    // The new list is stored before the add, so later boxes on the same port reuse
                    // it; afterwards only the key set is read.
                    map[diskBox.port] = this
                }
                list.add(diskBox)
            }
            val boxIds = map.keys.toList()
            diskBoxList.forEach {
                if (boxIds.size > 1) {
                    // Map keys keep first-seen order, so ports 5, 2, 5 become 1, 2, 1, and boxes
                    // that shared a port still share its new number.
                    it.port = boxIds.indexOf(it.port) + 1
                } else {
                    // With one distinct port every box gets 0; an empty filtered list changes
                    // nothing.
                    it.port = 0
                }
            }
            diskBoxContent
        }
}
