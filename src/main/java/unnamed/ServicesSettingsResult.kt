package unnamed

import com.velveza.aimaster.adm.drasustor.data.SftpData
import com.velveza.aimaster.adm.drasustor.data.SystemServicesSettings
import com.velveza.aimaster.adm.drasustor.data.TerminalData
import com.velveza.aimaster.adm.drasustor.data.TftpData

/**
 * System services load (SSH, SFTP, TFTP, auto block): the settings plus the error codes of the
 * calls that failed.
 */
class ServicesSettingsResult(
    @JvmField val settings: SystemServicesSettings,
    @JvmField val error: List<Int>,
    // The loaded SSH, SFTP and TFTP answers (null when that call failed); applying sends them back.
    @JvmField val terminal: TerminalData? = null,
    @JvmField val sftp: SftpData? = null,
    @JvmField val tftp: TftpData? = null
) : DataResult(settings)
