/*
 * Composable banner column for the product editor whose slot content is a remembered
 * StatusBannerContent. The prohibition flag is computed here and captured in that content.
 * Preorder fields are read from the form only when BannerColumn runs the content. The remembered
 * content is rebuilt only when the flag or the form reference changes.
 */
package product.editor.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.product.form2.ProductForm
import app.ui.banner.BannerColumn
import app.ui.banner.SlotContentList
import app.ui.component.ColumnScopeWrapper
import com.linecorp.renvizo.core.model.data.product.Product

internal class StatusBannerColumn(
    private val form: ProductForm,
) : Function3<ColumnScopeWrapper, Composer, Int, Unit> {

    override fun invoke(
        columnScopeWrapper: ColumnScopeWrapper,
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    0x62b17bce,
                    changed,
                    -0x1,
                    "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ProductEditorFormScreen.<anonymous>.<anonymous> (ProductEditorFormScreen.kt:227)",
                )
            }
            val prohibited = form.productStatus == Product.Status.Prohibition
            composer.startReplaceableGroup(-0x726f0a17)
            // Uses the non-short-circuit or, so both composer.changed calls run on every pass and
            // each keeps its slot position.
            val invalid: Boolean = (composer.changed(prohibited)) or (composer.changed(form))
            var rememberedValue: Any? = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing is remembered yet. For
            // example, a status change to Prohibition flips the flag, which builds a new
            // StatusBannerContent(true, form).
            if (invalid ||rememberedValue === Composer.Empty) {
                rememberedValue = StatusBannerContent(prohibited, form)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            composer.call { BannerColumn(
                null,
                0,
                rememberedValue as Function1<SlotContentList, Unit>,
                composer,
                0,
                3,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
