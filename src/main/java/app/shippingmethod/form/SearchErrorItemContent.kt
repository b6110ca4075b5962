package app.shippingmethod.form

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.component.GenericErrorPlaceholder
import geolocation.picker.GeolocationPickerState

/**
 * Error row for the lazy list whose refresh button retries the picker state's location search.
 */
private class SearchErrorItemContent(
    private val viewModel: GeolocationPickerState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(scope) {
            GenericErrorPlaceholder(
                modifier = Modifier
                    .animateContentSize()
                    .animateItem()
                    .fillParentMaxWidth(),
            ) {
                // Keyed on viewModel, the click lambda stays the same across recompositions and is
                // rebuilt only when a different state object arrives.
                refreshButton(
                    onClick = remember(viewModel) { { viewModel.locationSearchResult.retry() } },
                )
            }
        }
    }
}
