/*
 * Wraps each device setup action as a suspend call: the method sends a named action to the given
 * address through requestJson, and most then pass the reply to handleResponse with a lambda that
 * turns the JSON body into a typed result via JsonParser. Query methods return the parsed object,
 * while command methods pass an empty lambda and return nothing. The class holds no fields, so
 * calls are independent and the caller supplies the session id each time.
 */
package com.velveza.aimaster.initial.model

import com.velveza.aimaster.initial.data.Disk
import com.velveza.aimaster.initial.data.DiskListContent
import com.velveza.aimaster.initial.data.FirmwareStatus
import com.velveza.aimaster.initial.data.FirmwareUpdateStatus
import com.velveza.aimaster.initial.data.InitialInformation
import com.velveza.aimaster.initial.data.ProgressStatus
import org.json.JSONObject
import unnamed.JsonParser
import unnamed.ResponseError

/**
 * Each call sends one action name together with the address and, when given, the session id
 * (startInitial also sends its parameters).
 */
class InitialModel {

    /**
     * 【1】测试连接
     */
    suspend fun testConnection(ipAddress: String) {
        // No session id is passed, and the reply is neither handed to handleResponse nor returned.
        requestJson(ipAddress, "", "test_connection")
    }

    /**
     * 【2】查询 NAS 信息
     */
    suspend fun getNasInformation(ipAddress: String) {
        requestJson(ipAddress, "", "nas_information")
    }

    /**
     * 【3】查询初始化进度
     */
    suspend fun getInitialProgress(ipAddress: String, sid: String): ProgressStatus {
        val html = requestJson(ipAddress, sid, "initial_progress")
        // Only code 5303 is remapped, to 53031, so callers can tell this case apart from the same
        // code on other actions; every other code and message passes through unchanged.
        return handleResponse(
            html,
            onError = { code: Int, message: String ->
                // 5303 映射为专用错误码 53031
                ResponseError(if (code == 5303) 53031 else code, message)
            },
        ) { json: JSONObject ->
            JsonParser.instance().parse(ProgressStatus::class.java, json.toString())
        }
    }

    /**
     * 【4】查询固件状态
     */
    suspend fun getFirmwareStatus(ipAddress: String, sid: String): FirmwareStatus {
        val html = requestJson(ipAddress, sid, "firmware_status")
        return handleResponse(html) { json: JSONObject ->
            JsonParser.instance().parse(FirmwareStatus::class.java, json.toString())
        }
    }

    /**
     * 【5】查询固件更新状态
     */
    suspend fun getFirmwareUpdateStatus(ipAddress: String, sid: String): FirmwareUpdateStatus {
        // Same pattern as getInitialProgress: 5021 becomes 50211, and all other codes are kept as
        // they are.
        val html = requestJson(ipAddress, sid, "firmware_update_status")
        return handleResponse(
            html,
            onError = { code: Int, message: String ->
                // 5021 映射为专用错误码 50211
                ResponseError(if (code == 5021) 50211 else code, message)
            },
        ) { json: JSONObject ->
            JsonParser.instance().parse(FirmwareUpdateStatus::class.java, json.toString())
        }
    }

    /**
     * 【6】查询初始化信息
     */
    suspend fun queryInitialInformation(ipAddress: String, sid: String): InitialInformation {
        val html = requestJson(ipAddress, sid, "initial_information")
        return handleResponse(html) { json: JSONObject ->
            JsonParser.instance().parse(InitialInformation::class.java, json.toString())
        }
    }

    /**
     * 【7】查询磁盘列表信息
     */
    suspend fun getDiskList(ipAddress: String, sid: String): DiskListContent {
        val raw = requestJson(ipAddress, sid, "disk_list")
        return handleResponse(raw) { json: JSONObject ->
            val html = JsonParser.instance().parse(
                DiskListContent::class.java,
                json.toString(),
            )
            // viewData is the same object as html, so the port changes below show up in the
            // returned result.
            val viewData = html
            // AS-T10G3 扩充柜的端口按出现顺序重新编号（从 1 开始）
            val fileUpdateMsg = ArrayList<Int>()
            // Ports are collected in first-seen order across every AS-T10G3 disk. For example,
            // ports 5, 7, 5 become 1, 2, 1. Disks in other boxes keep their ports, and a null
            // md2Disks skips this step.
            viewData.md2Disks?.forEach { disk: Disk ->
                if (disk.boxName?.equals("AS-T10G3", ignoreCase = true) == true) {
                    if (!fileUpdateMsg.contains(disk.port)) {
                        fileUpdateMsg.add(disk.port)
                    }
                    disk.port = fileUpdateMsg.indexOf(disk.port) + 1
                }
            }
            html
        }
    }

    /**
     * 【8】发起初始化
     */
    suspend fun startInitial(ipAddress: String, sid: String, params: HashMap<String, String>) {
        // Unlike the other calls, this one also sends the caller's params with the request.
        val html = requestJson(ipAddress, sid, "start_initial", params)
        // The body is ignored, so the call is made only for handleResponse's error handling of the
        // reply.
        handleResponse(html) { _: JSONObject -> }
    }

    /**
     * 【9】固件更新
     */
    suspend fun updateFirmware(ipAddress: String, sid: String) {
        val html = requestJson(ipAddress, sid, "update_firmware")
        handleResponse(html) { _: JSONObject -> }
    }

    /**
     * 【10】通过上传镜像文件固件更新
     */
    suspend fun updateFirmwareByUploadedImage(ipAddress: String, sid: String) {
        val html = requestJson(ipAddress, sid, "update_firmware_by_uploaded_image")
        handleResponse(html) { _: JSONObject -> }
    }

    /**
     * 【11】取消固件更新
     */
    suspend fun cancelFirmwareUpdate(ipAddress: String, sid: String) {
        val html = requestJson(ipAddress, sid, "cancel_firmware_update")
        handleResponse(html) { _: JSONObject -> }
    }
}
