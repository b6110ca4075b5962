package productfilter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.component.ColumnScopeWrapper

internal class PickerAppBarContent(
    private val scope: ProductPickerAppBarScope,
    private val viewModel: ProductPickerViewModel,
    private val inputState: State<TextFieldValue>
) : Function3<ColumnScopeWrapper, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScopeWrapper, p2: Composer, p3: Int) {
        drawContent(p1, p2, p3)
    }

    @Suppress("UNCHECKED_CAST")
    private fun drawContent(p1: ColumnScopeWrapper, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller leaves bits 1-3 of changed clear, they are filled with 4 or 2 from
        // composer.changed(p1) before the mask test below.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(p1)) 4 else 2
        }
        // The field is drawn in the else branch; the first branch runs only when the masked flags
        // equal 18 and composer.skipping is true.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    -675978119, dirty, -1,
                    "com.example.shop.feature.product.presentation.picker.DefaultProductPickerMainListScreen.<anonymous>.<anonymous> (ProductPickerScreen.kt:259)"
                )
            }
            val modifier = p1.contentModifier(Modifier)
            val value = inputState.value
            composer.startReplaceGroup(-2022807792)
            val invalid = composer.changed(viewModel)
            var onValueChange = composer.rememberedValue()
            // Reuse the remembered callback unless the view model changed
            if (invalid || onValueChange == Composer.Empty) {
                onValueChange = PickerSelectionLambda(viewModel)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceGroup()
            // The field shows the current inputState value, and edits come back only through
            // PickerSelectionLambda into the view model.
            scope.SearchField(value, onValueChange as (TextFieldValue) -> Unit, modifier, null, composer, 0, 8)
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
}
