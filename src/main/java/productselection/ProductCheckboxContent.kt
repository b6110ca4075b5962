/*
 * Supplies the checkbox slot of one product card. It reads the card's checked value through
 * ProductItemsAdapter.isChecked and passes it to v_2.a, together with a 0.8 scale modifier, the
 * card's interaction source and a color set, with optional trace events around the call.
 */
package productselection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import app.press.m_2
import kotlin.jvm.internal.Lambda
import s0.v_2
import app.ui.AppColors
import androidx.compose.ui.graphics.Color

internal class ProductCheckboxContent(private val interactionSource: m_2, private val selectedState: MutableState<Boolean>) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // When the changed flags show no parameter change and the composer may skip, the previous
        // output is kept and nothing below runs.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(460115195, i, -1, "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ProductSelectionScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductSelectionScreen.kt:579)")
        }
        // interactionSource is the same remembered object that the card's selectable modifier
        // receives, so both use one instance.
        v_2.a(ProductItemsAdapter.Companion.isChecked(selectedState), null, Modifier.scale(0.8f), false, interactionSource, s0.u_2.a.a(AppColors.primary(), Color(4292073178L), 0L, Color(4292073178L), 0L, composer, (s0.u_2.b shl 15) or 0xc30, 20), composer, 25008, 8)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
