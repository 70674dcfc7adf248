/*
 * Builds a DiskListContent from a disk list response. invoke gets an instance holding the JSON
 * from create and runs invokeSuspend at once; the body reads the bay and md2 integers, decodes
 * each object in the disks array with Gson and gathers the results.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import com.velveza.aimaster.adm.sotragemanager.data.Disk
import com.velveza.aimaster.adm.sotragemanager.data.DiskListContent
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject

internal class GetDiskListParser(continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {
    private var json: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // optInt gives 0 when bay or md2 is absent or not numeric, so a bare {} yields bay 0, md2
        // 0 and an empty list.
        val bay = (this.json as JSONObject).optInt("bay", 0)
        val md2 = (this.json as JSONObject).optInt("md2", 0)
        val arrayList: ArrayList<Disk> = ArrayList<Disk>()
        val optJSONArray = (this.json as JSONObject).optJSONArray("disks")
        // A missing disks key, or one that is not an array, leaves the list empty instead of
        // failing.
        if (optJSONArray != null) {
            val gson = Gson()
            val length = optJSONArray.length()
            var i = 0
            while (i < length) {
                // Entries that are not JSON objects come back as null and are skipped, as is any
                // object Gson decodes to null; for example [{..}, 7, {..}] yields two disks.
                val optJSONObject = optJSONArray.optJSONObject(i)
                val parsedDisk: Disk?
                parsedDisk = if (optJSONObject != null && optJSONObject.toString().length > 0) {
                    gson.fromJson(optJSONObject.toString(), Disk::class.java) as Disk?
                } else {
                    null
                }
                if (parsedDisk != null) {
                    val disk = parsedDisk
                    arrayList.add(disk)
                }
                i++
            }
        }
        return DiskListContent(bay, arrayList, md2)
    }

    override fun create(value: Any?, continuation: Continuation<*>): GetDiskListParser {
        val getDiskListParser = GetDiskListParser(continuation as Continuation<Any?>)
        getDiskListParser.json = value
        return getDiskListParser
    }

    override fun invoke(value: JSONObject, continuation: Continuation<Any?>): Any? {
        return (create(value as JSONObject?, continuation as Continuation<*>) as GetDiskListParser).invokeSuspend(Result.success(Unit))
    }
}
