/*
 * Decodes a disk box list response into DiskBoxContent and renumbers the ports of boxes with one
 * box name. invoke gets an instance holding the JSON from create and runs invokeSuspend directly.
 * The body decodes the JSON text, keeps the matching boxes, groups them by port and, when they use
 * several ports, gives those ports consecutive numbers before returning the decoded content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import com.velveza.aimaster.adm.sotragemanager.data.DiskBox
import com.velveza.aimaster.adm.sotragemanager.data.DiskBoxContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject
import unnamed.ViewModelProviderHelper

internal class GetDiskBoxListParser(continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {
    private var json: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The non-null cast throws if fromJson returns null or anything other than a
        // DiskBoxContent.
        val diskBoxContent = ViewModelProviderHelper.fromJson(DiskBoxContent::class.java, (this.json as JSONObject).toString()) as DiskBoxContent
        val diskBoxList = diskBoxContent.diskBoxList
        val arrayList: ArrayList<DiskBox> = ArrayList<DiskBox>()
        for (diskBox in diskBoxList) {
            val boxName = diskBox.boxName
            // The match ignores case; boxes with a null or different name are not grouped and keep
            // their ports.
            if (boxName != null && boxName.equals("AS-T10G3", true)) {
                arrayList.add(diskBox)
            }
        }
        // Group the boxes by the port they are attached to
        val linkedHashMap = LinkedHashMap<Int, MutableList<DiskBox>>()
        for (diskBox in arrayList) {
            val port = diskBox.port
            var boxesOnPort = linkedHashMap[port]
            if (boxesOnPort == null) {
                boxesOnPort = ArrayList()
                linkedHashMap.put(port, boxesOnPort)
            }
            boxesOnPort.add(diskBox)
        }
        // With more than one port in use, renumber ports from 1 in key order
        val ports = linkedHashMap.keys.toList()
        // Keys follow first appearance, not value: boxes on ports 3, 1, 3 give keys [3, 1], so
        // port 3 becomes 1 and port 1 becomes 2; with one port in use nothing changes.
        if (ports.size > 1) {
            for (diskBox in arrayList) {
                val port = diskBox.port
                diskBox.port = ports.indexOf(port) + 1
            }
        }
        // No new content is built; the ports are changed on the DiskBox objects taken from
        // diskBoxList, and diskBoxContent is returned as decoded.
        return diskBoxContent
    }

    override fun create(value: Any?, continuation: Continuation<*>): GetDiskBoxListParser {
        val getDiskBoxListParser = GetDiskBoxListParser(continuation as Continuation<Any?>)
        getDiskBoxListParser.json = value
        return getDiskBoxListParser
    }

    override fun invoke(value: JSONObject, continuation: Continuation<Any?>): Any? {
        return (create(value as JSONObject?, continuation as Continuation<*>) as GetDiskBoxListParser).invokeSuspend(Result.success(Unit))
    }
}
