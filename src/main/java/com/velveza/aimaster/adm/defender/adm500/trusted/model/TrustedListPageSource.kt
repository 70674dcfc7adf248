/*
 * Feeds trusted IP rules to Android Paging. Each load turns a page number into an offset and
 * limit, asks AdmDefenderModel for that slice, and returns either a Page or an Error. The first
 * page holds the caller's pageSize items and later pages hold a fixed 100, so later offsets are
 * shifted by pageSize. The model is created on the first load and reused after that.
 */
package com.velveza.aimaster.adm.defender.adm500.trusted.model

import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpListContent
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData
import com.velveza.connection.kt.VelvezaConnectionException

import unnamed.DataResult
import unnamed.Failure

class TrustedListPageSource (private val pageSize: Int) : PagingSource<Int, IpData>() {
    private val loadSize = 100
    private val repository: Lazy<AdmDefenderModel> = lazy { AdmDefenderModel() }

    /**
     * Returning null makes a refresh start again from the initial key, which load treats as page
     * 1.
     */
    override fun getRefreshKey(state: PagingState<Int, IpData>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IpData> {
        try {
            val pageIndex = params.key ?: 1
            val limit = if (pageIndex == 1) pageSize else loadSize
            // Example with pageSize 20: page 1 is offset 0 and limit 20, page 2 is offset 20 and
            // limit 100, and page 3 is offset 120 and limit 100.
            val offset = if (pageIndex == 1) 0 else (pageIndex-2)*loadSize+pageSize
            val response = repository.value.getTrustedList(pageIndex, offset, limit)
            when (response) {
                is DataResult -> {
                    // If data is not an IpListContent, the cast throws, and the catch below turns
                    // that into error 9300.
                    val content = response.data as IpListContent
                    val totalCount = content.total
                    // Compares total with the number of items fetched through this page: with
                    // pageSize 20 on page 2 and total 120, the test is 120 > 120, which is false,
                    // so no next key is given.
                    val hasNext = totalCount > (pageIndex-1)*loadSize+pageSize
                    return LoadResult.Page(
                        data = content.list,
                        prevKey = if (pageIndex > 1) pageIndex - 1 else null,
                        nextKey = if (hasNext) pageIndex + 1 else null
                    )
                }
                is Failure -> {
                    throw VelvezaConnectionException(response.errorCode, response.message)
                }
            }
        } catch (e: Exception) {
            // Every failure reaches paging as VelvezaConnectionException; other exceptions get
            // code 9300.
            return LoadResult.Error(
                if (e is VelvezaConnectionException) e
                else VelvezaConnectionException(9300, e.message)
            )
        }
    }
}
