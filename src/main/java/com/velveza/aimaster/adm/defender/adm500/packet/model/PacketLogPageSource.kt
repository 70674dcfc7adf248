/*
 * Serves packet log events to a Paging 3 list with zero-based keys. Key 0 makes one oversized
 * request for rows covering the initial item count, and each higher key asks AdmDefenderModel for
 * a single page of pageSize rows that follows that block. Display formats are fetched on the first
 * load only, kept in the instance and copied onto every event. Failures from either model call,
 * and any other exception, become a LoadResult.Error carrying a VelvezaConnectionException.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketEvent
import com.velveza.connection.kt.VelvezaConnectionException
import kotlin.math.ceil
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketLogListContent
import unnamed.DataResult
import unnamed.Failure

class PacketLogPageSource(
    private val itemCount: Int
) : PagingSource<Int, PacketEvent>() {

    private val pageSize = 100
    private val modelProvider = lazy { AdmDefenderModel() }
    /**
     * Date format, time format and GMT offset, held after the first successful fetch; null means
     * they must still be fetched.
     */
    private var formats: Triple<Int, Int, Int>? = null

    /**
     * With no refresh key, a refresh reloads from key 0.
     */
    override fun getRefreshKey(state: PagingState<Int, PacketEvent>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PacketEvent> {
        try {
            // The cache is written only on success, so a failed format fetch is retried on the
            // next load.
            val formats = if (formats == null)
                when (val deferred = modelProvider.value.getDataAndTimeFormat()) {
                    is DataResult -> (deferred.data as Triple<Int, Int, Int>).apply { this@PacketLogPageSource.formats = this }
                    is Failure -> throw VelvezaConnectionException(deferred.code, deferred.message)
                } else formats!!
            val currentLoadingPageKey = params.key ?: 0
            val adjustedTotalPages = ceil(itemCount / pageSize.toDouble()).toInt()
            // Example: itemCount 250 gives 3 pages, so key 0 requests page 0 with limit 300, key 1
            // requests page 3 and key 2 requests page 4, each with limit 100.
            val nextJumpPage = if (currentLoadingPageKey == 0) 0 else adjustedTotalPages + (currentLoadingPageKey - 1)
            val pageLimit = if (currentLoadingPageKey == 0) adjustedTotalPages * pageSize else pageSize
            return when (val deferred = modelProvider.value.getPacketLogList(nextJumpPage, pageLimit)) {
                is DataResult -> {
                    (deferred.data as PacketLogListContent).apply {
                        // Every event gets the cached formats before it is handed to the pager.
                        this.list.forEach {
                            it.dateFormat = formats.first
                            it.timeFormat = formats.second
                            it.gmtOffset = formats.third
                        }
                    }.run {
                        // Example with total 420 and itemCount 250: key 0 goes on because 420 >
                        // 250, key 1 compares with 300 and key 2 with 400, both going on, and key
                        // 3 (page 5, 500) ends paging.
                        val endOfPaginationReached = when (currentLoadingPageKey) {
                            0 -> total <= itemCount
                            else -> total <= nextJumpPage * pageSize
                        }
                        LoadResult.Page(
                            data = list,
                            prevKey = if (currentLoadingPageKey > 0) currentLoadingPageKey - 1 else null,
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
