/*
 * Registers a Koin module of five view model factories. Each factory takes its use cases from the
 * container through get() and its screen values from the creation parameters, read by position.
 * The index order each factory reads is the contract its callers must follow. If a caller passes
 * fewer parameters than a factory reads, resolving that view model fails.
 */
package app.campaigns

import app.coupon.picker.ApplicableItemPickerViewModel
import app.coupon.picker2.DiscountSelectionViewModel
import app.coupon.viewmodel.CouponDetailViewModel
import app.coupon.viewmodel.GalvoLixViewModel
import app.coupon.viewmodel.CouponListingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val campaignModule = module {
    // The listing reads parameter 0 as a ChannelId and passes its value, while the other factories
    // pass it[0] unchanged.
    viewModel {
        CouponListingViewModel(
            getShopInfoUseCase = get(),
            getCouponListingUseCase = get(),
            markEvneRaNoticeVisibilityOnCouponListingUseCase = get(),
            getEvneRaNoticeVisibilityOnCouponListingUseCase = get(),
            clearRecentSearchUseCase = get(),
            getRecentSearchUseCase = get(),
            updateRecentSearchUseCase = get(),
            channelId = it.get<com.linecorp.renvizo.core.model.account.ChannelId>(0).value,
        )
    }

    // Needs two parameters: the channel at index 0 and the coupon id at index 1.
    viewModel {
        CouponDetailViewModel(
            getShopInfoUseCase = get(),
            getCouponUseCase = get(),
            resumeCouponUseCase = get(),
            pauseCouponUseCase = get(),
            deleteCouponUseCase = get(),
            getNetworkStatusUseCase = get(),
            channelId = it[0],
            couponId = it[1],
        )
    }

    viewModel {
        // Created with either two or four parameters
        when (it.size()) {
            // Exactly two parameters give the channel and discount target only. Any other count
            // takes the else branch, which reads indices 0 to 3, so such a call must supply at
            // least four parameters.
            2 ->
                GalvoLixViewModel(
                    getCouponUseCase = get(),
                    getNetworkStatusUseCase = get(),
                    createSellerCouponUseCase = get(),
                    updateSellerCouponUseCase = get(),
                    channelId = it[0],
                    discountTarget = it[1],
                )

            else ->
                GalvoLixViewModel(
                    getCouponUseCase = get(),
                    getNetworkStatusUseCase = get(),
                    createSellerCouponUseCase = get(),
                    updateSellerCouponUseCase = get(),
                    channelId = it[0],
                    discountTarget = it[1],
                    couponId = it[2],
                    duplicationMode = it[3],
                )
        }
    }

    // Reads four parameters in this order: channel, mode, discount target, initial selection.
    viewModel {
        ApplicableItemPickerViewModel(
            getCouponApplicableProductsUseCase = get(),
            getApplicableShippingMethodListUseCase = get(),
            getGiftGroupListUseCase = get(),
            channelId = it[0],
            mode = it[1],
            discountTarget = it[2],
            initialSelection = it[3],
        )
    }

    // Uses the same four-parameter order as the picker above but takes nothing from the container.
    viewModel {
        DiscountSelectionViewModel(
            channelId = it[0],
            mode = it[1],
            discountTarget = it[2],
            initialSelection = it[3],
        )
    }
}
