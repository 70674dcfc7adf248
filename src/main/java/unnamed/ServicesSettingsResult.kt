package unnamed

import com.velveza.aimaster.adm.drasustor.data.SystemServicesSettings

/**
 * System services load (SSH, SFTP, TFTP, auto block): the settings plus the error codes of the
 * calls that failed.
 */
class ServicesSettingsResult(
    @JvmField val settings: SystemServicesSettings,
    @JvmField val error: List<Int>
) : DataResult(settings)
