/*
 * Loads applicable shipping methods for one channel and optional search query from the remote API,
 * one request per page sized by the paging library's load size; keys are page numbers from 1 and
 * paging only goes forward.
 */
package app.shipping

import android.content.res.Resources
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.shipping4.ShippingApi
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod
import logging.Logger

internal class ApplicableShippingMethodRemotePagingSource(
    private val service: ShippingApi,
    private val channelId: ChannelId,
    private val searchQuery: String?,
) : PagingSource<Int, ApplicableShippingMethod>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ApplicableShippingMethod> {
        return try {
            // Pages start at 1
            val currentPage = params.key ?: 1
            val pagedList = service.getApplicableShippingMethods(channelId, searchQuery, params.loadSize, currentPage)

            // No results become an error rather than an empty page.
            if (pagedList.data.isEmpty()) {
                return LoadResult.Error(Resources.NotFoundException("No product result."))
            }

            LoadResult.Page(
                data = pagedList.data.map { it.toDomainModel() },
                prevKey = null,
                nextKey = if (pagedList.data.isNotEmpty()) {
                    // Page 2 of 3 gives next key 3; page 3 gives null.
                    if (currentPage != pagedList.totalPage) currentPage + 1 else null
                } else {
                    null
                },
            )
        } catch (exception: Exception) {
            // Service or mapping failures are logged and handed to the pager as an error.
            Logger.error(exception, "Failed to load ApplicableShippingMethod paging data.")
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ApplicableShippingMethod>): Int? {
        // Refresh always restarts from the first page.
        return 1
    }
}
