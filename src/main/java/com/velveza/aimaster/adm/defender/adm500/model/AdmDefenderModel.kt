/*
 * Wraps the server's ADM Defender commands as suspend calls that each return an ApiResult. The
 * calls cover the auto-block list and settings, packet captures and packet logs, the AbuseIpDb
 * list and settings, trusted IPs, firewall profiles and global config, geo-IP lists, and system
 * time and format. Each method builds an AdmDefenderApi service and sends one request whose first
 * argument names the server action. It then hands the response to one of ResponseParserTool's
 * parse functions, usually with an error mapper and a data handler, and returns what that gives
 * back. Only two methods do more: addFirewallLanProfile reads the default profile before saving
 * it, and downloadPacketInformation sends one request per file and writes each file to local
 * storage.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import android.app.Application
import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackIpData
import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackSettings
import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformation
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbIpData
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData
import com.velveza.aimaster.utilities.StorageUtils
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.google.gson.Gson
import org.json.JSONObject
import unnamed.LoadFailure
import com.velveza.aimaster.adm.defender.adm500.black.data.UserApps
import com.velveza.aimaster.adm.defender.adm500.firewall.data.GeoContinentListContent
import com.velveza.aimaster.adm.defender.adm500.firewall.data.GeoRegionListContent
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformationListContent
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketLogListContent
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbListContent
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpListContent
import kotlinx.coroutines.coroutineScope
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.AdmDefenderApi
import unnamed.ServiceFactory
import unnamed.SqliteUtils
import unnamed.ThreeArgFunction

/**
 * Every call builds a new service from LoginSession.getIpUrl2() and reads LoginSession.getSid() at call
 * time, so a changed session applies to the next request. No method lets an exception escape: each
 * one turns it into a LoadFailure.
 */
class AdmDefenderModel(
) {
    /**
     * Sends get_default_profile with enable as an integer flag, and uses
     * firewallDefaultProfileFailure and parseFirewallDefaultProfile for the two outcomes.
     * addFirewallLanProfile calls this with 0 and treats its data as a FirewallProfile, so
     * parseFirewallDefaultProfile must keep returning that type.
     */
    suspend fun getFirewallDefaultProfile(enable: Int): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.setFirewallOption(
                "get_default_profile",
                LoginSession.getSid(),
                enable
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> firewallDefaultProfileFailure(code, message) },
                { data -> parseFirewallDefaultProfile(data) }
            )
        } catch (e: Exception) {
            // Any exception, including the NullPointerException thrown by the !! when no service
            // is created, becomes code 9000 with the exception's message. That message may be
            // null.
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Sends the set_enable action through setIpBlockEnabled. The results go through the
     * autoBlackStatusErrorMapper and autoBlackStatusResponseHandler values rather than new handler
     * objects.
     */
    suspend fun setAutoBlackStatus(enable: Boolean): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            // The server takes an integer flag, so true is sent as 1 and false as 0.
            val enableValue = if (enable) 1 else 0
            val response = service!!.setIpBlockEnabled(
                "set_enable",
                LoginSession.getSid(),
                enableValue
            )
            ResponseParserTool.parseWithHandler(
                response,
                autoBlackStatusErrorMapper,
                autoBlackStatusResponseHandler
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Sends the cgi_version action through getIpBlockSettings, building a new
     * AutoBlackCgiVersionFailure and AutoBlackCgiVersionParser for each call.
     */
    suspend fun getAutoBlackCgiVersion(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.getIpBlockSettings(
                "cgi_version",
                LoginSession.getSid()
            )
            ResponseParserTool.parseWithHandler(
                response,
                AutoBlackCgiVersionFailure(),
                AutoBlackCgiVersionParser()
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Reads the auto-block settings and turns the reply data into the result through
     * AutoBlackSettingsParser, with AutoBlackSettingsFailure for error codes.
     */
    suspend fun getAutoBlackSettings(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            // The get action is sent through the resetIpBlock interface method with only the sid,
            // so no settings values go with it.
            val response = service!!.resetIpBlock("get", LoginSession.getSid())
            ResponseParserTool.parseWithHandler(
                response,
                AutoBlackSettingsFailure(),
                AutoBlackSettingsParser()
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Writes every auto-block setting in one set request. The arguments are positional, so their
     * order here must match setIpBlockConfig's parameter order.
     */
    suspend fun setAutoBlackSettings(settings: AutoBlackSettings): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            // enable is sent as 1 or 0. attempt, period, blockTime and service follow in that
            // order, as they are stored in settings.
            val enableValue = if (settings.enable) 1 else 0
            val response = service!!.setIpBlockConfig(
                "set",
                LoginSession.getSid(),
                enableValue,
                settings.attempt,
                settings.period,
                settings.blockTime,
                settings.service
            )
            ResponseParserTool.parseWithHandler(
                response,
                autoBlackSettingsErrorMapper,
                autoBlackSettingsResponseHandler
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Sends delete_auto_block_list through getIpBlockStatus to empty the auto-block list in one
     * call, with no per-entry requests.
     */
    suspend fun clearAutoBlackList(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.getIpBlockStatus(
                "delete_auto_block_list",
                LoginSession.getSid()
            )
            // The data handler ignores the reply data, so only the error side is mapped, through
            // ClearAutoBlackListErrorMapper.
            ResponseParserTool.parseWithHandler(
                response,
                ClearAutoBlackListErrorMapper(),
                { _ -> }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Asks for one page of the auto-block list. start, limit and sort come from the caller, while
     * the two empty strings and the trailing 1 are the same on every call. getAbuseIpDbList sends
     * the same argument shape.
     */
    suspend fun getAutoBlackList(start: Int, limit: Int, sort: Int): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.listIpBlocks(
                "list",
                LoginSession.getSid(),
                start,
                limit,
                sort,
                "",
                "",
                1
            )
            ResponseParserTool.parseWithHandler(
                response,
                AutoBlackListFailure(),
                AutoBlackListParser()
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Removes one auto-blocked address by sending model.ip with the delete action.
     * removeAutoBlackListIpError and checkRemoveAutoBlackListIpResponse decide the result.
     */
    suspend fun removeAutoBlackListIp(model: AutoBlackIpData): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.addIpBlockEntries(
                "delete",
                LoginSession.getSid(),
                model.ip
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> removeAutoBlackListIpError(code, message) },
                { data -> checkRemoveAutoBlackListIpResponse(data) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Sends delete_all_auto_capture_files through getCaptureInfo. An error code and message go
     * straight into a Failure, and the reply data is ignored.
     */
    suspend fun clearPacketInformation(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.getCaptureInfo(
                "delete_all_auto_capture_files",
                LoginSession.getSid()
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { _ -> }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Reads the NAS time and the capture status side by side in one scope (captureStatusResult);
     * the status carries the NAS time as admSystemTimestamp.
     */
    suspend fun getCaptureStatus(): ApiResult = coroutineScope { captureStatusResult(this) }

    /**
     * Asks for one page of auto-capture files, with start and limit passed through unchanged.
     */
    suspend fun getPacketInformationList(start: Int, limit: Int): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.listCaptures(
                "get_auto_capture_file_list",
                LoginSession.getSid(),
                start,
                limit
            )
            // The reply data is turned back into a string and mapped by Gson onto
            // PacketInformationListContent. Gson matches JSON keys to field names or
            // @SerializedName values, so a key the class does not declare is dropped and a missing
            // key leaves its field unset.
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { data -> Gson().fromJson(data.toString(), PacketInformationListContent::class.java) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Deletes several capture files in one request, not one request per file.
     */
    suspend fun removePacketInformation(list: List<PacketInformation>): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            // Collects the file names to send; this list is built before the request and never
            // changed afterwards.
            val removeList: MutableList<String> = mutableListOf()
            // Items with a null fileName are skipped. For names a, null and b the list holds a and
            // b, and the request carries "a,b". If every name is null, an empty string is sent.
            list.forEach { information ->
                information.fileName?.let {
                    removeList.add(it)
                }             }
            val response = service!!.deleteCaptures(
                "delete_auto_capture_files",
                LoginSession.getSid(),
                removeList.joinToString(",")
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> removePacketInformationError(code, message) },
                { data -> checkRemovePacketInformationResponse(data) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Downloads each selected capture file as fileName.extension and saves it under the name
     * getSaveName().extension into serverName/ADM Defender/folderName. On success it returns a
     * DataResult mapping each save name to its saved path. Files are fetched one after another. If
     * any file fails, the loop stops, files already saved stay where they are, the map is dropped
     * and a LoadFailure is returned.
     */
    suspend fun downloadPacketInformation(
        application: Application,
        list: List<PacketInformation>,
        extension: String,
        folderName: String,
        onProgress: ThreeArgFunction
    ): ApiResult {
        return try {
            // Space is checked once, for the sum of getFileSize over all items, before any request
            // is made. For sizes of 1000 and 2500 it asks for 3500, and too little space returns
            // 9006 without touching the network.
            val totalSize = list.sumOf { it.getFileSize() }

            if (!StorageUtils.hasEnoughFreeSpace(application, totalSize)) {
                LoadFailure(9006, "storage not enough!")
            } else {
                // Keyed by getSaveName().toString(), so two items with the same save name leave
                // only the later saved path in the result.
                val map: MutableMap<String, Any> = hashMapOf()
                // For server name NAS1 and folderName captures, the files are saved under NAS1/ADM
                // Defender/captures.
                val subFolder = "${LoginSession.getServerName()}/ADM Defender/$folderName"
                list.forEach { information ->
                    val service = ServiceFactory.createServiceWithClient(
                        LoginSession.getIpUrl2(),
                        AdmDefenderApi::class.java,
                        null
                    )
                    // The server file name is fileName plus "." plus extension. A null fileName
                    // becomes the text "null" in this concatenation rather than being skipped.
                    val response = service!!.downloadCapture(
                        "download_auto_capture_file",
                        LoginSession.getSid(),
                        information.fileName + "." + extension
                    )
                    // A response outside the 2xx range is thrown as a plain Exception and so ends
                    // up as 9309, not 9000 as in the other methods.
                    if (response.isSuccessful) {

                        // errorBody() is used only when body() is null. If both are null, the !!
                        // throws and the generic clause reports 9309.
                        val body = response.body() ?: response.errorBody()!!

                        val mediaType = body.contentType()
                        // A JSON body instead of the file carries the server's error
                        if (mediaType != null && mediaType.subtype.equals("json", true)) {
                            val json = JSONObject(body.string())

                            // A missing error_code gives 9999. A missing error_msg falls back to
                            // SqliteUtils.errorMessageOf for the code before the remapping below.
                            var errorCode = json.optInt("error_code", 9999)
                            val errorMsg = json.optString("error_msg", SqliteUtils.errorMessageOf(errorCode))

                            // Two codes are remapped: 5006 becomes 500619 and 5302 becomes 530220.
                            // Any other code, including the default 9999, is kept.
                            errorCode = when (errorCode) {
                                5006 -> 500619
                                5302 -> 530220
                                else -> errorCode
                            }

                            // This is caught by the VelvezaConnectionException clause, which keeps
                            // the code and message. That clause must stay ahead of the generic
                            // catch, or the error would become 9309.
                            throw VelvezaConnectionException(errorCode, errorMsg)
                        }
                        // use closes the stream when saving ends, even if it throws. Progress
                        // reports this item, the count passed back as a Long and this item's own
                        // size, so progress runs per file and not over totalSize.
                        body.byteStream().use { inputStream ->
                            StorageUtils.saveFileToDownloads(
                                application,
                                inputStream,
                                "${information.getSaveName()}.$extension",
                                { savedPath -> map[information.getSaveName().toString()] = savedPath },
                                { _ -> },
                                { downloaded ->
                                    onProgress.invoke(information, downloaded.toLong(), information.getFileSize())
                                },
                                subFolder
                            )
                        }
                    } else {
                        throw Exception("connection failed!")
                    }
                }
                // Reached only after every file has saved. If the list is empty and the space
                // check passes, the map is empty.
                DataResult(map)
            }
        }catch (e: VelvezaConnectionException){
            LoadFailure(e.errorCode, e.message)
        }
        catch (e: Exception) {
            // Every other failure here, whether from the space check, the request, a missing body,
            // JSON parsing or saving, becomes 9309 with a fixed message, and the original
            // exception's message is dropped.
            LoadFailure(9309, "download failed!")
        }
    }

    /**
     * Asks for one page of the AbuseIpDb list with the same argument shape as getAutoBlackList.
     * Errors go straight into Failure, and Gson maps the data onto AbuseIpDbListContent.
     */
    suspend fun getAbuseIpDbList(start: Int, limit: Int, sort: Int): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.listAbuseIpDbEntries(
                "list",
                LoginSession.getSid(),
                start,
                limit,
                sort,
                "",
                "",
                1
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { data -> Gson().fromJson(data.toString(), AbuseIpDbListContent::class.java) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Removes one address by model.ip with the delete action. removeAbuseIpDbIpError and
     * checkRemoveAbuseIpDbIpResponse decide the result.
     */
    suspend fun removeAbuseIpDbIp(model: AbuseIpDbIpData): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.removeAbuseIpDbEntries(
                "delete",
                LoginSession.getSid(),
                model.ip
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> removeAbuseIpDbIpError(code, message) },
                { data -> checkRemoveAbuseIpDbIpResponse(data) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Sends delete_all through runAbuseIpDbAction to empty the whole list in one call, with its
     * own error mapper and response handler objects.
     */
    suspend fun clearAbuseIpDbIp(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.runAbuseIpDbAction(
                "delete_all",
                LoginSession.getSid()
            )
            ResponseParserTool.parseWithHandler(
                response,
                ClearAbuseIpDbIpErrorMapper(),
                ClearAbuseIpDbIpResponseHandler()
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Sends delete_trusted_list to empty the trusted list. Errors become a Failure with the
     * server's code and message, and the reply data is ignored.
     */
    suspend fun clearTrustedList(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.deleteTrustedList(
                "delete_trusted_list",
                LoginSession.getSid()
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { _ -> }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Asks for one page of packet log events with the get action through listDefenderEvents. Gson
     * maps the data onto PacketLogListContent.
     */
    suspend fun getPacketLogList(start: Int, limit: Int): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.listDefenderEvents(
                "get",
                LoginSession.getSid(),
                start,
                limit
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { data -> Gson().fromJson(data.toString(), PacketLogListContent::class.java) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Asks for one page of the trusted list. The fixed 3 also appears in addTrustedListIp and
     * removeTrustedListIp, so the three calls work on the same group of rules.
     */
    suspend fun getTrustedList(start: Int, limit: Int, sort: Int): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.listDefenderRules(
                "list",
                LoginSession.getSid(),
                start,
                limit,
                sort,
                "",
                3,
                1
            )
            // Uses parseDefault with only a data mapper, so error codes are handled by
            // ResponseParserTool's default path rather than a mapper from this class.
            ResponseParserTool.parseDefault(
                response,
                { data -> Gson().fromJson(data.toString(), IpListContent::class.java) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Adds one trusted entry built from model.ip, model.ip2 and model.ruleType, with
     * AddTrustedListIpErrorMapper and AddTrustedListIpResponseChecker deciding the result.
     */
    suspend fun addTrustedListIp(model: IpData): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            // A null ip2 is sent as an empty string, so the request always carries a value in that
            // position.
            val response = service!!.updateDefenderRule(
                "add",
                LoginSession.getSid(),
                model.ip,
                model.ip2 ?: "",
                model.ruleType,
                3
            )
            ResponseParserTool.parseWithHandler(
                response,
                AddTrustedListIpErrorMapper(),
                AddTrustedListIpResponseChecker()
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Deletes one trusted entry, matched by the same ip, ip2, ruleType and 3 that addTrustedListIp
     * sends.
     */
    suspend fun removeTrustedListIp(model: IpData): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            // model.ip2 goes through unchanged, so runDefenderRuleAction's parameter must accept a
            // null String, unlike the empty-string substitution in addTrustedListIp.
            val response = service!!.runDefenderRuleAction(
                "delete",
                LoginSession.getSid(),
                model.ip,
                model.ip2,
                model.ruleType,
                3
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> removeTrustedListIpError(code, message) },
                { data -> checkRemoveTrustedListIpResponse(data) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Reads the firewall's global settings with get_global_config and maps the data straight onto
     * GlobalConfig with Gson.
     */
    suspend fun getGlobalConfig(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.runFirewallCommand(
                "get_global_config",
                LoginSession.getSid()
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { data -> Gson().fromJson(data.toString(), GlobalConfig::class.java) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Writes the whole GlobalConfig back in one request, with the globalConfigErrorMapper and
     * globalConfigResponseHandler values handling the result.
     */
    suspend fun setGlobalConfig(model: GlobalConfig): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            // Gson serialises model with the same field names that getGlobalConfig reads. With
            // Gson's default settings, fields that are null are left out of the JSON.
            val response = service!!.submitFirewallData(
                "set_global_config",
                LoginSession.getSid(),
                Gson().toJson(model)
            )
            ResponseParserTool.parseWithHandler(
                response,
                globalConfigErrorMapper,
                globalConfigResponseHandler
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Deletes a firewall profile by name with delete_profile through selectFirewallProfile.
     * removeFirewallProfileError and checkRemoveFirewallProfileResponse decide the result.
     */
    suspend fun removeFirewallProfile(model: FirewallProfile): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.selectFirewallProfile(
                "delete_profile",
                LoginSession.getSid(),
                model.name
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> removeFirewallProfileError(code, message) },
                { data -> checkRemoveFirewallProfileResponse(data) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Lists firewall profiles with get_profiles. firewallProfilesFailure maps errors and
     * parseFirewallProfiles builds the data.
     */
    suspend fun getFirewallProfiles(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.listFirewallProfiles(
                "get_profiles",
                LoginSession.getSid()
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> firewallProfilesFailure(code, message) },
                { data -> parseFirewallProfiles(data) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Saves a firewall profile with set_profile, sending isDefault and a fixed 0 as their own
     * arguments.
     */
    suspend fun addFirewallProfile(model: FirewallProfile, isDefault: Boolean): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            // The profile travels as a multipart part named profile with file name profile.json.
            // Its body is the Gson JSON of model with no media type set.
            val response = service!!.applyFirewallProfile(
                "set_profile",
                LoginSession.getSid(),
                isDefault,
                0,
                MultipartBody.Part.createFormData("profile", "profile.json", Gson().toJson(model).toRequestBody(null))
            )
            ResponseParserTool.parseWithHandler(
                response,
                AddFirewallProfileErrorMapper(),
                AddFirewallProfileResponseHandler()
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Reads the default profile and saves it back through addFirewallProfile, passing enable as
     * isDefault. This takes two round trips, and the save is sent only when the read succeeds.
     */
    suspend fun addFirewallLanProfile(enable: Boolean): ApiResult {
        return try {
            // The when has no else branch, so it compiles only while DataResult and Failure cover
            // every ApiResult.
            when (val result = getFirewallDefaultProfile(0)) {
                is DataResult -> {
                    // The cast holds because getFirewallDefaultProfile only returns DataResult
                    // carrying a FirewallProfile.
                    val model = result.data as FirewallProfile
                    // Whatever addFirewallProfile returns, success or failure, becomes this
                    // method's result.
                    addFirewallProfile(model, enable)
                }
                is Failure -> {
                    result
                }
            }
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Reads system information with the sys action. AdmSystemTimestampParser builds the result and
     * parseDefault handles error codes.
     */
    suspend fun getAdmSystemTimestamp(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.getSysInfo(
                "sys",
                LoginSession.getSid()
            )
            ResponseParserTool.parseDefault(
                response,
                AdmSystemTimestampParser()
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Reads regional settings with get and "Timezone", then hands the data to parseDateTimeFormat.
     * Errors go through parseDefault's own handling.
     */
    suspend fun getDataAndTimeFormat(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            // The third argument is the fixed text Timezone, the same on every call.
            val response = service!!.getRegionalSettings(
                "get",
                LoginSession.getSid(),
                "Timezone"
            )
            ResponseParserTool.parseDefault(
                response,
                { data -> parseDateTimeFormat(data) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Reads the auto-block on or off state with get_enable through getIpBlockList. It is the read
     * side of the set_enable flag that setAutoBlackStatus writes.
     */
    suspend fun checkAutoBlackStatus(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.getIpBlockList(
                "get_enable",
                LoginSession.getSid()
            )
            ResponseParserTool.parseWithHandler(
                response,
                CheckAutoBlackStatusErrorMapper(),
                CheckAutoBlackStatusParser()
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Reads the geo-IP on or off state with get_enable through getGeoIpStatus.
     */
    suspend fun checkGeoIpStatus(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.getGeoIpStatus(
                "get_enable",
                LoginSession.getSid()
            )
            // CheckGeoIpStatusParser builds the data, and errors are left to parseDefault, unlike
            // checkAutoBlackStatus, which supplies its own error mapper.
            ResponseParserTool.parseDefault(
                response,
                CheckGeoIpStatusParser()
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Sends key to the server with the test_api action. The apiKeyTestErrorMapper and
     * apiKeyTestResponseHandler values turn the reply into the result, and nothing is stored here.
     */
    suspend fun testAbuseIpDbApiKey(key: String): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.setAbuseIpDbApiKey(
                "test_api",
                LoginSession.getSid(),
                key
            )
            ResponseParserTool.parseWithHandler(
                response,
                apiKeyTestErrorMapper,
                apiKeyTestResponseHandler
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Lists continents with list_location through setGeoIpConfig. The 0 and the four empty strings
     * are the same on every call.
     */
    suspend fun getGeoContinentList(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            // getGeoRegionList sends the same action with 1 and a continent in place of 0 and the
            // first empty string.
            val response = service!!.setGeoIpConfig(
                "list_location",
                LoginSession.getSid(),
                0,
                "",
                "",
                "",
                ""
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> geoContinentListFailure(code, message) },
                { data -> Gson().fromJson(data.toString(), GeoContinentListContent::class.java) }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Lists the regions of one continent with list_location through updateGeoIpConfig.
     */
    suspend fun getGeoRegionList(continent: String): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.updateGeoIpConfig(
                "list_location",
                LoginSession.getSid(),
                1,
                continent,
                "",
                "",
                ""
            )
            // After Gson maps the data, continent is set from the argument, replacing any value
            // read from the reply. This lets callers tell which continent the list belongs to.
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { data -> Gson().fromJson(data.toString(), GeoRegionListContent::class.java).apply { this.continent = continent } }
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Reads the AbuseIpDb settings with get through getAbuseIpDbStatus. New
     * AbuseIpDbSettingsFailure and AbuseIpDbSettingsParser objects are built for each call.
     */
    suspend fun getAbuseIpDbSettings(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val response = service!!.getAbuseIpDbStatus(
                "get",
                LoginSession.getSid()
            )
            ResponseParserTool.parseWithHandler(
                response,
                AbuseIpDbSettingsFailure(),
                AbuseIpDbSettingsParser()
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Writes all AbuseIpDb settings in one set request. The arguments are positional and must
     * match setAbuseIpDbConfig's parameter order.
     */
    suspend fun setAbuseIpDbSettings(settings: AbuseIpDbSettings): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            // enable is sent as 1 or 0. score, api, blockTime and service follow in that order.
            val response = service!!.setAbuseIpDbConfig(
                "set",
                LoginSession.getSid(),
                if (settings.enable) 1 else 0,
                settings.score,
                settings.api,
                settings.blockTime,
                settings.service
            )
            ResponseParserTool.parseWithHandler(
                response,
                abuseIpDbSettingsErrorMapper,
                abuseIpDbSettingsResponseHandler
            )
        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

    /**
     * Lists user apps. Unlike the other methods, no action text is sent, and the reply goes
     * through parseNonStandardResponse.
     */
    suspend fun getUserApps(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                AdmDefenderApi::class.java,
                null
            )

            val sid = LoginSession.getSid()
            // listUserApps takes only the sid. The service is used here without !!, so a null
            // service fails inside this call, and the catch below turns that into 9000.
            val response = service.listUserApps(sid)
            ResponseParserTool.parseNonStandardResponse(
                response,
                { data -> Gson().fromJson(data.toString(), UserApps::class.java) }
            )

        } catch (e: Exception) {
            LoadFailure(9000, e.message)
        }
    }

}
