package formtracking

import androidx.compose.runtime.Composable
import feature.onboarding.tracking.ProductPreviewFormCompletionTrackingEffect
import formstate.ProductPreviewFormState

/** The product preview's completion event, tracked once the form is complete (the onboarding tracking's own effect). */
@Composable
fun trackProductPreviewFormCompletion(screen: String, formState: ProductPreviewFormState) =
    ProductPreviewFormCompletionTrackingEffect(screen, formState)
