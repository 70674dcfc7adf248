/*
 * Loads packet information rows for a Paging 3 list from AdmDefenderModel. The first load fetches
 * enough rows to cover the initial item count in one request, and each later load fetches one
 * fixed-size page that follows on from it. The date format, time format and GMT offset are fetched
 * once, cached in the instance and set on every loaded row. Any failure becomes a LoadResult.Error
 * carrying a VelvezaConnectionException.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformation
import com.velveza.connection.kt.VelvezaConnectionException
import kotlin.math.ceil
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformationListContent
import unnamed.DataResult
import unnamed.Failure

class PacketInformationPageSource(
    private val itemCount: Int
) : PagingSource<Int, PacketInformation>() {

    /**
     * Number of rows in each later request, and the unit used to round itemCount up for the first
     * request.
     */
    private val pageSize = 100
    private val modelProvider = lazy { AdmDefenderModel() }
    /**
     * Cached date format, time format and GMT offset, in that order; null until a load fetches
     * them successfully.
     */
    private var formats: Triple<Int, Int, Int>? = null

    /**
     * Returning null makes a refresh start again from the initial key rather than from the current
     * scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, PacketInformation>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PacketInformation> {
        try {
            // Formats are fetched only while the cache is empty, so a failed fetch leaves it null
            // and the next load tries again.
            val formats = if (formats == null)
                when (val deferred = modelProvider.value.getDataAndTimeFormat()) {
                    is DataResult -> (deferred.data as Triple<Int, Int, Int>).apply { this@PacketInformationPageSource.formats = this }
                    is Failure -> throw VelvezaConnectionException(deferred.code, deferred.message)
                } else formats!!
            val currentLoadingPageKey = params.key ?: 1
            // Example: itemCount 250 rounds up to 3 pages, so key 1 requests page 1 with limit
            // 300, and key 2 requests page 4 with limit 100.
            val adjustedTotalPages = ceil(itemCount / pageSize.toDouble()).toInt()
            val nextJumpPage = if (currentLoadingPageKey == 1) 1 else adjustedTotalPages + (currentLoadingPageKey - 1)
            val pageLimit = if (currentLoadingPageKey == 1) adjustedTotalPages * pageSize else pageSize
            return when (val deferred = modelProvider.value.getPacketInformationList(nextJumpPage, pageLimit)) {
                is DataResult -> {
                    (deferred.data as PacketInformationListContent).apply {
                        // Rows are given the cached formats before they reach the pager.
                        this.list.forEach {
                            it.dateFormat = formats.first
                            it.timeFormat = formats.second
                            it.gmtOffset = formats.third
                        }
                    }.run {
                        // The first request ends paging when the reported total fits within
                        // itemCount. Later requests end it when the total fits within the pages
                        // covered so far. Example: with total 420 and 3 first pages, key 2 (page
                        // 4, 400) continues and key 3 (page 5, 500) stops.
                        val endOfPaginationReached = when (currentLoadingPageKey) {
                            1 -> total <= itemCount
                            else -> total <= nextJumpPage * pageSize
                        }
                        // Key 1 has no previous page, and nextKey is null once the end check
                        // passes.
                        LoadResult.Page(
                            data = list,
                            prevKey = if (currentLoadingPageKey > 1) currentLoadingPageKey - 1 else null,
                            nextKey = if (!endOfPaginationReached) currentLoadingPageKey + 1 else null
                        )
                    }
                }
                is Failure -> throw VelvezaConnectionException(deferred.code, deferred.message)
            }
        } catch (t: Exception) {
            // Other exceptions are wrapped so the error is always an VelvezaConnectionException.
            return LoadResult.Error(
                t as? VelvezaConnectionException ?: VelvezaConnectionException(9300, t.message)
            )
        }
    }
}
