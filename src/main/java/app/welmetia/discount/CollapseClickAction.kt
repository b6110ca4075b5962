/*
 * Handles a tap on an item's collapse toggle. When collapsible is true, it logs a collapse event
 * tagged with the form mode. In every case it then asks the view model to toggle the time slot for
 * the item's id.
 */
package app.welmetia.discount

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.form.EditableItem
import app.form.FormState
import app.welmetia.viewmodel.WelmeTiaEditorViewModel

/**
 * Lambda class for the item collapse toggle onClick callback.
 */
internal class CollapseClickAction(
    private val collapsible: Boolean,
    private val tracker: AnalyticsTracker?,
    private val formState: FormState,
    private val viewModel: WelmeTiaEditorViewModel,
    private val item: EditableItem,
) : () -> Unit {
    override fun invoke() {
        // An event is logged only for collapsible items, and only when a tracker is present.
        if (collapsible) {
            tracker
                ?.track(
                    AnalyticsEvent.create(
                        screen = "myshop-wow_items_promotion-editor-discountstep",
                        section = "collapse",
                        "mode" to formState.mode.lowercaseName(),
                    ),
                )
        }
        // This runs whatever the values of collapsible and tracker.
        viewModel.toggleTimeSlot(item.id)
    }
}
