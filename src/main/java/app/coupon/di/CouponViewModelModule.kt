package app.coupon.di

import app.mypayment.onboarding.CreateOnboardingProductUseCase
import app.mypayment.onboarding.DeleteFormDraftUseCase
import app.mypayment.onboarding.GetFriendWithMyShopStatusUseCase
import app.mypayment.onboarding.GetOnboardingProductUseCase
import app.mypayment.onboarding.GetProductPreviewFormViaDraftUseCase
import app.mypayment.onboarding.MakeFriendWithMyShopUseCase
import app.mypayment.onboarding.MarkOtpTutorialStepCompletedUseCase
import app.mypayment.onboarding.SaveExampleProductFormDraftUseCase
import app.mypayment.onboarding.UpdateOnboardingProductUseCase
import app.domain.product.GetProductCategoryUseCase
import app.domain.product.UploadProductImageUseCase
import app.onboarding.OnboardingViewModel
import app.onboarding.ProductPreviewViewModel
import app.onboarding.SellerVerificationViewModel
import ce0.d_2
import le0.b
import onboarding2.MarkSellerVerificationScreenAppearanceUseCase
import otp.OtpRequestUseCase
import otp.OtpVerifyUseCase
import shop.onboarding.GetShopOnboardingInfoUseCase
import w70.q_2

/**
 * This module defines none of the use cases it resolves. All three view models need
 * GetShopOnboardingInfoUseCase, so it must be registered in another loaded module.
 */
val couponViewModelModule = b {
    // Each view model is registered as a factory definition in the root scope
    val onboardingDefinition = ce0.a_2(
        ie0.c_2.e.a(),
        OnboardingViewModel::class,
        null,
        {
            // The lambda runs only when the view model is requested, so an unregistered dependency
            // fails at that point, not when the module loads.
            OnboardingViewModel(
                shopOnboardingInfoUseCase = c(GetShopOnboardingInfoUseCase::class, null, null),
            )
        },
        d_2.Factory,
        emptyList(),
    )
    // Every definition here passes the same factory to both g and q_2; keep that pair together
    // when adding a view model.
    val onboardingFactory = de0.a_2(onboardingDefinition)
    g(onboardingFactory)
    q_2(this, onboardingFactory)

    val sellerVerificationDefinition = ce0.a_2(
        ie0.c_2.e.a(),
        SellerVerificationViewModel::class,
        null,
        {
            // Arguments are passed by name, so their order here need not follow the constructor.
            SellerVerificationViewModel(
                getShopOnboardingInfoUseCase = c(GetShopOnboardingInfoUseCase::class, null, null),
                getFriendWithMyShopStatusUseCase = c(GetFriendWithMyShopStatusUseCase::class, null, null),
                requestOtpUseCase = c(OtpRequestUseCase::class, null, null),
                verifyOtpUseCase = c(OtpVerifyUseCase::class, null, null),
                makeFriendWithMyShopUseCase = c(MakeFriendWithMyShopUseCase::class, null, null),
                markOtpTutorialStepCompletedUseCase = c(MarkOtpTutorialStepCompletedUseCase::class, null, null),
                markSellerVerificationScreenAppearanceUseCase = c(MarkSellerVerificationScreenAppearanceUseCase::class, null, null)
            )
        },
        d_2.Factory,
        emptyList(),
    )
    val sellerVerificationFactory = de0.a_2(sellerVerificationDefinition)
    g(sellerVerificationFactory)
    q_2(this, sellerVerificationFactory)

    // ProductPreviewViewModel needs nine use cases. A missing registration for any of them only
    // shows up when this screen's view model is first created.
    val productPreviewDefinition = ce0.a_2(
        ie0.c_2.e.a(),
        ProductPreviewViewModel::class,
        null,
        {
            ProductPreviewViewModel(
                getOnboardingProductUseCase = c(GetOnboardingProductUseCase::class, null, null),
                getProductPreviewFormViaDraftUseCase = c(GetProductPreviewFormViaDraftUseCase::class, null, null),
                uploadProductImageUseCase = c(UploadProductImageUseCase::class, null, null),
                getProductCategoryUseCase = c(GetProductCategoryUseCase::class, null, null),
                createOnboardingProductUseCase = c(CreateOnboardingProductUseCase::class, null, null),
                updateOnboardingProductUseCase = c(UpdateOnboardingProductUseCase::class, null, null),
                saveExampleProductFormDraftUseCase = c(SaveExampleProductFormDraftUseCase::class, null, null),
                deleteFormDraftUseCase = c(DeleteFormDraftUseCase::class, null, null),
                getShopOnboardingInfoUseCase = c(GetShopOnboardingInfoUseCase::class, null, null)
            )
        },
        d_2.Factory,
        emptyList(),
    )
    val productPreviewFactory = de0.a_2(productPreviewDefinition)
    g(productPreviewFactory)
    q_2(this, productPreviewFactory)
}
