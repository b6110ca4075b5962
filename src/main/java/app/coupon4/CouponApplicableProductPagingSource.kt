/*
 * Loads coupon-applicable products page by page for a Paging listing, turning the listing's filter
 * parameters into one search call per page. Each load maps the status filters to the API's
 * discounted and mobileActive flags, reports the response's total row count through the callback,
 * and converts the rows to domain models. Pages use 1-based keys and only move forward; refresh
 * always restarts at the first page. Failures and an empty first page come back as
 * LoadResult.Error.
 */
package app.coupon4

import android.content.res.Resources
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.log.Logger
import com.linecorp.renvizo.core.model.data.product.Product
import coupon.CouponApi
import vp.ProductListingFilterParameters
import product.variant.CouponProduct

class CouponApplicableProductPagingSource private constructor(
    private val couponService: CouponApi,
    private val channelId: String,
    private val parameters: ProductListingFilterParameters,
    private val onTotalRowUpdate: suspend (totalRow: Int) -> Unit
) : PagingSource<Int, CouponProduct>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CouponProduct> {
        return try {
            val currentPage = params.key ?: FIRST_PAGE_INDEX

            val productStatuses = parameters.statuses
                ?.filter { Product.MobileActiveStatus.visibilityEntries.contains(it) }
                ?.takeIf { it.isNotEmpty() }

            // Null when no mobile-active filter applies, or when all mobile-active statuses are selected.
            val mobileActive = when {
                productStatuses == null -> null
                // For example, if the kept statuses are only Active, mobileActive is true; a kept
                // set without Active gives false.
                productStatuses.containsAll(Product.MobileActiveStatus.visibilityEntries) -> null
                else -> productStatuses.contains(Product.MobileActiveStatus.Active)
            }

            couponService.searchApplicableProducts(
                channelId = channelId,
                keyword = parameters.searchQuery,
                page = currentPage,
                pageSize = params.loadSize,
                discounted = parameters.statuses?.contains(Product.MobileActiveStatus.Discounted),
                mobileActive = mobileActive,
                availability = parameters.availability?.let { it.toTypedArray() },
                categories = parameters.categories?.let { it.toTypedArray() },
                priceMin = parameters.minPrice?.amount?.toFloat(),
                priceMax = parameters.maxPrice?.amount?.toFloat(),
                sortingAttribute = parameters.sortingAttribute,
                sortingOrder = parameters.sortingOrder
            ).run {
                // Runs on every successful response before the empty check, so the total is
                // reported even when the first page turns out empty.
                onTotalRowUpdate(totalRow)

                if (data.isEmpty() && currentPage == FIRST_PAGE_INDEX) {
                    // An empty first page is surfaced as an error rather than an empty Page; an
                    // empty later page only ends paging.
                    return LoadResult.Error(Resources.NotFoundException("No applicable product result."))
                }

                // With totalPage 3, page 2 gives nextKey 3 and page 3 gives null, which stops
                // further appends.
                val nextPage =
                    if (data.isEmpty() || currentPage == totalPage) null else currentPage + 1

                LoadResult.Page(
                    data = data.map { it.toDomainModel() },
                    prevKey = null,
                    nextKey = nextPage
                )
            }
        } catch (e: Exception) {
            // Any exception from the call or the mapping is logged and returned as an error
            // instead of propagating.
            Logger.instance.error(e, "🛑 Failed to fetch a page of applicable product listing items!")
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CouponProduct>): Int? = FIRST_PAGE_INDEX

    companion object {
        private const val FIRST_PAGE_INDEX = 1

        /** The one way to make this source: a listing's Pager asks for one each refresh. */
        fun create(couponService: CouponApi, channelId: String, parameters: ProductListingFilterParameters, onTotalRowUpdate: suspend (totalRow: Int) -> Unit) =
            CouponApplicableProductPagingSource(couponService, channelId, parameters, onTotalRowUpdate)
    }
}
