package app.coupon.picker2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.coupon.picker.ApplicableItemPickerViewModel
import org.koin.androidx.compose.navigation.koinNavViewModel
import org.koin.core.parameter.parametersOf

// Resolves the sub-picker view model for the current navigation entry, seeded from the parent picker
@Composable
fun getSubPickerViewModel(
    viewModel: ApplicableItemPickerViewModel,
): ApplicableItemSubPickerViewModel {
    // Keyed on the parent view model, so the same parameters lambda is reused across
    // recompositions and rebuilt only when the parent changes.
    val parameters = remember(viewModel) {
        {
            // The parent's fields are read only when Koin calls this lambda.
            parametersOf(viewModel.channelId.value, viewModel.mode, viewModel.discountTarget, viewModel.selectedOptions)
        }
    }
    return koinNavViewModel(parameters = parameters)
}
