/*
 * Extension overloads on MyPaymentRepository that take a nullable channel id. Each one converts
 * the id with checked, calls the repository function of the same name with the form, and passes
 * that call's result through present(). Callers holding a ChannelId? can therefore use one uniform
 * call shape for saving, submitting and updating both verification forms.
 */
package app.cynorex

import app.repository.MyPaymentRepository
import app.repository.checked
import app.repository.present
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm

// MyPaymentRepository's calls in the forms that this package's use cases make them (see app.repository.present).

suspend fun MyPaymentRepository.saveCynoRex(channelId: ChannelId?, form: MyPaymentVerificationCynoRex) =
    saveCynoRex(channelId.checked, form).present()

/**
 * Takes the same CynoRex form type as saveCynoRex and differs only in the repository function it
 * calls.
 */
suspend fun MyPaymentRepository.submitJuristicVerification(channelId: ChannelId?, form: MyPaymentVerificationCynoRex) =
    submitJuristicVerification(channelId.checked, form).present()

/**
 * The individual save and submit calls share one form type and are distinguished only by the
 * function called.
 */
suspend fun MyPaymentRepository.saveIndividualVerification(channelId: ChannelId?, form: MyPaymentVerificationIndividualForm) =
    saveIndividualVerification(channelId.checked, form).present()

suspend fun MyPaymentRepository.submitIndividualVerification(channelId: ChannelId?, form: MyPaymentVerificationIndividualForm) =
    submitIndividualVerification(channelId.checked, form).present()

/**
 * mode goes through unchanged, between the checked id and the form, in the order the repository
 * function takes them.
 */
suspend fun MyPaymentRepository.updateIndividualForm(
    channelId: ChannelId?,
    mode: MyPaymentVerificationIndividualForm.UpdateMode,
    form: MyPaymentVerificationIndividualForm,
) = updateIndividualForm(channelId.checked, mode, form).present()

/**
 * Same shape as saveCynoRex, but it calls the repository's update function.
 */
suspend fun MyPaymentRepository.updateCynoRex(channelId: ChannelId?, form: MyPaymentVerificationCynoRex) =
    updateCynoRex(channelId.checked, form).present()
