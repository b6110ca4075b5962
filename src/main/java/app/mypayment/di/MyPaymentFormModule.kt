/*
 * Registers the MyPayment form's use cases, along with the OTP request and verify steps, in a Koin
 * module. Every entry is a factory, so each injection builds a new instance. Each constructor
 * receives two dependencies that Koin resolves by type from the definitions loaded alongside this
 * module.
 */
package app.mypayment.di

import app.cynorex.CreateCynoRexUseCase
import app.cynorex.CreateIndividualFormUseCase
import app.cynorex.CynoRexSubmitter
import app.cynorex.ResubmitCynoRexUseCase
import app.cynorex.ResubmitIndividualFormUseCase
import app.cynorex.UpdateIndividualFormUseCase
import app.mypayment.usecase.GetMyPaymentFormMaintenanceInfoUseCase
import app.mypayment.usecase.GetKgpThailandAddressListUseCase
import app.mypayment.usecase.GetMyPaymentFormUseCase
import app.mypayment.usecase.GetMyPaymentFormViaDraftUseCase
import app.mypayment.usecase.GetPayoutBankListUseCase
import app.mypayment.usecase.GetRecommendedShopCategoryUseCase
import app.mypayment.usecase.GetShopCategoryListUseCase
import app.mypayment.usecase.RequestOtpUseCase
import app.mypayment.usecase.SaveMyPaymentFormDraftUseCase
import app.mypayment.usecase.UploadDocumentLinkUseCase
import app.mypayment.usecase.UploadVerificationDocumentUseCase
import app.mypayment.usecase.VerifyOtpUseCase
import org.koin.dsl.module

/**
 * The MyPayment verification form's use cases on the MyPayment repository (and the OTP step's), which no module of
 * the first commit binds; the form's view models are [getModule]'s.
 */
val myPaymentFormModule = module {
    // Each get() is resolved by the parameter type at its position. If no loaded module defines
    // that type, Koin fails when this use case is first requested, not when the module loads.
    factory { GetMyPaymentFormUseCase(get(), get()) }
    factory { GetMyPaymentFormMaintenanceInfoUseCase(get(), get()) }
    factory { GetShopCategoryListUseCase(get(), get()) }
    factory { GetPayoutBankListUseCase(get(), get()) }
    factory { GetRecommendedShopCategoryUseCase(get(), get()) }
    factory { UploadVerificationDocumentUseCase(get(), get()) }
    factory { CreateIndividualFormUseCase(get(), get()) }
    factory { CreateCynoRexUseCase(get(), get()) }
    factory { ResubmitIndividualFormUseCase(get(), get()) }
    factory { ResubmitCynoRexUseCase(get(), get()) }
    factory { UpdateIndividualFormUseCase(get(), get()) }
    // Because the submitter is a factory, it is not shared: two screens that inject it get
    // separate objects, so it holds no state between them.
    factory { CynoRexSubmitter(get(), get()) }
    factory { SaveMyPaymentFormDraftUseCase(get(), get()) }
    factory { GetMyPaymentFormViaDraftUseCase(get(), get()) }
    factory { UploadDocumentLinkUseCase(get(), get()) }
    factory { RequestOtpUseCase(get(), get()) }
    factory { VerifyOtpUseCase(get(), get()) }
    factory { GetKgpThailandAddressListUseCase(get(), get()) }
}
