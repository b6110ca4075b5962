/*
 * Provides two coupon listings, seller and norleRa, each built by createListingState from a lambda
 * that turns the filter parameters it receives into a GetCouponListingUseCase call for one
 * channel. MainListingSources and SearchListingSources build the same pair, but the search variant
 * uses search coupon kinds and also writes the trimmed text of its field into the parameters.
 */
package app.coupon.listing2

import androidx.compose.ui.text.input.TextFieldValue
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import coupon2.CouponKind
import app.coupon2.GetCouponListingUseCase
import app.coupon.listing2.CouponListingStateFactory.createListingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

interface CouponListingSources {
    val sellerCouponListing: CouponListingState
    val norleRaCouponListing: CouponListingState

    class MainListingSources(
        useCase: GetCouponListingUseCase,
        channelId: String,
        coroutineScope: CoroutineScope,
    ) : CouponListingSources {
        /**
         * The lambda works on a copy of params with ownerType forced to ShopCoupon, so any owner
         * type the caller sets is replaced; this listing always pairs ShopCoupon with
         * CouponKind.SellerCoupon.
         */
        override val sellerCouponListing: CouponListingState = createListingState(
            coroutineScope = coroutineScope,
        ) { params ->
            useCase(
                channelId = channelId,
                couponListingFilterParameters = params.copy(
                    ownerType = CouponListingFilterParameters.OwnerType.ShopCoupon,
                ),
                couponKind = CouponKind.SellerCoupon,
            )
        }
        /**
         * Same as the seller listing, except the pairing is SubsidisedCoupon with
         * CouponKind.NorleRaCoupon.
         */
        override val norleRaCouponListing: CouponListingState = createListingState(
            coroutineScope = coroutineScope,
        ) { params ->
            useCase(
                channelId = channelId,
                couponListingFilterParameters = params.copy(
                    ownerType = CouponListingFilterParameters.OwnerType.SubsidisedCoupon,
                ),
                couponKind = CouponKind.NorleRaCoupon,
            )
        }
    }

    class SearchListingSources(
        useCase: GetCouponListingUseCase,
        channelId: String,
        coroutineScope: CoroutineScope,
    ) : CouponListingSources {
        // Search field value; its trimmed text is sent as the search query.
        val state: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue())
        /**
         * The lambda reads state.value only when it runs, so each call uses whatever the field
         * holds at that moment: "  shoes " goes out as "shoes". Nothing here calls the lambda when
         * state changes.
         */
        override val sellerCouponListing: CouponListingState = createListingState(
            coroutineScope = coroutineScope,
        ) { params ->
            useCase(
                channelId = channelId,
                couponListingFilterParameters = params.copy(
                    searchQuery = state.value.text.trim(),
                    ownerType = CouponListingFilterParameters.OwnerType.ShopCoupon,
                ),
                couponKind = CouponKind.SearchSellerCoupon,
            )
        }
        /**
         * This listing reads the same state field as the seller listing, so both send the same
         * query text.
         */
        override val norleRaCouponListing: CouponListingState = createListingState(
            coroutineScope = coroutineScope,
        ) { params ->
            useCase(
                channelId = channelId,
                couponListingFilterParameters = params.copy(
                    searchQuery = state.value.text.trim(),
                    ownerType = CouponListingFilterParameters.OwnerType.SubsidisedCoupon,
                ),
                couponKind = CouponKind.SearchNorleRaCoupon,
            )
        }
    }
}
