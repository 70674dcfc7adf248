/*
 * Fetches system, disk, network and WAN IP data from the NAS over the logged-in session and turns
 * the JSON replies into typed results. Each get method builds a service from LoginSession's
 * address, sends one request with the session id, and returns the parsed reply, or Failure(9000,
 * message) if any step throws. The fetch and load methods pass a JSON reply through one of the
 * parse lambdas, then wrap the outcome as DataResult or Failure, or as LoadSuccess or LoadFailure.
 * The lambdas are public vars, so they can be reassigned without changing the request path.
 */
package com.velveza.aimaster.adm.information.model

import com.velveza.aimaster.adm.information.nas.data.NasInformationContent
import com.velveza.aimaster.adm.information.network.data.NetworkInformation
import com.velveza.aimaster.adm.information.temperature.data.DiskBox
import com.velveza.aimaster.adm.information.temperature.data.DiskBoxContent
import com.velveza.aimaster.adm.information.temperature.data.DiskSmartInformationData
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.ApiService
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoadFailure
import unnamed.LoadResult
import unnamed.LoadSuccess
import unnamed.ServiceFactory
import unnamed.ViewModelProviderHelper

class SystemInformationModel {
    /**
     * Re-serializes the reply object to text and maps all of it onto NetworkInformation;
     * fetchNetworkInterfaces is its only caller here.
     */
    var networkInformationLambda: (suspend (JSONObject) -> NetworkInformation?) =
        { json ->
            ViewModelProviderHelper.fromJson(
                NetworkInformation::class.java,
                json.toString()
            )
        }

    /**
     * optString never returns null, so a reply without wanip gives an empty text rather than a
     * Failure in fetchWanIp.
     */
    var wanIpLambda: (suspend (JSONObject) -> String?) =
        { json ->
            json.optString("wanip")
        }

    var nasInformationLambda: (suspend (JSONObject) -> NasInformationContent?) =
        { json ->
            ViewModelProviderHelper.fromJson(
                NasInformationContent::class.java,
                json.toString()
            )
        }

    var diskSmartInformationLambda: (suspend (JSONObject) -> DiskSmartInformationData?) =
        { json ->
            ViewModelProviderHelper.fromJson(
                DiskSmartInformationData::class.java,
                json.toString()
            )
        }

    /**
     * Changes the port of each kept DiskBox in place and returns the same DiskBoxContent, so boxes
     * with other names are left in it with their ports untouched.
     */
    var diskBoxListLambda: (suspend (JSONObject) -> DiskBoxContent?) =
        { json ->
            val diskBoxContent = ViewModelProviderHelper.fromJson(
                DiskBoxContent::class.java,
                json.toString()
            )
            // Keep only AS-T10G3 boxes; renumber their ports from 1 when more than one port is in use, else 0
            val diskBoxList = diskBoxContent.diskBoxList.filter { it.boxName?.equals("AS-T10G3", true) ?: false }
            val map: MutableMap<Int, MutableList<DiskBox>> = mutableMapOf()
            diskBoxList.forEach { diskBox ->
                val list = map[diskBox.port] ?: mutableListOf<DiskBox>().apply {
                    // apply stores the new list before add runs, so the first box seen on a port
                    // creates its bucket; mutableMapOf keeps keys in first-seen order, and that
                    // order sets the new numbers.
                    map[diskBox.port] = this
                }
                list.add(diskBox)
            }
            val boxIds = map.keys.toList()
            diskBoxList.forEach {
                // Example: kept boxes on ports 3, 5, 3 give keys [3, 5] and new ports 1, 2, 1;
                // boxes all on port 7 give one key, so every port becomes 0; no kept boxes leaves
                // nothing to renumber.
                if (boxIds.size > 1) {
                    it.port = boxIds.indexOf(it.port) + 1
                } else {
                    it.port = 0
                }
            }
            diskBoxContent
        }


    /**
     * Returns Any, whatever parseDefault yields for the sys reply; a null service makes the !!
     * throw, and the catch turns that into Failure(9000, message) as well.
     */
    suspend fun getNasInformation(): Any {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            var mService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ApiService::class.java, null)!!
            LoginSession.reviveHelper.getLoginManager()
            val response = mService.systemInfo("sys", LoginSession.getSid())

            ResponseParserTool.parseDefault(response) { body -> body }
        } catch (exception: Exception) {
            Failure(9000, exception.message)
        }
    }

    /**
     * Same request pattern as getNasInformation, with the list action on the disk box endpoint.
     */
    suspend fun getDiskBoxList(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            var mService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ApiService::class.java, null)!!
            LoginSession.reviveHelper.getLoginManager()
            val response = mService.diskBoxList("list", LoginSession.getSid())

            ResponseParserTool.parseDefault(response) { body -> body }
        } catch (exception: Exception) {
            Failure(9000, exception.message)
        }
    }

    /**
     * Same request pattern, with the list action on the disk SMART endpoint; the result type is
     * Any, so toLoadResult checks it before use.
     */
    suspend fun getDiskSmartInformation(): Any {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            var mService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ApiService::class.java, null)!!
            LoginSession.reviveHelper.getLoginManager()
            val response = mService.diskSmartInfo("list", LoginSession.getSid())

            ResponseParserTool.parseDefault(response) { body -> body }

        } catch (exception: Exception) {
            Failure(9000, exception.message)
        }
    }



    /**
     * Same request pattern, with the net action on the network endpoint.
     */
    suspend fun getNetworkInformation(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            var mService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ApiService::class.java, null)!!
            LoginSession.reviveHelper.getLoginManager()
            val response = mService.networkInfo("net", LoginSession.getSid())

            ResponseParserTool.parseDefault(response) { body -> body }
        } catch (exception: Exception) {
            Failure(9000, exception.message)
        }
    }

    /**
     * Same request pattern, with the wan action; fetchWanIp reads the wanip field from the reply.
     */
    suspend fun getWanIp(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            var mService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ApiService::class.java, null)!!
            LoginSession.reviveHelper.getLoginManager()
            val response = mService.wanIp("wan", LoginSession.getSid())

            ResponseParserTool.parseDefault(response) { body -> body }
        } catch (exception: Exception) {
            Failure(9000, exception.message)
        }
    }

    /**
     * NasInformationViewModel's call: the NAS information parsed by nasInformationLambda, as
     * DataResult(NasInformationContent), or the Failure of the request or of the parse.
     */
    suspend fun fetchInformation(): ApiResult {
        val result = getNasInformation()
        // A result that is not an ApiResult becomes Failure(9000, null); a Failure passes through
        // with its own code and message.
        if (result !is DataResult) return result as? ApiResult ?: Failure(9000, null)
        val json = result.data as? JSONObject ?: return Failure(9000, "no information")
        val content = nasInformationLambda(json) ?: return Failure(9000, "no information")
        return DataResult(content)
    }

    /** TemperatureViewModel's calls: each reply parsed by its lambda, as LoadSuccess, or LoadFailure. */
    suspend fun getSystemTemperatureInfo(): LoadResult = toLoadResult(getNasInformation(), nasInformationLambda)

    suspend fun getDiskInfo(): LoadResult = toLoadResult(getDiskSmartInformation(), diskSmartInformationLambda)

    suspend fun getDiskBoxInfo(): LoadResult = toLoadResult(getDiskBoxList(), diskBoxListLambda)

    /**
     * A Failure keeps its code and message; any other result that is not a DataResult holding a
     * JSONObject, or a parse that returns null, becomes LoadFailure(9000, "no information").
     */
    private suspend fun toLoadResult(result: Any, parse: suspend (JSONObject) -> Any?): LoadResult {
        if (result is Failure) return LoadFailure(result.code, result.message)
        val json = (result as? DataResult)?.data as? JSONObject ?: return LoadFailure(9000, "no information")
        val parsed = parse(json) ?: return LoadFailure(9000, "no information")
        return LoadSuccess(parsed)
    }

    /** NetworkViewModel's calls: DataResult(NetworkInformation) and DataResult(wan IP text), or the Failure. */
    suspend fun fetchNetworkInterfaces(): ApiResult {
        val result = getNetworkInformation()
        // A Failure from the request is returned unchanged, so its code reaches the caller.
        if (result !is DataResult) return result
        val json = result.data as? JSONObject ?: return Failure(9000, "no information")
        return DataResult(networkInformationLambda(json) ?: return Failure(9000, "no information"))
    }

    suspend fun fetchWanIp(): ApiResult {
        val result = getWanIp()
        if (result !is DataResult) return result
        val json = result.data as? JSONObject ?: return Failure(9000, "no information")
        // Once the reply holds a JSONObject this always returns a DataResult, since a null from
        // wanIpLambda becomes empty text.
        return DataResult(wanIpLambda(json) ?: "")
    }
}
