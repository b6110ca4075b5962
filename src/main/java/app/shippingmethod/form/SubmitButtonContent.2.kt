/*
 * Composable content that renders a SwitchMenu bound to the form's isDisplay flag. The switch
 * shows the current display state and a loading flag taken from a MutableState. It uses
 * ShippingFormFooterContent, parameterised by isEditable, as its description. Toggles go to
 * DisplayStatusToggleHandler along with the tracker, view model and form state.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.compose.internal.ComposableLambdas
import app.ui.component.SwitchMenu
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingMethodViewModel
import kotlin.jvm.functions.Function2

class SubmitButtonContent(
    private val form: State<ShippingMethodFormData>,
    private val isLoading: MutableState<Boolean>,
    private val isEditable: Boolean,
    private val tracker: AnalyticsTracker?,
    private val viewModel: ShippingMethodViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags and the composer both report nothing new, the whole group is
        // skipped and the earlier output kept. Otherwise the switch is composed again.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1656123223, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormEditScreen.<anonymous>.<anonymous>.<anonymous> (ShippingMethodFormEditScreen.kt:629)")
            }
            composer.call { SwitchMenu(
                modifier = Modifier,
                isChecked = this.form.value.isDisplay,
                checkedLabel = null,
                description = ComposableLambdas.rememberComposableLambda(-1708163476, true, ShippingFormFooterContent(isEditable), composer, 54) as Function2<Composer, Int, Unit>,
                isLoading = this.isLoading.value,
                endMarginExtra = null,
                showFlag = SwitchMenuMode.standard(),
                onCheckedChange = DisplayStatusToggleHandler(
                    tracker = this.tracker,
                    viewModel = this.viewModel,
                    form = this.form,
                ),
                composer = composer,
                i = 1575942,
                value = 36,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
