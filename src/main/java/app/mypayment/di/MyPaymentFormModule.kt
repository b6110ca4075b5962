package app.mypayment.di

import app.cynorex.CreateCynoRexUseCase
import app.cynorex.CreateIndividualFormUseCase
import app.cynorex.CynoRexSubmitter
import app.cynorex.ResubmitCynoRexUseCase
import app.cynorex.ResubmitIndividualFormUseCase
import app.cynorex.UpdateIndividualFormUseCase
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.usecase.GetMyPaymentFormMaintenanceInfoUseCase
import app.mypayment.usecase.GetMyPaymentFormUseCase
import app.mypayment.usecase.GetMyPaymentFormViaDraftUseCase
import app.mypayment.usecase.GetPayoutBankListUseCase
import app.mypayment.usecase.GetRecommendedShopCategoryUseCase
import app.mypayment.usecase.GetShopCategoryListUseCase
import app.mypayment.usecase.SaveMyPaymentFormDraftUseCase
import app.mypayment.usecase.UploadDocumentLinkUseCase
import app.mypayment.usecase.UploadVerificationDocumentUseCase
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The MyPayment verification form's use cases on the MyPayment repository, which no module of the first commit
 * binds, and the form's view model as [getModule]'s module binds it (that module waits on the form's other view
 * models): the channel id is parameter 0, the section to update any other parameter.
 */
val myPaymentFormModule = module {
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
    factory { CynoRexSubmitter(get(), get()) }
    factory { SaveMyPaymentFormDraftUseCase(get(), get()) }
    factory { GetMyPaymentFormViaDraftUseCase(get(), get()) }
    factory { UploadDocumentLinkUseCase(get(), get()) }
    viewModel { params ->
        MyPaymentVerificationViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            params.get<ChannelId>(0).value,
            params.values.firstNotNullOfOrNull { it as? SectionUpdate.SectionTarget },
        )
    }
}
