package app.campaigns

import app.coupon.picker.ApplicableItemPickerViewModel
import app.coupon.picker2.DiscountSelectionViewModel
import app.coupon.viewmodel.CouponDetailViewModel
import app.coupon.viewmodel.GalvoLixViewModel
import app.coupon.viewmodel.CouponListingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Parameters are read by position, so each caller's parametersOf order must match the indexes used
 * here exactly.
 */
val campaignModule = module {
    viewModel {
        CouponListingViewModel(
            getShopInfoUseCase = get(),
            getCouponListingUseCase = get(),
            markEvneRaNoticeVisibilityOnCouponListingUseCase = get(),
            getEvneRaNoticeShownOnCouponListingUseCase = get(),
            refreshChannelUseCase = get(),
            markChannelProfileNoticeVisibilityOnCouponListingUseCase = get(),
            getChannelProfileNoticeVisibilityOnCouponListingUseCase = get(),
            channelId = it[0],
        )
    }

    viewModel {
        CouponDetailViewModel(
            getShopInfoUseCase = get(),
            getCouponUseCase = get(),
            resumeCouponUseCase = get(),
            pauseCouponUseCase = get(),
            deleteCouponUseCase = get(),
            getCouponApplicableProductsUseCase = get(),
            channelId = it[0],
            couponId = it[1],
        )
    }

    // Any count other than two takes the four-parameter branch, which reads it[2] and it[3] and
    // fails if fewer are passed.
    viewModel {
        // Created with either two or four parameters
        when (it.size()) {
            // originalSellerCouponId and reloadCoupons are left to the constructor in this form.
            2 ->
                GalvoLixViewModel(
                    getCouponUseCase = get(),
                    getCouponApplicableProductsUseCase = get(),
                    createSellerCouponUseCase = get(),
                    updateSellerCouponUseCase = get(),
                    channelId = it[0],
                    discountTarget = it[1],
                )

            else ->
                GalvoLixViewModel(
                    getCouponUseCase = get(),
                    getCouponApplicableProductsUseCase = get(),
                    createSellerCouponUseCase = get(),
                    updateSellerCouponUseCase = get(),
                    channelId = it[0],
                    discountTarget = it[1],
                    originalSellerCouponId = it[2],
                    reloadCoupons = it[3],
                )
        }
    }

    // Takes the same four parameters in the same order as DiscountSelectionViewModel, so one
    // parameter list serves both.
    viewModel {
        ApplicableItemPickerViewModel(
            getCouponApplicableProductsUseCase = get(),
            getApplicableShippingMethodListUseCase = get(),
            getGiftGroupListUseCase = get(),
            channelId = it[0],
            editorMode = it[1],
            discountTarget = it[2],
            itemSelections = it[3],
        )
    }

    viewModel {
        DiscountSelectionViewModel(
            channelId = it[0],
            editorMode = it[1],
            discountTarget = it[2],
            itemSelections = it[3],
        )
    }
}
