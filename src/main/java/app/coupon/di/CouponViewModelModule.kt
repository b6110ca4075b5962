/*
 * Builds a Koin module that registers the onboarding, seller verification and product preview view
 * models. Each one follows the same steps: a BeanDefinition in the root scope whose lambda
 * resolves every constructor argument by class, with no qualifier or parameters, then a
 * FactoryInstanceFactory around it, then indexing by its primary type. Because the kind is
 * Factory, each request builds a new view model and resolves its use cases at that moment. The
 * file-wide opt-in is needed because BeanDefinition and indexPrimaryType are Koin internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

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
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier._q
import org.koin.dsl.module
import onboarding2.MarkSellerVerificationScreenAppearanceUseCase
import org.koin.core.instance.FactoryInstanceFactory
import otp.OtpRequestUseCase
import otp.OtpVerifyUseCase
import shop.onboarding.GetShopOnboardingInfoUseCase

/**
 * Declaring the module creates no view models; the definitions only run once a consumer resolves
 * one of these classes from a loaded module.
 */
val couponViewModelModule = module {
    // Each view model is registered as a factory definition in the root scope
    val onboardingDefinition = BeanDefinition(
        _q("_root_"),
        OnboardingViewModel::class,
        null,
        {
            // This lambda runs on every request for the view model, so resolution fails whenever
            // GetShopOnboardingInfoUseCase has no definition in the loaded modules.
            OnboardingViewModel(
                shopOnboardingInfoUseCase = get(GetShopOnboardingInfoUseCase::class, null, null),
            )
        },
        Kind.Factory,
        emptyList(),
    )
    // Every definition here passes the same factory to both indexPrimaryType and Pair; keep that pair together
    // when adding a view model.
    val onboardingFactory = FactoryInstanceFactory(onboardingDefinition)
    // Indexing under the view model class is what lets a lookup by that class reach this factory;
    // without it the definition exists but cannot be found.
    indexPrimaryType(onboardingFactory)
    Pair(this, onboardingFactory)

    val sellerVerificationDefinition = BeanDefinition(
        _q("_root_"),
        SellerVerificationViewModel::class,
        null,
        {
            // Seven use cases are resolved here, and GetShopOnboardingInfoUseCase is shared with
            // the other two view models, so each receives whatever that use case's own definition
            // yields.
            SellerVerificationViewModel(
                getShopOnboardingInfoUseCase = get(GetShopOnboardingInfoUseCase::class, null, null),
                getFriendWithMyShopStatusUseCase = get(GetFriendWithMyShopStatusUseCase::class, null, null),
                requestOtpUseCase = get(OtpRequestUseCase::class, null, null),
                verifyOtpUseCase = get(OtpVerifyUseCase::class, null, null),
                makeFriendWithMyShopUseCase = get(MakeFriendWithMyShopUseCase::class, null, null),
                markOtpTutorialStepCompletedUseCase = get(MarkOtpTutorialStepCompletedUseCase::class, null, null),
                markSellerVerificationScreenAppearanceUseCase = get(MarkSellerVerificationScreenAppearanceUseCase::class, null, null)
            )
        },
        Kind.Factory,
        emptyList(),
    )
    val sellerVerificationFactory = FactoryInstanceFactory(sellerVerificationDefinition)
    // Registers the seller verification factory under its class key, the same way as the
    // onboarding one.
    indexPrimaryType(sellerVerificationFactory)
    Pair(this, sellerVerificationFactory)

    val productPreviewDefinition = BeanDefinition(
        _q("_root_"),
        ProductPreviewViewModel::class,
        null,
        {
            // Nine use cases are resolved for each new instance; a missing definition for any one
            // of them makes the whole request fail.
            ProductPreviewViewModel(
                getOnboardingProductUseCase = get(GetOnboardingProductUseCase::class, null, null),
                getProductPreviewFormViaDraftUseCase = get(GetProductPreviewFormViaDraftUseCase::class, null, null),
                uploadProductImageUseCase = get(UploadProductImageUseCase::class, null, null),
                getProductCategoryUseCase = get(GetProductCategoryUseCase::class, null, null),
                createOnboardingProductUseCase = get(CreateOnboardingProductUseCase::class, null, null),
                updateOnboardingProductUseCase = get(UpdateOnboardingProductUseCase::class, null, null),
                saveExampleProductFormDraftUseCase = get(SaveExampleProductFormDraftUseCase::class, null, null),
                deleteFormDraftUseCase = get(DeleteFormDraftUseCase::class, null, null),
                getShopOnboardingInfoUseCase = get(GetShopOnboardingInfoUseCase::class, null, null)
            )
        },
        Kind.Factory,
        emptyList(),
    )
    val productPreviewFactory = FactoryInstanceFactory(productPreviewDefinition)
    // Registers the product preview factory, the last entry in this module.
    indexPrimaryType(productPreviewFactory)
    Pair(this, productPreviewFactory)
}
