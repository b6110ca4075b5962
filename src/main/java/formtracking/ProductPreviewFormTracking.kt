package formtracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import analytics.analyticsEvent
import app.tracking.compose.LocalTracker
import formstate.ProductPreviewFormState

/**
 * Tracks "form_complete" on [screen] each time the product preview's form becomes complete: an image, a name, a category and
 * (for a product without variants) a price.
 */
@Composable
fun trackProductPreviewFormCompletion(screen: String, formState: ProductPreviewFormState) {
    val tracker = LocalTracker.current
    val complete = formState.items.isNotEmpty() && formState.extraField.text.isNotBlank() && formState.title != null &&
        (formState.enabled || formState.price.text.isNotBlank())
    LaunchedEffect(complete) {
        if (complete) tracker?.track(analyticsEvent(screen, "form_complete"))
    }
}
