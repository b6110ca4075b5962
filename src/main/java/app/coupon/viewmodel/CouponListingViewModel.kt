/*
 * Holds the coupon screen state for one channel: shop info, the main coupon listing, a search
 * listing, recent search terms and whether a notice banner is shown. The shop-info, banner and
 * recent-search flows use Eagerly sharing, so their upstream work starts when the view model is
 * constructed. Each user action launches a coroutine in viewModelScope and returns without waiting
 * for it.
 */
package app.coupon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coupon.listing2.CouponListingSources
import app.data.bus.RefreshableStateFlowDataBus
import app.proto.FeatureType
import app.evnera.coupon.GetEvneRaNoticeVisibilityOnCouponListingUseCase
import app.evnera.coupon.MarkEvneRaNoticeVisibilityOnCouponListingUseCase
import app.search2.ChannelTagsUseCase
import app.search2.RefreshChannelUseCase
import app.search2.SearchChannelUseCase
import app.shop.GetShopInfoUseCase
import app.ui.toAnnotatedText
import app.coupon2.GetCouponListingUseCase
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import shopinfo.ShopInfo

class CouponListingViewModel(
    getShopInfoUseCase: GetShopInfoUseCase,
    getCouponListingUseCase: GetCouponListingUseCase,
    getRecentSearchUseCase: ChannelTagsUseCase,
    private val updateRecentSearchUseCase: SearchChannelUseCase,
    private val clearRecentSearchUseCase: RefreshChannelUseCase,
    private val getEvneRaNoticeVisibilityOnCouponListingUseCase: GetEvneRaNoticeVisibilityOnCouponListingUseCase,
    private val markEvneRaNoticeVisibilityOnCouponListingUseCase: MarkEvneRaNoticeVisibilityOnCouponListingUseCase,
    val channelId: String
) : ViewModel() {

    companion object {
        /**
         * Reading, adding and clearing recent searches all use this single key, and none of those
         * calls passes channelId.
         */
        private val featureType = FeatureType.COUPON
    }

    /**
     * The flow starts at Result.Loading and, because sharing is Eagerly, requests shop info for
     * channelId right away.
     */
    val shopInfo = RefreshableStateFlowDataBus<ShopInfo>(viewModelScope, SharingStarted.Eagerly, Result.Loading) {
        getShopInfoUseCase.invoke(channelId)
    }
    val couponListing = CouponListingSources.MainListingSources(getCouponListingUseCase, channelId, viewModelScope)
    val searchState = CouponListingSources.SearchListingSources(getCouponListingUseCase, channelId, viewModelScope)
    /**
     * The value stays false until the use case's flow emits, so the banner remains hidden while
     * its visibility is loading.
     */
    val evneRaBannerVisible: StateFlow<Boolean> =
        flow {
            emitAll(getEvneRaNoticeVisibilityOnCouponListingUseCase.getNoticeVisibility(channelId))
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The list starts empty until the stored terms arrive from fetchChannelTags.
     */
    val recentSearches: StateFlow<List<String>> = getRecentSearchUseCase.fetchChannelTags(featureType)
        .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    private fun pushToRecentSearch(query: String) {
        viewModelScope.launch {
            updateRecentSearchUseCase.searchChannels(featureType, query)
        }
    }

    fun clearRecentSearch() {
        viewModelScope.launch {
            clearRecentSearchUseCase.refreshChannel(featureType)
        }
    }

    /**
     * This only records the dismissal, so evneRaBannerVisible changes only if the visibility flow
     * emits a new value.
     */
    fun dismissEvneRaBanner() {
        viewModelScope.launch {
            markEvneRaNoticeVisibilityOnCouponListingUseCase.markNoticeVisibility(channelId)
        }
    }

    /**
     * The query is written before both search listings are refreshed. The recent-search update
     * runs in its own coroutine and may finish after the refreshes start.
     */
    fun search(searchQuery: String) {
        searchState.state.value = searchQuery.toAnnotatedText()
        pushToRecentSearch(searchQuery)
        searchState.sellerCouponListing.refresh()
        searchState.norleRaCouponListing.refresh()
    }
}
