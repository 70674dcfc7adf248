/*
 * Loads auto-blacklisted IP entries page by page from AdmDefenderModel for the Paging library,
 * stamping each entry with the date, time and GMT-offset values that are fetched once per instance
 * and then cached. Page 1 holds pageSize rows and later pages hold 100, so offsets and the next
 * key combine both sizes. Failures become LoadResult.Error wrapping a VelvezaConnectionException.
 */
package com.velveza.aimaster.adm.defender.adm500.black.model

import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackListContent
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackIpData
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.connection.kt.VelvezaConnectionException
import unnamed.DataResult
import unnamed.Failure

class AutoBlackPageSource(private val pageSize: Int) : PagingSource<Int, AutoBlackIpData>() {
    private val initialPageSize = 100
    private val service by lazy { AdmDefenderModel() }
    private var cachedTriple: Triple<Int, Int, Int>? = null

    /**
     * A null refresh key gives params.key of null, so a refresh restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, AutoBlackIpData>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AutoBlackIpData> {
        return try {
            // 緩存時間格式，避免重複調用
            val triple = cachedTriple ?: when (val formatResp = service.getDataAndTimeFormat()) {
                is DataResult -> (formatResp.data as Triple<Int, Int, Int>).also { cachedTriple = it }
                is Failure -> throw VelvezaConnectionException(formatResp.code, formatResp.message)
            }

            val page = params.key ?: 1
            val limit = if (page == 1) pageSize else initialPageSize
            // With pageSize 20, page 3 starts at offset (3-2)*100+20 = 120.
            val offset = if (page == 1) 0 else (page - 2) * initialPageSize + pageSize

            when (val response = service.getAutoBlackList(page, offset, limit)) {
                is DataResult -> {
                    // onEach writes the format fields into each item and returns the same list.
                    val data = (response.data as AutoBlackListContent).list.onEach {
                        it.dateFormat = triple.first
                        it.timeFormat = triple.second
                        it.gmtOffset = triple.third
                    }
                    val total = (response.data as AutoBlackListContent).total
                    val prevKey = if (page > 1) page - 1 else null
                    // The right side is the row count through this page. With pageSize 20 and
                    // total 150, page 2 reaches 120, so page 3 follows. Page 3 reaches 220, so
                    // paging stops.
                    val nextKey = if (total > initialPageSize * (page - 1) + pageSize) page + 1 else null

                    LoadResult.Page(data, prevKey, nextKey)
                }

                is Failure -> throw VelvezaConnectionException(response.code, response.message)
            }
        } catch (e: Exception) {
            // Other exceptions are wrapped with code 9302, so the error is always an
            // VelvezaConnectionException.
            if (e is VelvezaConnectionException) LoadResult.Error(e)
            else LoadResult.Error(VelvezaConnectionException(9302, e.message))
        }
    }
}
