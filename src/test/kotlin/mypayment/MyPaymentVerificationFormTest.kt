/*
 * Two tests of the MyPayment verification form's state. The first saves an individual draft for
 * the test channel through the Koin-provided save use case, builds the view model for that
 * channel, collects its form and submit flows on the main dispatcher, waits for the form to load,
 * then submits it. The second builds a juristic state directly, with no backend, and checks its
 * change tracking.
 */
package mypayment

import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.precheck.MyPaymentVerificationViewModel.SubmitResult
import app.common2.UploadProgression
import app.mypayment.usecase.SaveMyPaymentFormDraftUseCase
import app.mypayment.verification2.JuristicVerificationState
import app.mypayment.verification2.requireForm
import backend.StartRoutes
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import form.GeneralInfoField
import form.ShopInfo
import form.Website
import host.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mypayment2.RegisterStatus
import onboarding.signedInForOnboarding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * The MyPayment verification form of a shop that has not registered, for the user signed in from the launcher: the
 * view model that the app's Koin makes opens the new form from the draft kept at the backend, and a form whose
 * owner's fields are still empty is refused on those fields instead of being sent.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentVerificationFormTest {
    @Test
    fun aNewFormOpensFromItsDraftAndAnIncompleteOneIsRefused() {
        signedInForOnboarding()
        val channel = ChannelId(StartRoutes.TEST_CHANNEL)
        val shop = ShopInfo.instance.copy(name = "Green Shop", code = "GS1", categoryCode = "5999", website = Website("link-1", "https://green.example"))
        val saved = runBlocking {
            // Only the shop section is filled in, so the owner's fields stay empty, which is what
            // makes the later submit fail validation.
            getKoin().get<SaveMyPaymentFormDraftUseCase>()(channel, MyPaymentVerificationIndividualForm.instance.copy(shopInfo = shop))
        }
        assertTrue(saved is Result.Success)

        val viewModel = getKoin().get<MyPaymentVerificationViewModel> { parametersOf(channel) }
        val results = mutableListOf<Result<SubmitResult>>()
        // Each emitted submit result is appended in order, so the test can wait on and check the
        // latest one.
        CoroutineScope(Dispatchers.Main).launch { viewModel.formState.collect {} }
        CoroutineScope(Dispatchers.Main).launch { viewModel.submitState.collect { results += it } }
        // requireForm is only reached once the form state is a success.
        settle { viewModel.formState.value is Result.Success }
        val form = viewModel.formState.value.requireForm()
        assertEquals(MyPaymentShopType.INDIVIDUAL, form.shopType)
        assertEquals("Green Shop", form.validator.firstNameText.text)
        assertEquals("https://green.example", form.validator.documentState.valueText.text)

        viewModel.submit()
        settle { results.lastOrNull() is Result.Success }
        // A refused form still comes back as a success, one that carries FieldValidationError
        // instead of a sent result.
        assertEquals(Result.Success(SubmitResult.FieldValidationError), results.last())
        // If the first-name entry is missing, orEmpty yields an empty list and the assertion fails
        // instead of throwing.
        assertTrue(form.individualState.draftFields.generalInfoErrors[GeneralInfoField.FirstName].orEmpty().isNotEmpty())
    }

    @Test
    fun aCompanyFormCountsAContactsRunningUploadAsAChange() {
        val state = JuristicVerificationState(MyPaymentVerificationCynoRex.default, RegisterStatus.UNVERIFIED)
        // A fresh default state with an unverified status starts with no changes.
        assertFalse(state.hasChanges())
        // A half-finished upload, at 0.5 progress, on the first document's national ID slot is
        // enough to count as a change.
        state.documents.first().nationalIdSlot.setProgression(UploadProgression.Loading(0.5f))
        assertTrue(state.hasChanges())
    }
}
