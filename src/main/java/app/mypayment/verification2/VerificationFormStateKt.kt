/*
 * Compose and view-model helpers built around a flow of Result<VerificationFormState2>.
 * collectAsNonNullableFormState turns the flow into state that always holds a form paired with a
 * status, falling back to a default form remembered once, and it can show a modal loading dialog
 * while the flow reports loading. The require functions and the view-model extension properties
 * return the loaded form or throw IllegalStateException through error, so they must only be called
 * after the flow holds a value. The final functions pass through to those properties and to the
 * view model's banner message.
 */
package app.mypayment.verification2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.result.ResultStatus
import app.ui.rememberDelayedLoadingVisibilityState
import app.mypayment.precheck.MyPaymentVerificationViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.statusOf
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import kotlinx.coroutines.flow.StateFlow
import mypayment2.RegisterStatus

@Composable
fun StateFlow<Result<VerificationFormState2>>.collectAsNonNullableFormState(
    showLoadingDialog: Boolean = false
): State<Pair<VerificationFormState2, ResultStatus>> {
    val stateFlow = collectAsState()

    // Computed once per composition: if the flow already holds a form that form is used, otherwise
    // shopType falls back to INDIVIDUAL and a default individual form with UNVERIFIED status is
    // built, paired with Loading.
    val defaultState = remember {
        val shopType = stateFlow.value.valueOrNull?.shopType ?: MyPaymentShopType.INDIVIDUAL
        val defaultForm = value.valueOrNull ?: VerificationFormState2(
            initial = when (shopType) {
                MyPaymentShopType.INDIVIDUAL -> MyPaymentVerificationIndividualForm.default
                MyPaymentShopType.JURISTIC -> MyPaymentVerificationCynoRex.default
                else -> throw IllegalStateException("Illegal ShopType")
            },
            status = RegisterStatus.UNVERIFIED
        )
        defaultForm to ResultStatus.Loading
    }

    // Keyed on the flow's current value, so each new emission restarts the producer; when a later
    // emission carries no value, such as Loading after a success, the pair falls back to the
    // remembered default form rather than the last loaded one, together with the new status.
    return produceState(defaultState, stateFlow.value) {
        value = (stateFlow.value.valueOrNull ?: defaultState.first) to stateFlow.value.statusOf
    }.also {
        // The helper is given whether the flow is currently Loading, and the dialog is composed
        // only while its state is true and the caller asked for the dialog.
        val isLoading = rememberDelayedLoadingVisibilityState(stateFlow.value is Result.Loading)
        if (isLoading.value && showLoadingDialog) {
            // The dismiss request does nothing, so back presses and outside taps leave the dialog
            // open until loading ends and it leaves composition.
            Dialog(onDismissRequest = { /* Do nothing*/ }) {
                Surface(
                    shape = MaterialTheme.shapes.medium,
                    color = Color.White
                ) {
                    Box(modifier = Modifier.padding(16.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp)
                            )
                            Text(text = "Loading", modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * error throws IllegalStateException with this message when the result carries no value.
 */
fun Result<VerificationFormState2>.requireForm() = valueOrNull ?: error(
    "Form is not yet initialized for this FormState"
)

fun StateFlow<Result<VerificationFormState2>>.requireFormForFlow() = value.valueOrNull ?: error(
    "Form is not yet initialized for this SharedFlow"
)

/**
 * Each access reads the flow's current value again, so it throws whenever formDraftFlow has no
 * loaded form at that moment.
 */
val MyPaymentVerificationViewModel.individualState: VerificationFormState
    get() = formDraftFlow.requireFormForFlow().individualState

val MyPaymentVerificationViewModel.juristicState: JuristicVerificationState
    get() = formDraftFlow.requireFormForFlow().juristicState

/** The form's individual state, as the form's actions take it from the view model. */
fun individualStateOf(viewModel: MyPaymentVerificationViewModel): VerificationFormState = viewModel.individualState

/** The form's juristic state, as the form's actions and routes take it from the view model. */
fun juristicStateOf(viewModel: MyPaymentVerificationViewModel): JuristicVerificationState = viewModel.juristicState

/** The form's banner message (its own message, else its mode's banner), as the form's notice banner reads it. */
@androidx.compose.runtime.Composable
fun getBannerMessage(viewModel: MyPaymentVerificationViewModel): String? = app.mypayment.precheck.getBannerMessage(viewModel)
