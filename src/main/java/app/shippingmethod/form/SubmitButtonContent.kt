/*
 * Emits the title column of the display status switch. It opens a reusable layout node on the
 * composer, creating it on first insertion and reusing it afterwards. It then writes the measure
 * policy, composition locals, key hash and modifier into the node, composes three children and
 * closes the node. The last child's visibility follows the checked flag given at construction.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import geolocation.picker.ShippingFormStrings

// Column with the switch title, a spacer and a notice that is only visible while [checked] is set.
internal class SubmitButtonContent(private val checked: Boolean) : Lambda<Unit>(2), (Composer, Int) -> Unit
{
    override fun invoke(composer: Composer, changed: Int)
    {
        if (changed and 0xb != 2 || !composer.skipping) { if (isTraceInProgress()) traceEventStart(683310564, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormCreateScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingMethodFormCreateScreen.kt:679)")
            val modifier = Modifier
            val measurePolicy = androidx.compose.foundation.layout.k_2.a(androidx.compose.foundation.layout.d_2.a.h(), Alignment.Start, composer, 0)
            val compositeKeyHash = androidx.compose.runtime.j_2.a(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeCompanion = p2.g_2.m0
            val nodeFactory = nodeCompanion.a()
            if (composer.applier !is androidx.compose.runtime.f_2)
            {
                androidx.compose.runtime.j_2.c()
            }
            composer.startReusableNode()
            // While inserting, a new node is created from the factory; on recomposition the
            // existing node is used instead, so the layout keeps its identity.
            if (composer.inserting)
            {
                composer.createNode(nodeFactory)
            }
            else
            {
                composer.useNode()
            }
            val updater = androidx.compose.runtime.c4_2.a(composer)
            androidx.compose.runtime.c4_2.c(updater, measurePolicy, nodeCompanion.e())
            androidx.compose.runtime.c4_2.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The key hash is written only on first insertion or when the remembered hash differs;
            // an unchanged hash on recomposition skips the write.
            if (updater.inserting || updater.rememberedValue() != compositeKeyHash)
            {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c4_2.c(updater, materializedModifier, nodeCompanion.f())
            val columnScope = c0.g_2.a
            // First child: text read from the ShippingFormStrings.next_button_label resource.
            s0.z3_2.b(s2.i_2.c(ShippingFormStrings.next_button_label, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            c0.n0_2.a(androidx.compose.foundation.layout.j0_2.i(modifier, k3.h_2.g(4f)), composer, 6)
            // The last child is shown or hidden by checked, which DetailsContent fills with
            // isCashOnDelivery; its body is the shared visibilityContent.
            t.d_2.d(columnScope, checked, null, null, null, null, ShippingMethodFormCreateScreenSingletons.visibilityContent, composer, 1572870, 30)
            // endNode closes the node opened by startReusableNode above and must stay paired with
            // it, before the trace section ends.
            composer.endNode()
            if (isTraceInProgress()) { traceEventEnd() }
        }
        else
        {
            composer.skipToGroupEnd()
        }
    }
}
