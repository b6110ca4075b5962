package formstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.form2.ProductPreviewForm
import app.onboarding.ProductPreviewViewModel
import app.result.ResultStatus
import app.ui.component.CircularProgressIndicator
import app.ui.rememberDelayedLoadingVisibilityState
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.toResultStatus
import kotlinx.coroutines.flow.StateFlow
import text.fromString

/**
 * Collect the flow as a form state, and unwrap it if possible.
 * Until the flow holds a form, a form state built from [ProductPreviewForm.default] is used.
 *
 * If the screen is still loading, a loading progress is shown,
 * but only when the [showInProgress] flag is set.
 */
@Composable
fun StateFlow<Result<ProductPreviewFormState>>.collectAsNonNullableFormState(
    showInProgress: Boolean = false,
): State<Pair<ProductPreviewFormState, ResultStatus>> {
    val result by collectAsState()

    // Built once per composition, so the fallback instance, and any edits made to it, persist
    // across recompositions.
    val resultLazyState: Pair<ProductPreviewFormState, ResultStatus> =
        remember {
            (value.getOrNull() ?: ProductPreviewFormState(ProductPreviewForm.default)) to ResultStatus.Loading
        }

    // Restarts on every new result. When the result holds no form, this falls back to the state
    // remembered at first composition, not the last loaded form.
    val mutableResultLazyState = produceState(initialValue = resultLazyState, key1 = result) {
        value = (result.getOrNull() ?: resultLazyState.first) to result.toResultStatus()
    }

    val isInProgress by rememberDelayedLoadingVisibilityState(result is Result.Loading)
    if (isInProgress && showInProgress) {
        // A no-op dismiss keeps back presses and outside taps from closing the dialog, so it stays
        // until loading ends.
        Dialog(onDismissRequest = {}) {
            // Block off the screen from any user input when the screen is in loading state.
            CircularProgressIndicator()
        }
    }
    return mutableResultLazyState
}

// Fills the form with sample values.
fun ProductPreviewFormState.populateTestData() {
    items.clear()
    title = "2"
    extraField = "Test".fromString()
    price = "99.50".fromString()
}

/**
 * Throws if the flow holds no form yet, after errors are already cleared.
 */
internal fun ProductPreviewViewModel.resetToTestData() {
    fieldErrors.clear()
    formStateFlow.unwrapValueDefault().populateTestData()
}

/**
 * Throws IllegalStateException whenever the current value carries no form.
 */
fun StateFlow<Result<ProductPreviewFormState>>.unwrapValueDefault(): ProductPreviewFormState =
    checkNotNull(value.getOrNull()) { "Form is not yet initialized for this SharedFlow" }

/** The loaded form state, in the call form that the product preview's view model uses. */
fun StateFlow<Result<ProductPreviewFormState>>.requireFormState(): ProductPreviewFormState = unwrapValueDefault()
