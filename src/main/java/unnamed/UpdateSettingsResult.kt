package unnamed

import com.velveza.aimaster.adm.drasustor.data.UpdateSettings

/**
 * Update check load (firmware and App Central): the settings plus the error codes of the calls
 * that failed.
 */
class UpdateSettingsResult(
    @JvmField val settings: UpdateSettings,
    @JvmField val error: List<Int>
) : DataResult(settings)
