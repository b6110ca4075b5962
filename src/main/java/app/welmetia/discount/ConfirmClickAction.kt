/*
 * Handles the confirm button. When a tracker is present it logs a confirm event tagged with the
 * lowercased form mode, and then it calls submit on the view model.
 */
package app.welmetia.discount

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.form.FormState
import app.welmetia.viewmodel.WelmeTiaEditorViewModel

/**
 * Lambda class for the confirm button onClick callback.
 */
internal class ConfirmClickAction(
    private val tracker: AnalyticsTracker?,
    private val formState: FormState,
    private val viewModel: WelmeTiaEditorViewModel,
) : () -> Unit {
    override fun invoke() {
        tracker
            ?.track(
                AnalyticsEvent.create(
                    screen = "myshop-wow_items_promotion-editor-discountstep",
                    section = "confirm",
                    "mode" to formState.mode.lowercaseName(),
                ),
            )
        // Submit runs after the event is handed to the tracker, and it also runs when the tracker
        // is null.
        viewModel.submit()
    }
}
