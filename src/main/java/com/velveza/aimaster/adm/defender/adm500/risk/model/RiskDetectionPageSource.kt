/*
 * Feeds a Paging list of blocked IPs page by page. Each load fetches the date, time and GMT offset
 * formats once and caches them, requests a slice sized by page number, stamps the formats onto
 * every entry, and returns neighbour keys; any failure becomes a LoadResult.Error.
 */
package com.velveza.aimaster.adm.defender.adm500.risk.model

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbIpData
import com.velveza.connection.kt.VelvezaConnectionException

import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbListContent
import unnamed.DataResult
import unnamed.Failure

class RiskDetectionPageSource(
    private val initialLoadSize: Int,
) : PagingSource<Int, AbuseIpDbIpData>() {

    private val repository: AdmDefenderModel by lazy { AdmDefenderModel() }

    private val pageSize = 100

    /**
     * Stays null until a fetch succeeds, so a failed fetch is retried on the next load.
     */
    private var formats: Triple<Int, Int, Int>? = null

    /**
     * With no refresh key, a refresh passes a null key and restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, AbuseIpDbIpData>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AbuseIpDbIpData> {
        return try {
            if (formats == null) {
                val result = repository.getDataAndTimeFormat()
                formats = when (result) {
                    is Failure -> throw VelvezaConnectionException(result.code, result.message)
                    is DataResult -> result.data as Triple<Int, Int, Int>
                }
            }

            val formats = formats!!
            val page = params.key ?: 1
            // The first page holds initialLoadSize items, every later page holds pageSize items.
            val limit = if (page == 1) initialLoadSize else pageSize
            // With initialLoadSize 300, page 2 starts at offset 300 and page 3 at offset 400.
            val offset = if (page == 1) 0 else (page - 2) * pageSize + initialLoadSize

            val result = repository.getAbuseIpDbList(page, offset, limit)
            return when (result) {
                is Failure -> throw VelvezaConnectionException(result.code, result.message)
                is DataResult -> {
                    val content = result.data as AbuseIpDbListContent
                    content.list.forEach { data ->
                        data.dateFormat = formats.first
                        data.timeFormat = formats.second
                        data.gmtOffset = formats.third
                    }
                    // A next key exists only while total exceeds the items loaded through this
                    // page; with initialLoadSize 300, page 2 continues only if total exceeds 400.
                    LoadResult.Page(
                        content.list,
                        if (page > 1) page - 1 else null,
                        if (content.total > pageSize * (page - 1) + initialLoadSize) page + 1 else null,
                    )
                }
            }
        } catch (exception: Exception) {
            if (exception is VelvezaConnectionException) {
                LoadResult.Error(exception)
            } else {
                // Other exceptions are wrapped with a fixed code so callers always get a
                // VelvezaConnectionException.
                LoadResult.Error(VelvezaConnectionException(9304, exception.message))
            }
        }
    }
}
