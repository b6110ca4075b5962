/*
 * Handles the info step's submit button by launching a coroutine in the supplied scope. Inside it,
 * the view model validates the promotion info first. Only when validation passes does it log an
 * analytics event and act on the form mode. Create moves on to the product picker step, while Edit
 * and Duplicate submit directly through the view model and differ only in the logged action name.
 */
package app.welmetia.editor

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import app.form.FormState
import app.welmetia.EditorRoute
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubmitAction(
        private val coroutineScope: CoroutineScope,
        private val viewModel: WelmeTiaEditorViewModel,
        private val formState: FormState,
        private val analyticsTracker: AnalyticsTracker?,
        private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, and validation and the follow-up steps run inside the launched
        // coroutine.
        coroutineScope.launch {
            // A failed validation skips all logging, navigation and submission.
            if (viewModel.validatePromotionInfo()) {
                when (formState.mode) {
                    FormState.Mode.Create -> {
                        // Logged before navigating, so the event is recorded even if navigation
                        // fails.
                        analyticsTracker?.log(
                                AnalyticsEvent.create(
                                        bizzName = "myshop-wow_items_promotion-editor-infostep",
                                        actionName = "next",
                                        "mode" to formState.mode.lowercaseName
                                )
                        )
                        navController.navigate(EditorRoute.ProductPickerStep.route)
                    }
                    FormState.Mode.Edit ->{
                        analyticsTracker?.log(
                                AnalyticsEvent.create(
                                        bizzName = "myshop-wow_items_promotion-editor-infostep",
                                        actionName = "save",
                                        "mode" to formState.mode.lowercaseName
                                )
                        )
                        // Edit logs save and Duplicate logs create, and both then call submit
                        // without leaving this step.
                        viewModel.submit()
                    }
                    FormState.Mode.Duplicate -> {
                        analyticsTracker?.log(
                                AnalyticsEvent.create(
                                        bizzName = "myshop-wow_items_promotion-editor-infostep",
                                        actionName = "create",
                                        "mode" to formState.mode.lowercaseName
                                )
                        )
                        viewModel.submit()
                    }
                }
            }
        }
    }
}
