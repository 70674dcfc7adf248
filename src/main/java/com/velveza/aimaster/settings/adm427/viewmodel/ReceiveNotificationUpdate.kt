/*
 * Pushes the Boolean update outcome into the stateLazy holder.
 */
package com.velveza.aimaster.settings.adm427.viewmodel

fun ReceiveNotificationViewModel.receiveNotificationUpdate(apiResult: Boolean) {
    stateLazy.value.setValue(apiResult)
}
