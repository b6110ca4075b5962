/*
 * Builds the title row of a navigable form section: the form's option-2 name as text, when one is
 * set, followed by a chevron placed 4 dp after it. The name is read again on every composition
 * that is not skipped, so a changed name appears on the next recomposition.
 */
package editor.variant.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.form2.ProductVariantForm
import ui.form.NavigableFormSectionIconScope

class NavigableSectionTitle(
    private val form: ProductVariantForm,
) : Function3<NavigableFormSectionIconScope, Composer, Int, Unit> {

    override fun invoke(scope: NavigableFormSectionIconScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                398298126,
                dirty,
                -1,
                "com.linecorp.renvizo.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:361)",
            )
        }

        // A null or empty name gives no text and leaves only the chevron. A name made only of
        // spaces is not empty, so it is still shown.
        val title = form.variantOption2Name?.takeIf { it.isNotEmpty() }
        if (title != null) {
            Text(
                text = title,
                composer = composer,
                changed = 0,
                changed1 = 0,
                defaults = 131070,
            )
        }
        // The chevron is drawn whether or not a title exists, and its start padding keeps it 4 dp
        // clear of any title before it.
        scope.chevronIcon(
            modifier = Modifier.padding(
                start = 4.dp,
            ),
            composer = composer,
            changed = ((dirty shl 3) and 112) or 6,
            changed1 = 0,
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
