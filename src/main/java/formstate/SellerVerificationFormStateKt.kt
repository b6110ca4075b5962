package formstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.form2.SellerVerificationForm
import app.result.ResultStatus
import app.ui.component.CircularProgressIndicator
import app.ui.rememberDelayedLoadingVisibilityState
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.toResultStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * Collect the flow as a form state, and unwrap it if possible.
 * Until the flow holds a form, a form state built from [SellerVerificationForm.default] is used.
 *
 * If the screen is still loading, a loading progress is shown,
 * but only when the [showInProgress] flag is set.
 */
@Composable
fun StateFlow<Result<SellerVerificationFormState>>.collectAsNonNullableFormState(
    showInProgress: Boolean = false,
): State<Pair<SellerVerificationFormState, ResultStatus>> {
    val result by collectAsState()

    // Remembered once, so the fallback instance and its edits survive recomposition.
    val resultLazyState: Pair<SellerVerificationFormState, ResultStatus> =
        remember {
            (value.getOrNull() ?: SellerVerificationFormState(SellerVerificationForm.default)) to ResultStatus.Loading
        }

    // Restarts on each new result. Without a form, it falls back to the first remembered state,
    // not the last loaded one.
    val mutableResultLazyState = produceState(initialValue = resultLazyState, key1 = result) {
        value = (result.getOrNull() ?: resultLazyState.first) to result.toResultStatus()
    }

    val isInProgress by rememberDelayedLoadingVisibilityState(result is Result.Loading)
    if (isInProgress && showInProgress) {
        // The empty dismiss handler keeps the dialog open until loading ends.
        Dialog(onDismissRequest = {}) {
            // Block off the screen from any user input when the screen is in loading state.
            CircularProgressIndicator()
        }
    }
    return mutableResultLazyState
}

/**
 * Throws IllegalStateException while the current value carries no form.
 */
fun StateFlow<Result<SellerVerificationFormState>>.unwrapValueDefault(): SellerVerificationFormState =
    checkNotNull(value.getOrNull()) { "Form is not yet initialized for this SharedFlow" }

/** The loaded form state, under the name that the seller verification's view model reads it by. */
val StateFlow<Result<SellerVerificationFormState>>.requireFormState: SellerVerificationFormState
    @JvmName("requireSellerVerificationFormState") get() = unwrapValueDefault()
