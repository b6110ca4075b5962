/*
 * Sends a single "complete_product" click event once a product preview form has items, non-blank
 * extra field and price text, and a non-blank title. LaunchedEffect repeats the check whenever a
 * watched value changes, and a saveable flag stops repeats.
 */
package feature.onboarding.tracking

import analytics.AnalyticsTracker
import analytics.trackClickComponent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import formstate.ProductPreviewFormState
import trackinglocal.TrackerLocal

@Composable
public fun ProductPreviewFormCompletionTrackingEffect(
  screen: String,
  formState: ProductPreviewFormState
) {
  // The tracker may be null; the safe call below then sends nothing.
  val tracker: AnalyticsTracker? = TrackerLocal.current
  // rememberSaveable keeps the flag across recomposition and saved-state restore, so a restored
  // screen does not report again.
  var isSubmitted: Boolean by rememberSaveable(init = SubmittedStateInitializer)
  // toList makes a new list compared by content, so changing the items restarts the effect.
  LaunchedEffect(
      formState.items.toList(),
      formState.extraField.text,
      formState.price.text,
      formState.title,
  ) {
    // Sends the completion event only once, the first time every required field is filled in.
    if (
      arrayOf(
        formState.items.isNotEmpty(),
        formState.extraField.text.isNotBlank(),
        formState.price.text.isNotBlank(),
        !formState.title.isNullOrBlank()
      ).all { it }
    ) {
      // Later edits, such as clearing and refilling a field, send nothing more; the flag is set
      // even when the tracker is null.
      if (!isSubmitted) {
        tracker?.trackClickComponent(screen, "complete_product")
        isSubmitted = true
      }
    }
  }
}
