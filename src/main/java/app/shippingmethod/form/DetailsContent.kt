/*
 * Supplies the content of the display status switch row. The switch shows the form's isDisplayed
 * value, its title slot holds a SubmitButtonContent, and toggles go to a
 * DisplayStatusChangeHandler that writes the new value through the view model.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.ui.component.SwitchKt
import geolocation.picker.ShippingMethodViewModel
import kotlin.jvm.internal.Lambda
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import analytics.AnalyticsTracker

// Display status switch row of the create form.
internal class DetailsContent(private val formDataState: State<ShippingMethodFormData>, private val isCashOnDelivery: Boolean, private val tracker: AnalyticsTracker?, private val viewModel: ShippingMethodViewModel) : Lambda<Unit>(2), (Composer, Int) -> Unit
{
    override fun invoke(p1: Composer, p2: Int)
    {
        // The row is built unless the change flags masked with 0xb equal 2 and the composer
        // reports skipping; in that case skipToGroupEnd keeps the earlier output.
        if (p2 and 0xb != 2 || !p1.skipping) { if (isTraceInProgress()) traceEventStart(-309133881, p2, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormCreateScreen.<anonymous>.<anonymous>.<anonymous> (ShippingMethodFormCreateScreen.kt:675)")
            // The title content receives isCashOnDelivery as its checked flag, so the notice under
            // the title follows cash on delivery, not the switch state.
            SwitchKt.SwitchItem(Modifier, getFormData(formDataState).isDisplayed, null, l1.c_2.e(683310564, true, SubmitButtonContent(isCashOnDelivery), p1, 54), false, null, ShippingMethodFormCreateScreenSingletons.switchContent, DisplayStatusChangeHandler(tracker, viewModel, formDataState), p1, 1575942, 0x34)
            if (isTraceInProgress()) { traceEventEnd() }
        }
        else
        {
            p1.skipToGroupEnd()
        }
    }
}
