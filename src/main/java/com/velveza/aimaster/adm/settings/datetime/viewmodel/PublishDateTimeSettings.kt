/*
 * Sets timezoneLiveData to LoadSuccess with the merged settings through setValue, so it must run
 * on the main thread.
 */
package com.velveza.aimaster.adm.settings.datetime.viewmodel

import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting
import unnamed.LoadSuccess

internal fun DateTimeViewModel.publishDateTimeSettings(dateTimeSetting: DateTimeSetting) {
    timezoneLiveData.setValue(LoadSuccess(dateTimeSetting))
}
