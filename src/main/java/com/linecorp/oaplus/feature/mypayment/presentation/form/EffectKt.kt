/*
 * Compose side effects for a payment verification form, all kept in one file. They confirm leaving
 * an edited form, show blocking dialogs when loading the form fails, react to each submission
 * result, and scroll to the first invalid field. FormSubmissionEffect and ScrollToErrorEffect
 * share one MyPaymentVerificationViewModel: validation failures pop back to the form and call
 * requestScrollToErrors, while ScrollToErrorEffect collects scrollToErrorsState. Both collectors
 * run only between resume and pause. Every submission failure except consent errors first calls
 * popBackToForm, so any follow-up modal opens above the form.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import bringintoview.BringIntoViewManager
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.ConsentNotAcceptedException
import com.linecorp.renvizo.core.model.mypayment.form.ConsentRetrievalFailedException
import com.linecorp.renvizo.core.model.mypayment.form.DocumentUploadInProgressException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRetrievalException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormUnauthorizedUpdateException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormUnderMaintenanceException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentIndividualFieldValidationException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentJuristicFieldValidationException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentMerchantInfoAlreadyInUsedException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentSameMerchantInfoConflictException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentShopCurrentlyInReviewException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentSubmissionRequestNotApproveException
import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage
import commonui.collectAsStatusState
import app.ui.rememberGenericExceptionHandlerEffect
import errordialog.GenericErrorDialogContent
import errordialog.UnauthorizedUpdateDialogContent
import app.mypayment.form.collectIndividualErrors
import app.mypayment.form.collectJuristicErrors
import app.mypayment.verification2.collectAsNonNullableFormState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.common2.Language
import app.ui.component.LeaveWithoutSaveDialogContent
import logging.Logger
import app.payment.errordialog.PaymentSystemUnderMaintenanceDialogContent
import kotlinx.coroutines.flow.filterNotNull
import resources.R
import toast.AppToast
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.precheck.MyPaymentVerificationViewModel.SubmitResult
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens

/**
 * The function returns a value, which Compose lint naming rules treat differently from a Unit
 * composable, so the naming check is suppressed.
 */
@SuppressLint("ComposableNaming")
@Composable
fun ConfirmLeaveEditorBackHandler(
    onDiscard: () -> Unit = {},
    onLeave: () -> Unit,
    hasBeenEdited: () -> Boolean,
): () -> Unit {
    // This flag is true while the leave-confirmation dialog is open. Saving it keeps the dialog
    // open across configuration changes.
    var hasEdited by rememberSaveable { mutableStateOf(false) }

    if (hasEdited) {
        // Dismissing the dialog, by back press or an outside tap, only closes it and keeps the
        // user on the editor.
        Dialog(onDismissRequest = { hasEdited = false }) {
            LocalizeAsThaiLanguage {
                LeaveWithoutSaveDialogContent(
                    onLeaveWithoutSave = {
                        hasEdited = false
                        onLeave()
                    },
                    onContinueEdit = { hasEdited = false }
                )
            }
        }
    }

    // onDiscard always runs first. hasBeenEdited is evaluated at the moment of leaving, not at
    // composition. If it returns true, the dialog opens and onLeave waits for the user's choice;
    // if false, onLeave runs at once.
    val doLeave: () -> Unit = {
        onDiscard()
        if (hasBeenEdited()) {
            hasEdited = true
        } else {
            onLeave()
        }
    }

    // System back goes through the same path as the returned lambda. A toolbar button that calls
    // the result therefore behaves exactly like the back key.
    BackHandler { doLeave() }

    return doLeave
}

@Composable
fun FormPreconditionEffects(
    formState: Result<*>,
    onMaintenanceAck: () -> Unit,
    onUnauthorizedNoticeAck: () -> Unit,
    onFormRetrievalError: (Throwable) -> Unit,
) {
    // Only a Result.Error holding one of the three listed exceptions shows a dialog. Loading,
    // success and any other error render nothing here. The empty onDismissRequest blocks dismissal
    // by back press or an outside tap, so only the dialog's own button ends it.
    when (val err = (formState as? Result.Error<*>)?.throwable) {
        is MyPaymentFormUnderMaintenanceException -> {
            Dialog(onDismissRequest = {}) {
                val status = err.status
                // The maintenance status must carry a timeRange, because both of its ends are read
                // with non-null assertions.
                PaymentSystemUnderMaintenanceDialogContent(
                    status.timeRange!!.startAt,
                    status.timeRange!!.endAt,
                    onConfirm = { onMaintenanceAck() },
                )
            }
        }

        is MyPaymentFormUnauthorizedUpdateException -> {
            Dialog(onDismissRequest = {}) {
                UnauthorizedUpdateDialogContent(
                    onDismiss = { onUnauthorizedNoticeAck() },
                )
            }
        }

        is MyPaymentFormRetrievalException -> {
            Dialog(onDismissRequest = {}) {
                // The original exception goes to the caller, which decides whether to retry, leave
                // or report.
                GenericErrorDialogContent(
                    onDismiss = {
                        onFormRetrievalError(err)
                    }
                )
            }
        }

        else -> {
        }
    }
}

@Composable
fun FormSubmissionEffect(
    viewModel: MyPaymentVerificationViewModel,
    navController: NavController,
    onSuccessWithError: () -> Unit = {},
    onMaintenanceAck: () -> Unit,
    onUnauthorizedNoticeAck: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // A copy of the current configuration with the locale forced to Thai. It is rebuilt only when
    // the configuration changes, so every string resolved through it comes out in Thai, whatever
    // the device language.
    val thai = remember(configuration) {
        val config = Configuration(configuration)
        config.setLocale(Language.Thai.toLocale())
        context.createConfigurationContext(config)
    }

    // Providing the Thai context here makes localizedContext and the generic exception handler
    // below resolve resources in Thai.
    CompositionLocalProvider(LocalContext provides thai) {
        val localizedContext = LocalContext.current
        val handleException = rememberGenericExceptionHandlerEffect()
        // Maintenance and unauthorized-update failures are stored instead of navigated to. The
        // when block after the effect renders their dialog from this state.
        var submitFailureMaintenance by rememberSaveable { mutableStateOf<MyPaymentException?>(null) }
        val scope = rememberCoroutineScope()
        // Keyed on Unit, so recomposition does not restart the effect. Collection starts on each
        // resume and stops on pause, so results are acted on only while the screen is in the
        // foreground.
        LifecycleResumeEffect(Unit) {
            val submitJob = scope.launch {
                // Null emissions are dropped, and each remaining result is handled in arrival
                // order.
                viewModel.submitState.filterNotNull().onEach { resultState ->
                    when (resultState) {
                        is Result.Error<*> -> when (val err = (resultState.throwable as? MyPaymentException)) {
                            is MyPaymentIndividualFieldValidationException,
                            is MyPaymentJuristicFieldValidationException -> {
                                // This is the same handling as SubmitResult.FieldValidationError:
                                // a long toast, a return to the form, then a scroll request that
                                // ScrollToErrorEffect acts on.
                                val message = localizedContext.getString(R.string.mpc_verify_form_input_error)
                                AppToast.makeText(localizedContext, message, Toast.LENGTH_LONG).show()
                                navController.popBackToForm()
                                viewModel.requestScrollToErrors()
                            }

                            // Objects such as this one are matched by equality, while the
                            // exception classes above are matched by type.
                            ConsentNotAcceptedException -> {
                                // redirect to TnC
                                navController.navigate("{channelId}/mypayment/verification/form/terms-and-conditions")
                            }

                            ConsentRetrievalFailedException -> {
                                navController.navigate("{channelId}/mypayment/verification/form/modal/terms-fetch-failed")
                            }

                            DocumentUploadInProgressException -> {
                                navController.popBackToForm()
                                // Popping first puts the uploading modal directly above the form
                                // rather than above the submission screens.
                                navController.navigate("{channelId}/mypayment/verification/form/modal/uploading-in-progress")
                            }

                            is MyPaymentFormUnderMaintenanceException,
                            MyPaymentFormUnauthorizedUpdateException -> {
                                navController.popBackToForm()
                                // The dialog appears only after the back stack has been popped,
                                // because the composition below reads this state.
                                submitFailureMaintenance = err
                            }

                            MyPaymentMerchantInfoAlreadyInUsedException -> {
                                navController.popBackToForm()
                                navController.navigate("{channelId}/mypayment/verification/form/modal/merchant-info-already-in-used")
                            }

                            MyPaymentSameMerchantInfoConflictException -> {
                                navController.popBackToForm()
                                navController.navigate("{channelId}/mypayment/verification/form/modal/same-merchant-info-conflict")
                            }

                            MyPaymentShopCurrentlyInReviewException -> {
                                navController.popBackToForm()
                                navController.navigate("{channelId}/mypayment/verification/form/modal/shop-currently-in-review")
                            }

                            MyPaymentSubmissionRequestNotApproveException -> {
                                navController.popBackToForm()
                                navController.navigate("{channelId}/mypayment/verification/form/modal/submission-request-not-approve")
                            }

                            else -> {
                                navController.popBackToForm()
                                // The generic handler receives resultState.throwable, not err, so
                                // exceptions that are not MyPaymentException still get handled.
                                handleException.handle(resultState.throwable)
                            }
                        }

                        is Result.Success<*> -> when (resultState.data) {
                            SubmitResult.Success -> {
                                Logger.d("MyPaymentFormSubmissionResult: Success!")
                                navController.navigate(VerificationScreens.FormSubmissionSuccess)
                            }

                            SubmitResult.SuccessWithError -> {
                                Logger.d("MyPaymentFormSubmissionResult: SuccessWithError!")
                                // No navigation happens here; the caller alone decides what
                                // follows a partial success.
                                onSuccessWithError()
                            }

                            SubmitResult.FieldValidationError -> {
                                val message = localizedContext.getString(R.string.mpc_verify_form_input_error)
                                AppToast.makeText(localizedContext, message, Toast.LENGTH_LONG).show()
                                navController.popBackToForm()
                                viewModel.requestScrollToErrors()
                            }

                            SubmitResult.RequiredOtpVerification -> {
                                // popUpTo the same route, non-inclusive, together with
                                // launchSingleTop means an OTP screen already on the stack has
                                // everything above it cleared and is reused, so no duplicate is
                                // pushed.
                                navController.navigate("{channelId}/mypayment/verification/otp/phone-number") {
                                    popUpTo("{channelId}/mypayment/verification/otp/phone-number") { inclusive = false }
                                    launchSingleTop = true
                                }
                            }

                            SubmitResult.SuccessWithInstantApproval -> {
                                navController.navigate("{channelId}/mypayment/verification/form/modal/submission-success/instant-approval")
                            }
                        }

                        else -> {
                        }
                    }
                }.collect()
            }
            // Cancelling on pause keeps a later emission from navigating while the screen is in
            // the background. The next resume starts a new collector.
            onPauseOrDispose { submitJob.cancel() }
        }

        // Nothing in this file resets submitFailureMaintenance, so the dialog stays until the ack
        // callbacks remove this composable.
        when (val err: MyPaymentException? = submitFailureMaintenance) {
            is MyPaymentFormUnderMaintenanceException -> {
                Dialog(onDismissRequest = {}) {
                    PaymentSystemUnderMaintenanceDialogContent(
                        err.status.timeRange!!.startAt,
                        err.status.timeRange!!.endAt,
                        onConfirm = onMaintenanceAck,
                    )
                }
            }

            is MyPaymentFormUnauthorizedUpdateException -> {
                Dialog(onDismissRequest = {}) {
                    UnauthorizedUpdateDialogContent(
                        onDismiss = { onUnauthorizedNoticeAck() },
                    )
                }
            }

            else -> {
            }
        }
    }
}

/**
 * Scroll to error field listener
 */
@Composable
fun ScrollToErrorEffect(
    bringIntoViewManager: BringIntoViewManager,
    viewModel: MyPaymentVerificationViewModel,
) {
    // This is the form state from which the shop type, the field data and both error collections
    // are read when a scroll is requested.
    val formState = viewModel.formDraftFlow.collectAsNonNullableFormState()
        .collectAsStatusState()
    val scope = rememberCoroutineScope()
    LifecycleResumeEffect(Unit) {
        val scrollJob = scope.launch {
            // Each emission is only a trigger; its value is ignored, and the target is worked out
            // from formState.
            viewModel.scrollToErrorsState.onEach {
                val targetField = when (formState.shopType) {
                    MyPaymentShopType.INDIVIDUAL -> formState.individualState.draftFields.collectIndividualErrors(
                        formState.errorMap,
                        formState.errors,
                    )

                    MyPaymentShopType.JURISTIC -> formState.juristicState.formData.collectJuristicErrors(
                        formState.errorMap,
                        formState.errors,
                    )

                    else -> TODO("Unhandled form type")
                }.firstOrNull()

                // No field with an error means there is nothing to scroll to; the first one in the form's order is the target.
                targetField ?: return@onEach
                // bringTo receives the chosen field, which is the first entry returned by
                // collectIndividualErrors or collectJuristicErrors.
                bringIntoViewManager.bringTo(targetField)
            }.collect()
        }
        // Scrolling requests are ignored while paused; a new collector starts on the next resume.
        onPauseOrDispose { scrollJob.cancel() }
    }
}

/**
 * Pops back to the onboarding screen when it is on the back stack, otherwise to the form's main screen.
 */
private fun NavController.popBackToForm(): Boolean =
    if (runCatching { getBackStackEntry("onboarding") }.getOrNull() != null) {
        // getBackStackEntry throws when the route is absent, so runCatching turns that into null
        // and the check into a plain presence test. Non-inclusive popping keeps onboarding itself
        // on the stack.
        popBackStack("onboarding", inclusive = false)
    } else {
        // Returns popBackStack's result, which is false when the main form route is not on the
        // back stack and nothing was popped.
        popBackStack(
            "{channelId}/mypayment/verification/form/{formType}/main?intendedSectionToUpdate={intendedSectionToUpdate}",
            inclusive = false,
        )
    }
