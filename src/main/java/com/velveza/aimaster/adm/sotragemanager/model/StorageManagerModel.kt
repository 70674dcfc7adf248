/*
 * Sends storage-management commands to the host held by LoginSession and turns each reply into an
 * ApiResult. Every suspend method follows the same path: build a StorageService proxy, read the
 * session id, call one endpoint with a fixed command string plus its arguments, then give the raw
 * response to ResponseParserTool together with handler objects built for that operation. The class
 * keeps no state of its own, so its methods can be called in any order and depend only on what
 * LoginSession returns at the moment of the call. Three parsing routes are used: parse,
 * parseWithHandler and parseDefault.
 */
package com.velveza.aimaster.adm.sotragemanager.model

import com.velveza.aimaster.adm.sotragemanager.data.CreateMyArchiveSettings
import com.velveza.aimaster.adm.sotragemanager.data.CreateVolumeSettings
import com.velveza.aimaster.adm.sotragemanager.data.EditMyArchiveSettings
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CancellationException
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.Failure
import unnamed.ServiceFactory

/**
 * Every call builds its service and reads the session id afresh, so a change of host or session
 * between calls takes effect on the next one. Any exception but a cancellation becomes
 * Failure(9000, message), and that message may be null.
 */
class StorageManagerModel {

    /**
     * Only this method uses ResponseParserTool.parse, whose failure handler receives the whole
     * JSONObject rather than the (Int, String) pair that the error mappers in the other methods
     * receive.
     */
    suspend fun checkBtrfsSupport(): ApiResult {

        return try {
            // The factory's result is cast to StorageService; if the cast does not hold, the
            // ClassCastException is caught below and becomes Failure(9000, message) like any other
            // error.
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            // The session id is read after the proxy is built, and only the endpoint call below
            // uses it.
            val sid = LoginSession.getSid()

            val response = retrofit.checkBtrfsSupport(
                    command = "btrfs-support",
                    sid = sid
            )
            // The failure handler comes before the success parser in this call, while
            // parseWithHandler takes an error mapper and a response handler in that same
            // failure-then-success order.
            ResponseParserTool.parse(
                    response,
                    CheckBtrfsSupportFailureHandler(null) as suspend (JSONObject) -> Any?,
                    CheckBtrfsSupportParser(null) as suspend (JSONObject) -> Any?
            )
        } catch (e: Exception) {
            // A cancelled call (a poll restarted by its screen) is no failure: the cancellation goes on to its caller.
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }



    /**
     * This method and createVolume build their service with createService and the value 600. Every
     * other method uses createServiceWithClient with a null client.
     */
    suspend fun createMyArchive(settings: CreateMyArchiveSettings): ApiResult =
            try {
                // The return inside the try leaves the whole function before any service is built
                // or request sent, so a missing disk or a disk whose did is null gives
                // Failure(5015, "No disk selected!") without a network call.
                val did = settings.disk?.did ?: return Failure(5015, "No disk selected!")
                // createService takes its arguments in a different order from
                // createServiceWithClient: the number first, then the service class, then the host
                // URL.
                val retrofit = ServiceFactory.createService(
                        600,
                        StorageService::class.java,
                        LoginSession.getIpUrl()
                ) as StorageService
                val sid = LoginSession.getSid()
                // Each Boolean setting is sent as "on" or "off", for example isEncrypt true gives
                // enc = "on". The password is passed whether or not encryption is on.
                val response = retrofit.addMyArchive(
                        command = "add",
                        sid = sid,
                        did = did,
                        alias = settings.alias,
                        fs = settings.fileSystemType,
                        enc = if (settings.isEncrypt) "on" else "off",
                        pswd = settings.password,
                        export = if (settings.isExport) "on" else "off",
                        auto = if (settings.isAutoMount) "on" else "off"
                )
                ResponseParserTool.parseWithHandler(
                        response,
                        CreateMyArchiveErrorMapper(null) as suspend (Int, String) -> Any?,
                        CreateMyArchiveResponseHandler(null) as suspend (JSONObject) -> Any?
                )
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Failure(9000, e.message)
            }





    /**
     * Unlike its neighbours, this method declares no return type, so Kotlin infers it from the
     * common type of the parseWithHandler result and Failure.
     */
    suspend fun createVolume(settings : CreateVolumeSettings) =
            try {
                // Spare disks are only sent when enabled and at least one is chosen
                val sd = if (settings.enableSpareDisk) {
                    // The chosen spare disks are joined by commas, for example dids 3 and 5 give
                    // "3,5". An empty list joins to "".
                    val spareDids = settings.spareDisks.map { it.did }.joinToString(",")
                    // An empty join becomes null, so sd is null both when spare disks are disabled
                    // and when none are chosen.
                    if (spareDids.isEmpty()) null else spareDids
                }else null
                val retrofit = ServiceFactory.createService(
                        600,
                        StorageService::class.java,
                        LoginSession.getIpUrl()
                ) as StorageService
                val sid = LoginSession.getSid()
                val response = retrofit.addVolume(
                        command = "add",
                        sid = sid,
                        raid = settings.raidLevel,
                        did = settings.disks.map {it.did}.joinToString (separator = ","),
                        fs = settings.fileSystemType,
                        sd = sd
                )
                ResponseParserTool.parseWithHandler(
                        response,
                        CreateVolumeErrorMapper(null) as suspend (Int, String) -> Any?,
                        CreateVolumeResponseHandler(null) as suspend (JSONObject) -> Any?
                )
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Failure(9000, e.message)
            }



    /**
     * The encryption argument is passed on unchanged as the myArchive parameter of the delete
     * call.
     */
    suspend fun destroyMyArchive(myArchiveId: Int, encryption: String): ApiResult {

        return try {
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()

            val response = retrofit.deleteMyArchive(
                    command = "delete",
                    sid = sid,
                    aid = myArchiveId,
                    myArchive = encryption
            )
            ResponseParserTool.parseWithHandler(
                    response,
                    DestroyMyArchiveErrorMapper(null) as suspend (Int, String) -> Any?,
                    DestroyMyArchiveResponseHandler(null) as suspend (JSONObject) -> Any?
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }



    /**
     * The myArchiveId argument is sent as vid, and encryption as the volume parameter of the
     * volume delete call.
     */
    suspend fun destroyVolume(myArchiveId: Int, encryption: String): ApiResult {

        return try {
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()

            // The command string "delete" is the same as in destroyMyArchive. Only the endpoint
            // method and the parameter names vid and volume differ.
            val response = retrofit.deleteVolume(
                    command = "delete",
                    sid = sid,
                    vid = myArchiveId,
                    volume = encryption
            )
            ResponseParserTool.parseWithHandler(
                    response,
                    DestroyVolumeErrorMapper(null) as suspend (Int, String) -> Any?,
                    DestroyVolumeResponseHandler(null) as suspend (JSONObject) -> Any?
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }


    suspend fun editMyArchive(settings: EditMyArchiveSettings, password: String): ApiResult {

        return try {

            // aid and alias are always present. Example: with isEncrypt false the map holds only
            // those two entries, and the password argument is not sent at all.
            val options = HashMap<String,String>().apply {
                this["aid"] = settings.aid.toString()
                this["alias"] = settings.alias
                if (settings.isEncrypt) {
                    // These flags go out as "true" or "false" from toString, unlike the "on"/"off"
                    // strings that createMyArchive sends.
                    this["automount"] = settings.automount.toString()
                    this["chpswd"] = settings.changePassword.toString()
                    // newPassword is sent whenever isEncrypt is set, even if changePassword is
                    // false.
                    this["newpswd"] = settings.newPassword
                    this["export"] = settings.isExport.toString()
                    this["password"] = password
                }
            }

            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()

            // All edit fields travel in the single options map, so adding a field only needs a new
            // map entry here.
            val response = retrofit.changeMyArchive(
                    command = "change",
                    sid = sid,
                    options = options

            )
            ResponseParserTool.parseWithHandler(
                    response,
                    EditMyArchiveErrorMapper(null) as suspend (Int, String) -> Any?,
                    EditMyArchiveResponseHandler(null) as suspend (JSONObject) -> Any?
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }



    /**
     * This overload and the one below both send "eject". This one identifies the box by the
     * numeric bid, the other by name, and each has its own error mapper and response handler.
     */
    suspend fun ejectDiskBox(id: Int): ApiResult {
        return try {
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()
            val response = retrofit.ejectDiskBox(
                    command = "eject",
                    sid = sid,
                    bid = id
            )
            ResponseParserTool.parseWithHandler(
                    response,
                    EjectDiskBoxByIdErrorMapper(null) as suspend (Int, String) -> Any?,
                    EjectDiskBoxByIdResponseHandler(null) as suspend (JSONObject) -> Any?
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }

    /**
     * Kotlin picks between the two overloads by argument type, so a String argument always reaches
     * this one and an Int the one above.
     */
    suspend fun ejectDiskBox(name: String): ApiResult {
        return try {
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()
            val response = retrofit.ejectDiskBox(
                    command = "eject",
                    sid = sid,
                    name = name
            )
            ResponseParserTool.parseWithHandler(
                    response,
                    EjectDiskBoxByNameErrorMapper(null) as suspend (Int, String) -> Any?,
                    EjectDiskBoxByNameResponseHandler(null) as suspend (JSONObject) -> Any?
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }

    /**
     * parseDefault gets only a success parser, so no error mapper for this operation is supplied.
     * The same holds for getDiskList, getMyArchiveList, getVolumeInformation and getVolumeList.
     */
    suspend fun getDiskBoxList(): ApiResult {
        return try {
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()
            val response = retrofit.listDiskBoxes(
                    command = "list",
                    sid = sid
            )
            // The parser is built with a single null argument and cast to a suspend function type
            // before it is passed on.
            ResponseParserTool.parseDefault(response, GetDiskBoxListParser(null) as suspend (JSONObject) -> Any?)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }

    suspend fun getDiskList(): ApiResult {
        return try {
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()
            val response = retrofit.listDisks(
                    command = "list",
                    sid = sid
            )
            ResponseParserTool.parseDefault(response, GetDiskListParser(null) as suspend (JSONObject) -> Any?)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }


    /**
     * The single-archive lookup gives its own error mapper to parseWithHandler, whereas the volume
     * lookup below uses parseDefault.
     */
    suspend fun getMyArchiveInformation(myArchiveId: Int): ApiResult {

        return try {
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()

            val response = retrofit.getMyArchive(
                    command = "get",
                    sid = sid,
                    aid = myArchiveId
            )
            ResponseParserTool.parseWithHandler(
                    response,
                    GetMyArchiveInformationErrorMapper(null) as suspend (Int, String) -> Any?,
                    GetMyArchiveInformationParser(null) as suspend (JSONObject) -> Any?
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }


    suspend fun getMyArchiveList(): ApiResult {
        return try {
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()
            val response = retrofit.listMyArchives(
                    command = "list",
                    sid = sid
            )
            ResponseParserTool.parseDefault(response, GetMyArchiveListParser(null) as suspend (JSONObject) -> Any?)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }

    suspend fun getVolumeInformation(volumeId: Int): ApiResult {

        return try {
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()

            // The volume argument is always the fixed string "worm", whatever volumeId is passed.
            val response = retrofit.getVolume(
                    command = "get",
                    sid = sid,
                    vid = volumeId,
                    volume = "worm"
            )
            // GetVolumeInformationParser is the only parser built with an argument besides null;
            // it receives the requested volumeId.
            ResponseParserTool.parseDefault(response, GetVolumeInformationParser(volumeId, null) as suspend (JSONObject) -> Any?)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }

    suspend fun getVolumeList(): ApiResult {
        return try {
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()
            val response = retrofit.listVolumes(
                    command = "list",
                    sid = sid
            )
            ResponseParserTool.parseDefault(response, GetVolumeListParser(null) as suspend (JSONObject) -> Any?)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }

    /**
     * remountMyArchive and unmountMyArchive send the same aid and enc fields. They differ only in
     * the command string and in the mapper and handler pair.
     */
    suspend fun remountMyArchive(myArchiveId: Int, encryption: String): ApiResult {
        return try {
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()
            // The encryption argument is sent unchanged as enc.
            val response = retrofit.remountMyArchive(
                    command = "remount",
                    sid = sid,
                    aid = myArchiveId,
                    enc = encryption
            )
            ResponseParserTool.parseWithHandler(
                    response,
                    RemountMyArchiveErrorMapper(null) as suspend (Int, String) -> Any?,
                    RemountMyArchiveResponseHandler(null) as suspend (JSONObject) -> Any?
            )

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }


    }

    suspend fun unmountMyArchive(myArchiveId: Int, encryption: String): ApiResult {
        return try {
            val retrofit = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    StorageService::class.java,
                    null
            ) as StorageService
            val sid = LoginSession.getSid()
            // The same aid and enc pair as remount goes out, here under the command "unmount".
            val response = retrofit.unmountMyArchive(
                    command = "unmount",
                    sid = sid,
                    aid = myArchiveId,
                    enc = encryption
            )
            ResponseParserTool.parseWithHandler(
                    response,
                    UnmountMyArchiveErrorMapper(null) as suspend (Int, String) -> Any?,
                    UnmountMyArchiveResponseHandler(null) as suspend (JSONObject) -> Any?
            )

        } catch (e: Exception) {
            // Here too a cancellation is rethrown rather than turned into Failure(9000), so a
            // caller cancelling the coroutine never receives an ApiResult from this call.
            if (e is CancellationException) throw e
            Failure(9000, e.message)
        }
    }


}
