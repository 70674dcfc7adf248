/*
 * Runs one first-time NAS setup session by keeping shared state in fields and sending requests
 * through a lazily created InitialModel. prepareNasInformation picks the base URL, trying HTTPS
 * first and then HTTP. prepareInitial then checks the NAS status, the disks, the initialization
 * info and the firmware in that order. startCustomInitial or startOneClickInitial builds a string
 * parameter map and sends it. getInitialProgress polls, possibly through a newly assigned IP, and
 * buildLoginInfo assembles the resulting login record. The lateinit fields are filled by earlier
 * steps, so calling later methods first throws UninitializedPropertyAccessException.
 */
package com.velveza.aimaster.initial.model

import com.velveza.aimaster.initial.data.DiskListContent
import com.velveza.aimaster.initial.data.FirmwareStatus
import com.velveza.aimaster.initial.data.FirmwareUpdateStatus
import com.velveza.aimaster.initial.data.ProgressStatus
import com.velveza.aimaster.initial.data.InitialInformation
import com.velveza.aimaster.initial.data.InitialSettings
import com.velveza.aimaster.initial.data.NasInformation
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import java.util.Calendar
import java.util.HashMap
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.findLocalTimezone
import unnamed.formatTouchDate
import unnamed.isVersionNewerWithSuffix
import unnamed.join
import unnamed.joinStrings
import unnamed.toLocaleTag

/**
 * Holds the state of the current setup in mutable fields that each step reads and overwrites, so
 * the steps must run in sequence on the shared instance.
 */
class InitialManager {

    companion object {
        /**
         * Stays null until the first getInstance call, after which every caller gets the same
         * manager and its accumulated state.
         */
        private var instance: InitialManager? = null

        /** The one manager the setup screens share (made on first use). */
        @JvmStatic
        fun getInstance(): InitialManager = instance ?: InitialManager().also { instance = it }
    }

    /**
     * Assigned only in prepareInitial. isInitialized, getSystemVersion, buildLoginInfo and both
     * start methods read it.
     */
    lateinit var initialInformation: InitialInformation
    /**
     * Assigned by checkNasStatus. Its version and model serve as fallbacks when initialInformation
     * lacks them.
     */
    lateinit var nasInformation: NasInformation
    /**
     * Assigned in prepareNasInformation after its ports have been defaulted. Its ports build every
     * URL made outside baseUrl.
     */
    lateinit var mNasLoginInfoEntity: NasLoginInfoEntity
    /**
     * Placeholder until prepareNasInformation replaces it with a reachable HTTPS or HTTP address.
     */
    var baseUrl: String = "http://0.0.0.0"
    /**
     * Cleared when the HTTPS test connection fails. It then selects the scheme and port in
     * getInitialProgress and buildLoginInfo.
     */
    var useHttps: Boolean = true
    /**
     * Copied from nasInformation on every checkNasStatus call and passed to all later requests.
     */
    var sid: String = ""
    /**
     * Only written when checkDiskList finds at least one disk, so an empty answer leaves the
     * previous value (or none).
     */
    lateinit var diskListContent: DiskListContent
    lateinit var initialSettings: InitialSettings
    /**
     * Filled from progress reports that flag a new address. While empty, buildLoginInfo falls back
     * to the original host and URL.
     */
    var ipAddress: String = ""


    /**
     * Creates the InitialModel on the first getService call and reuses it afterwards.
     */
    private val serviceLazy = lazy {
        InitialModel()
    }

    /**
     * Stores the NAS information and sid, then maps the blocking status strings to failure codes.
     * It also treats a nonzero firmware-update phase like the "installing" status. Any other
     * status passes, and the original information result is returned.
     */
    suspend fun checkNasStatus(): ApiResult {
        val responseInitialInformation = getService().getNasInformation(this.baseUrl)
        if (responseInitialInformation !is DataResult) {
            return responseInitialInformation
        }

        // Casts the payload directly; a DataResult carrying another type would throw
        // ClassCastException.
        nasInformation = responseInitialInformation.data as NasInformation
        sid = nasInformation.sid
        when (nasInformation.status) {
            "nosysimage" -> return Failure(code = 9502)
            "initializing" -> return Failure(code = 9505)
            "slotempty" -> return Failure(code = 9506)
            "installing" -> return Failure(code = 9504)
            "nosysdisk" -> return Failure(code = 9507) // 無啟動碟
        }

        // A firmware-update query that does not return a DataResult is ignored rather than
        // reported.
        val firmwareUpdateStatus = getService().getFirmwareUpdateStatus(baseUrl, sid)
        if (firmwareUpdateStatus is DataResult) {
            if ((firmwareUpdateStatus.data as FirmwareUpdateStatus).phase != 0) {
                return Failure(code = 9504)
            }
        }

        return responseInitialInformation
    }

    /**
     * Succeeds only when the hard-disk list or the M.2 list is non-empty. An error result is
     * passed through unchanged, and a successful but empty listing becomes failure code 9506, the
     * same code as "slotempty".
     */
    suspend fun checkDiskList(): ApiResult {
        val responseDiskList = getService().getDiskList(baseUrl, sid)
        if (responseDiskList is DataResult) {
            val content = responseDiskList.data as DiskListContent
            if (!content.disks.isNullOrEmpty() || !content.md2Disks.isNullOrEmpty()) {
                diskListContent = content
                return responseDiskList
            }
        } else {
            return responseDiskList
        }

        return Failure(code = 9506)
    }

    /** True once a setup (one-click or custom) handed its settings to this manager. */
    fun hasInitialSettings(): Boolean = this::initialSettings.isInitialized

    /**
     * Prefers the version from initialInformation and needs prepareInitial to have run.
     */
    fun getSystemVersion(): String? {
        return if (initialInformation.version != null) initialInformation.version else nasInformation.version
    }

    /**
     * When a setup supplied a non-empty IP, it first tests that IP with the stored port for the
     * current scheme and polls there if reachable. Otherwise it polls baseUrl. mNasLoginInfoEntity
     * must already be set.
     */
    suspend fun getInitialProgress(): ApiResult {
        val responseProgress = if (this::initialSettings.isInitialized && initialSettings.ip.length > 0) {
            // 自動 ++ 手動
            val url = if (useHttps) {
                "https://${initialSettings.ip}:${mNasLoginInfoEntity.portHttps}"
            }else{
                "http://${initialSettings.ip}:${mNasLoginInfoEntity.portHttp}"
            }

            val responseTest = getService().testConnection(url)
            if (responseTest is DataResult) {
                getService().getInitialProgress(url, sid)
            }else{
                getService().getInitialProgress(baseUrl, sid)
            }
        } else {
            getService().getInitialProgress(baseUrl, sid)
        }


        if (responseProgress is DataResult) {
            val nasProgress = responseProgress.data as ProgressStatus
            // A new-address report with a null ip stores an empty string, which sends
            // buildLoginInfo back to the original host.
            if (nasProgress.newAddress) {
                ipAddress = nasProgress.ip ?: ""
            }

        }

        return responseProgress
    }

    /**
     * Builds a fresh login entity. After a setup it takes the credentials from the settings and
     * hostId from initialInformation; without one it keeps only the original server name and
     * leaves the account and password blank.
     */
    fun buildLoginInfo(): NasLoginInfoEntity {
        val nasLoginInfo = NasLoginInfoEntity()
        if (this::initialSettings.isInitialized) {
            nasLoginInfo.serverName = initialSettings.serverName
            nasLoginInfo.account = initialSettings.account
            nasLoginInfo.password = initialSettings.password
            nasLoginInfo.hostId = initialInformation.hostId.toString()
        } else {
            nasLoginInfo.serverName = mNasLoginInfoEntity.serverName
            nasLoginInfo.account = ""
            nasLoginInfo.password = ""
        }

        nasLoginInfo.ipUrl = if (ipAddress.isEmpty()) {
            mNasLoginInfoEntity.ipUrl
        } else if (useHttps) {
            "https://${ipAddress}:${mNasLoginInfoEntity.portHttps}"
        }else{
            "http://${ipAddress}:${mNasLoginInfoEntity.portHttp}"
        }
        nasLoginInfo.sid = sid
        nasLoginInfo.host = ipAddress.ifEmpty { mNasLoginInfoEntity.host }
        // The defaults only apply if the entity's ports are null; prepareNasInformation already
        // replaces empty ones with the same values.
        nasLoginInfo.port = if (useHttps) {
            mNasLoginInfoEntity.portHttps ?: "8001"
        } else {
            mNasLoginInfoEntity.portHttp ?: "8000"
        }
        nasLoginInfo.portHttp = mNasLoginInfoEntity.portHttp ?: "8000"
        nasLoginInfo.portHttps = mNasLoginInfoEntity.portHttps ?: "8001"
        nasLoginInfo.isUseHttps = useHttps
        // No address list, MAC list or remote-access data is known at this point, so these are
        // written as empty values.
        nasLoginInfo.ipArray = joinStrings(arrayOf())
        nasLoginInfo.macArray = joinStrings(arrayOf())
        nasLoginInfo.cloudId = ""
        nasLoginInfo.wanIp = ""
        nasLoginInfo.ddns = ""
        return nasLoginInfo
    }

    fun getService(): InitialModel {
        return serviceLazy.value
    }

    /**
     * Derives the expected didInit flag, "0" or "1", from isVersionNewerWithSuffix against the
     * fixed 3.0.0.A000 threshold. It returns true only when the NAS reports exactly that flag.
     * Both version sources need to be loaded.
     */
    fun isInitialized(): Boolean {
        val systemVersion = if (initialInformation.version != null) initialInformation.version else nasInformation.version
        val version4 = "3.0.0.A000"

        val didInit = if (isVersionNewerWithSuffix(version4, systemVersion)) {
            "0"
        } else {
            "1"
        }

        if (initialInformation.didInit == didInit) {
            return true
        }

        return false
    }

    /**
     * The order matters: checkNasStatus sets sid and nasInformation, and checkDiskList sets
     * diskListContent, before the later steps read them. It returns DataResult(Unit) when setup
     * may proceed and a Failure or error result otherwise.
     */
    suspend fun prepareInitial(): ApiResult {
        val responseNasStatus = checkNasStatus()
        if (responseNasStatus is Failure) {
            return responseNasStatus
        }


        val responseDiskList = checkDiskList()
        if (responseDiskList is Failure) {
            return responseDiskList
        }

        val responseInitialInformation = getService().queryInitialInformation(this.baseUrl, sid)
        if (responseInitialInformation !is DataResult) {
            return responseInitialInformation
        }

        initialInformation = responseInitialInformation.data as InitialInformation
        // When isInitialized reports true, a hard disk with did == 0 must be present. M.2 drives
        // alone, or hard disks without it, give code 9507.
        if (isInitialized()) {
            val disks = diskListContent.disks //硬碟
            val md2Disks = diskListContent.md2Disks //M.2
            if (!disks.isNullOrEmpty() || !md2Disks.isNullOrEmpty()){
                // The empty branch is the accepting case: a matching disk lets the method
                // continue.
                if (disks!=null && disks.filter { it.did == 0 }.any()){

                }else{
                    return Failure(code = 9507)//沒有啟動碟
                }
            } else {
                return Failure(code = 9507)//沒有啟動碟
            }
        }

        val modelString = initialInformation.model ?: nasInformation.model
        // Strips the prefix before testing the series; for example "AS-2010" becomes "2010", which
        // starts with "20" and skips the firmware check.
        val nasModel = modelString.replace("AS-", "").replace("AS", "").trim()
        if (nasModel.startsWith("10") ||
            nasModel.startsWith("20") ||
            nasModel.startsWith("30")) {
            return DataResult(Unit)
        }

        // Only a non-empty newVersion with a non-null installed version is compared. Every other
        // outcome, including a failed query, counts as up to date.
        val responseFirmwareStatus = getService().getFirmwareStatus(this.baseUrl, sid)
        if (responseFirmwareStatus is DataResult) {
            (responseFirmwareStatus.data as FirmwareStatus).newVersion?.run newVersion@{
                if (this.isNotEmpty()) {
                    (responseFirmwareStatus.data as FirmwareStatus).version?.run {
                        try {
                            // Both versions are read as three dot-separated numbers before the
                            // last dot plus the final three characters. For example "3.5.2.R123"
                            // gives [3,5,2] and "123".
                            val systemVersionInt =
                                this.substring(0, this.lastIndexOf(".")).replace(".", ",")
                            val newSystemVersionInt = this@newVersion.substring(0, this@newVersion.lastIndexOf(".")).replace(".", ",")
                            val systemVersionString =
                                this.substring(this.length - 3)
                            val newSystemVersionString = this@newVersion.substring(this@newVersion.length - 3)
                            val systemVersion = systemVersionInt.split(",")
                            val newSystemVersion = newSystemVersionInt.split(",")


                            // Compares the numbers first and then the three suffix characters by
                            // char code, returning early once the installed version is greater.
                            // Equal versions also pass, through the >= on the last character.
                            if (systemVersion[0].toInt() > newSystemVersion[0].toInt()) return DataResult(Unit)
                            if (systemVersion[0].toInt() == newSystemVersion[0].toInt()) {
                                if (systemVersion[1].toInt() > newSystemVersion[1].toInt()) return DataResult(Unit)
                                if (systemVersion[1].toInt() == newSystemVersion[1].toInt()) {
                                    if (systemVersion[2].toInt() > newSystemVersion[2].toInt()) return DataResult(Unit)
                                    if (systemVersion[2].toInt() == newSystemVersion[2].toInt()) {
                                        if (systemVersionString[0] > newSystemVersionString[0]) return DataResult(
                                            Unit
                                        )
                                        if (systemVersionString[0] == newSystemVersionString[0]) {
                                            if (systemVersionString[1] > newSystemVersionString[1]) return DataResult(
                                                Unit
                                            )
                                            if (systemVersionString[1] == newSystemVersionString[1]) {
                                                if (systemVersionString[2] >= newSystemVersionString[2]) return DataResult(
                                                    Unit
                                                )
                                            }

                                        }

                                    }
                                }
                            }
                            // Reached when the installed version is older. For example 3.5.2.R123
                            // against 3.5.3.R001 stops at 2 < 3 and returns code 9503 with the new
                            // version string.
                            return Failure(9503, this@newVersion)

                        } catch (e: Exception) {
                            // A malformed version (fewer than three numeric parts, a non-number,
                            // no dot) throws here and is treated as not needing an update.
                            e.printStackTrace()
                            return DataResult(Unit)
                        }
                    }
                }
            }
        }

        return DataResult(Unit)
    }

    /**
     * Mutates the caller's entity by filling in missing ports, rejects an empty host with 9501,
     * and stores the entity. The returned NAS information is not saved; checkNasStatus stores it
     * later.
     */
    suspend fun prepareNasInformation(nasLoginInfoEntity: NasLoginInfoEntity): ApiResult {
        if (nasLoginInfoEntity.portHttp.isNullOrEmpty()) {
            nasLoginInfoEntity.portHttp = "8000"
        }

        if (nasLoginInfoEntity.portHttps.isNullOrEmpty()) {
            nasLoginInfoEntity.portHttps = "8001"
        }

        if (nasLoginInfoEntity.host.isNullOrEmpty()) {
            return Failure(code = 9501)
        }
        this.mNasLoginInfoEntity = nasLoginInfoEntity

        var url = "https://${nasLoginInfoEntity.host}:${nasLoginInfoEntity.portHttps}"
        this.baseUrl = url
        this.useHttps = true
        val responseTest = getService().testConnection(url)
        // Only a Failure result switches to HTTP on portHttp; any other result keeps HTTPS.
        if (responseTest is Failure) {
            this.useHttps = false
            this.baseUrl = "http://${nasLoginInfoEntity.host}:${nasLoginInfoEntity.portHttp}"
        }

        return getService().getNasInformation(this.baseUrl)
    }

    /**
     * Stores the settings first so getInitialProgress and buildLoginInfo see them even if a check
     * below fails. It re-runs the status and disk checks, which refreshes sid, and it needs
     * initialInformation from prepareInitial.
     */
    suspend fun startCustomInitial(settings:InitialSettings): ApiResult{
        initialSettings = settings
        val responseNasStatus = checkNasStatus()
        if (responseNasStatus is Failure) {
            return responseNasStatus
        }
        val responseDiskList = checkDiskList()
        if (responseDiskList is Failure) {
            return responseDiskList
        }

        // Uses the disks the user picked, not the detected diskListContent.
        val disks = if (settings.useHardDisk) settings.hardDiskList else settings.m2DiskList
        val params = HashMap<String, String>()
        params["level"] = settings.raidLevel
        params["disks"] = join(disks)
        params["password"] = settings.password
        params["language"] = toLocaleTag(nasInformation.acceptLanguage)
        params["timezone"] = settings.timezoneData?.id ?: findLocalTimezone().id
        params["dateformat"] = settings.dateFormat.toString()
        params["timeformat"] = settings.timeFormat.toString()
        params["datetime"] = formatTouchDate(settings.year, settings.month, settings.day, settings.hour, settings.minute, initialInformation.version ?: nasInformation.version) //APP指定開機日期時間?
        params["isntpon"] = if (settings.timeType == 2) "Yes" else "No"
        // Keeps the text before the first " -- ", so "pool.ntp.org -- label" sends "pool.ntp.org";
        // a value without the separator is sent whole.
        params["ntps"] = settings.ntpServer.split(" -- ").get(0)
        params["ntpsync"] = settings.frequency.toString()
        params["hostname"] = settings.serverName
        params["dns1"] = settings.primaryDns
        params["dns2"] = settings.secondDns
        val systemVersion = if (initialInformation.version != null) initialInformation.version else nasInformation.version

        if (isVersionNewerWithSuffix("3.2.4.R000", systemVersion) && !settings.account.equals("admin", ignoreCase = true)) { //APP創建子帳號
            params["account"] = settings.account
        }

        if (isVersionNewerWithSuffix("3.3.0.R000", systemVersion)) { //APP選擇檔案系統
            params["fstype"] = if (settings.useBtrfs) "btrfs" else "ext4"
        }

        // The interface number becomes the key suffix; for example "Lan2" gives "2", so the keys
        // become islaggon2 and laggtype2.
        var lagg = "1" //link aggregation count. 從數字1開始(Lan1)
        var is_dhcp = "no"
        if (settings.useLinkAggregation) {
            // The first interface of the aggregation list decides the suffix; an empty list throws
            // IndexOutOfBoundsException.
            val agNics = settings.aggregationNetworkInterface ?: initialInformation.lanInformationList
            agNics[0].name?.run { lagg = this.replace("Lan","") }
        } else {
            val nic = settings.networkInterface ?: initialInformation.lanInformationList[0]
            nic.name?.run { lagg = this.replace("Lan", "").trim() }
        }
        // laggtype is sent even when aggregation is off.
        params["islaggon$lagg"] = if (settings.useLinkAggregation) "yes" else "no"
        params["laggtype$lagg"] = settings.aggregationMode.toString()
        if (settings.useDhcp) is_dhcp = "yes"

        if (settings.useLinkAggregation) {
            val agNics = settings.aggregationNetworkInterface ?: initialInformation.lanInformationList
            // Lists every named member interface, for example "Lan1,Lan2".
            params["slaves$lagg"] = agNics.mapNotNull { it.name }.joinToString(",")

            if (settings.useDhcp) {
                // Under DHCP the interface's current addresses are sent; it is the one named "Lan"
                // plus the suffix, or the first interface if none matches.
                val agLan = agNics.find { "Lan"+lagg == it.name } ?: agNics[0]
                params["bondip$lagg"] = agLan.ip ?: ""
                params["bondmask$lagg"] = agLan.mask ?: ""
                params["bondgateway$lagg"] = agLan.gateway ?: ""
            }else{
                params["bondip$lagg"] = settings.ip
                params["bondmask$lagg"] = settings.subnetMask
                params["bondgateway$lagg"] = settings.gateway
            }
            params["isbonddhcp$lagg"] = is_dhcp

        }else{
            // Without aggregation a static setup writes its addresses under suffix "1". DHCP
            // writes one key set for every interface that currently has an IP, each under its own
            // number.
            var fieldCount = "1"
            if (settings.useDhcp) {
                //找出有data的網路卡
                val lanList = initialInformation.lanInformationList.filter { !it.ip.isNullOrEmpty() }
                lanList.forEach { lan ->
                    fieldCount = lan.name?.replace("Lan", "")?.trim() ?: ""
                    params["ip${fieldCount}"] = lan.ip ?: ""
                    params["mask${fieldCount}"] = lan.mask ?: ""
                    params["gateway${fieldCount}"] = lan.gateway ?: ""
                    params["isdhcp${fieldCount}"] = "yes"

                }
            }else{
                params["ip${fieldCount}"] = settings.ip
                params["mask${fieldCount}"] = settings.subnetMask
                params["gateway${fieldCount}"] = settings.gateway
                params["isdhcp${fieldCount}"] = is_dhcp
            }
        }



        return getService().startInitial(baseUrl, sid, params)
    }

    /**
     * Unlike the custom setup, it takes the disks from the detected list and the date, time and
     * network values from the NAS and the phone instead of from user input.
     */
    suspend fun startOneClickInitial(settings:InitialSettings): ApiResult{
        initialSettings = settings
        val responseNasStatus = checkNasStatus()
        if (responseNasStatus is Failure) {
            return responseNasStatus
        }
        val responseDiskList = checkDiskList()
        if (responseDiskList is Failure) {
            return responseDiskList
        }

        val disks = if (settings.useHardDisk) diskListContent.disks else diskListContent.md2Disks
        val params = HashMap<String, String>()
        var raidLevel = "single"
        // A null disk list counts as one disk and stays "single".
        val diskCount = disks?.size ?: 1
        if (diskCount > 1) {
            // For example, storageType 1 gives raid5 with 3 disks and raid6 with 5, storageType 2
            // with 4 disks gives raid5, and an unknown type keeps single.
            raidLevel = when(settings.storageType) {
                0 -> {"raid0"}
                1 -> {
                    when {
                        diskCount == 2 -> "raid1"
                        diskCount == 3 -> "raid5"
                        diskCount == 4 -> "raid10"
                        else -> "raid6"
                    }

                }
                2 -> {if (diskCount == 2) "raid1" else "raid5"}
                else -> {raidLevel}
            }
        }
        params["level"] = raidLevel
        params["disks"] = join(disks)
        params["password"] = settings.password
        params["language"] = toLocaleTag(nasInformation.acceptLanguage)
        params["timezone"] = findLocalTimezone().id
        params["dateformat"] = initialInformation.dateFormat.toString()
        params["timeformat"] = initialInformation.timeFormat.toString()
        val systemVersion = if (initialInformation.version != null) initialInformation.version else nasInformation.version
        // Calendar.MONTH is zero-based, hence the +1. Each getInstance call reads the clock
        // separately.
        params["datetime"] = formatTouchDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DATE), Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), systemVersion)
        // Fallbacks for values the NAS did not report.
        params["isntpon"] = initialInformation.isNtpOn ?: "Yes"
        params["ntps"] = initialInformation.ntps ?: "pool.ntp.org"
        params["ntpsync"] = initialInformation.ntpSync ?: "0"
        params["hostname"] = settings.serverName
        params["dns1"] = ""
        params["dns2"] = ""

        if (isVersionNewerWithSuffix("3.2.4.R000", systemVersion) && !settings.account.equals("admin", ignoreCase = true)) { //APP創建子帳號
            params["account"] = settings.account
        }

        if (isVersionNewerWithSuffix("3.3.0.R000", systemVersion)) { //APP選擇檔案系統
            params["fstype"] = if (settings.useBtrfs) "btrfs" else "ext4"
        }

        //找出有data的網路卡
        var dIndex = if (initialInformation.lanInformationList.size > 1) 1 else 0
        // Starts at index 1 when there are several interfaces, then the last interface with a
        // non-empty IP wins. For example, with three interfaces where only index 0 has an IP,
        // dIndex ends at 0.
        initialInformation.lanInformationList.forEachIndexed { index, lanInformation ->
            lanInformation.ip?.run {
                if (this.isNotEmpty()){
                    dIndex = index
                }
            }
        }
        // Turns e.g. "Lan1" into "1" for the aggregation keys; an empty interface list throws
        // IndexOutOfBoundsException here.
        var fieldCount = initialInformation.lanInformationList[dIndex].name?.replace("Lan","") ?: ""
        params["islaggon$fieldCount"] = "no"
        params["laggtype$fieldCount"] = "0"

        // Every interface that currently has an IP is sent back with that address as a static
        // setting, marked isdhcp "no".
        initialInformation.lanInformationList.forEach { lan ->
            if (lan.ip != null && lan.ip!!.isNotEmpty()) {
                fieldCount = lan.name?.replace("Lan", "") ?: ""
                params["ip$fieldCount"] = lan.ip ?: ""
                params["mask$fieldCount"] = lan.mask ?: ""
                params["gateway$fieldCount"] = lan.gateway ?: ""
                params["isdhcp${fieldCount}"] = "no"
            }
        }


        return getService().startInitial(baseUrl, sid, params)
    }
}
