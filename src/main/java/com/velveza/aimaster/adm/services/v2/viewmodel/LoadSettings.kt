/*
 * Fetches WebDAV and services settings concurrently and folds the WebDAV enable flag into the
 * services settings. The combined result is posted to settingsLiveData from the main thread. If
 * WebDAV fails, that failure goes into the same holder instead.
 */
package com.velveza.aimaster.adm.services.v2.viewmodel

import unnamed.DataResult
import unnamed.Failure
import com.velveza.aimaster.adm.services.data.ServicesSettings
import com.velveza.aimaster.adm.services.data.WebDavInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun ServicesViewModel.loadSettings() {
    coroutineScope {
        // Both requests start at once, and coroutineScope waits for both to finish. This holds
        // even when WebDAV fails and the settings result is never awaited.
        val webdavDefered = async { fetchWebDavSettings() }
        val settingsDefered = async { fetchServicesSettings() }

        val webdavResult = webdavDefered.await()
        // A WebDAV result that is neither DataResult nor Failure posts nothing.
        if (webdavResult is DataResult) {
            // webdav success
            val webdavEnable = (webdavResult.data as WebDavInformation).webdavEnable

            val settingsResult = settingsDefered.await()
            // Example: if webdavEnable is true and the settings load succeeds, a ServicesSettings
            // copy with webdav = true is posted. A failed settings result is posted unchanged.
            val resultToPost = if (settingsResult is DataResult) {
                // services setting success
                DataResult(
                    (settingsResult.data as ServicesSettings).copy(webdav = webdavEnable)
                )
            } else {
                // services setting failed
                settingsResult
            }
            withContext(Dispatchers.Main) {
                postLoadResult(resultToPost)
            }
        } else if (webdavResult is Failure) {
            // webdav failed
            // Post the result to live data on the main thread
            withContext(Dispatchers.Main) {
                postWebDavStatus(webdavResult)
            }
        }
    }
}
