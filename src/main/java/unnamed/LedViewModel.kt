/*
 * Loads and saves the NAS LED settings through HardwareService on the IO dispatcher, converting
 * between the server's comma lists and LEDSetting's per-day and per-LED flags. load keeps two
 * copies (the loaded one and an editable clone) and posts the result, success or Failure, to
 * settingData on the main thread; nothing is posted while settingData is null. save encodes the
 * flags back into lists, sends them, passes the result to its callback on the main thread, and
 * after a success makes a clone of the sent setting the new originalSetting.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.velveza.aimaster.adm.settings.bean.LEDSetting
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The LED settings screen's state (used by LEDActivity and the result handlers that fill it):
 * the setting as loaded ([originalSetting]) and the copy the user edits ([editSetting]); load
 * results (DataResult of LEDSetting, or Failure) go to [settingData].
 */
class LedViewModel : ViewModel() {
    @JvmField
    var settingData: AnyThreadLiveData? = null

    @JvmField
    var originalSetting: LEDSetting? = null

    @JvmField
    var editSetting: LEDSetting? = null

    /** Reads the "system" tab: the day digits of week_start set the day flags, and each LED named in enable_led is off. */
    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                // The !! makes a null service throw, and the catch turns that into a Failure with
                // code 9000, like any other exception here.
                val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), HardwareService::class.java, null)!!
                val response = service.getSystemSetting("get", LoginSession.getSid(), "system")
                ResponseParserTool.parseDefault(response) { json ->
                    val setting = Gson().fromJson(json.toString(), LEDSetting::class.java)
                    // A missing week_start reads as empty, leaving every day flag false; the
                    // checks look for single digits, so "1,7" sets only Monday and Sunday.
                    val week = setting.ledScheduleStartWeek.orEmpty()
                    setting.isSunday = week.contains("7")
                    setting.isMonday = week.contains("1")
                    setting.isTuesday = week.contains("2")
                    setting.isWednesday = week.contains("3")
                    setting.isThursday = week.contains("4")
                    setting.isFriday = week.contains("5")
                    setting.isSaturday = week.contains("6")
                    // enable_led lists the LEDs that are off, hence the negation: an empty value
                    // leaves all five on, and "hdd" maps to the disk flag.
                    val off = setting.enableLED.orEmpty()
                    setting.isStatus = !off.contains("status")
                    setting.isLan = !off.contains("lan")
                    setting.isDisk = !off.contains("hdd")
                    setting.isPower = !off.contains("power")
                    setting.isBackup = !off.contains("backup")
                    setting
                }
            } catch (e: Exception) {
                Failure(9000, e.message)
            }
            // Only a successful load replaces both copies; after a failure the previous ones stay.
            if (result is DataResult) {
                originalSetting = result.data as LEDSetting
                editSetting = (result.data as LEDSetting).clone() as LEDSetting
            }
            withContext(Dispatchers.Main) { settingData?.update(result) }
        }
    }

    /** Sends the edited setting; on success it becomes the loaded one. [done] gets the result on the main thread. */
    fun save(setting: LEDSetting, done: (ApiResult) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val days = listOf(setting.isMonday, setting.isTuesday, setting.isWednesday, setting.isThursday,
                setting.isFriday, setting.isSaturday, setting.isSunday)
            // Days are numbered Monday 1 to Sunday 7 by list index plus one, the reverse of load's
            // digits: Monday, Wednesday and Sunday give "1,3,7", and no day gives an empty string.
            val week = days.indices.filter { days[it] }.joinToString(",") { (it + 1).toString() }
            // Only LEDs switched off are listed: with status and disk off the value is
            // "status,hdd"; with all on it is empty.
            val off = listOf("status" to setting.isStatus, "lan" to setting.isLan, "hdd" to setting.isDisk,
                "power" to setting.isPower, "backup" to setting.isBackup).filter { !it.second }.joinToString(",") { it.first }
            val result = try {
                val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), HardwareService::class.java, null)!!
                // The schedule flag is 1 only when ledMode is exactly "schedule"; the week and off
                // lists are sent as built above.
                val response = service.setLedSetting("set", LoginSession.getSid(), "system", week, setting.ledScheduleStartHour,
                    setting.minute, setting.period, setting.ledMode, if (setting.ledMode == "schedule") 1 else 0,
                    setting.ledBrightness, off)
                ResponseParserTool.parseDefault(response) { Unit }
            } catch (e: Exception) {
                Failure(9000, e.message)
            }
            if (result is DataResult) {
                // The encoded strings are written into the passed setting, so the next
                // originalSetting holds the values just sent; after a failure neither is touched.
                setting.ledScheduleStartWeek = week
                setting.enableLED = off
                originalSetting = setting.clone() as LEDSetting
            }
            withContext(Dispatchers.Main) { done(result) }
        }
    }
}
