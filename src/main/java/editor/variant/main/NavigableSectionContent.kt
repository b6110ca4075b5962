/*
 * Fills the trailing icon area of a navigable form section with a counter of option-2 values
 * against the allowed maximum, followed by a chevron. The counter is wrapped in
 * AnimatedVisibility, driven by the visible flag fixed at construction. The chevron is drawn every
 * time the body is not skipped. Both are emitted through the section's icon scope, counter first
 * and chevron second.
 */
package editor.variant.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.form2.ProductVariantForm
import limits.variantValueCountRange
import ui.form.NavigableFormSectionIconScope

class NavigableSectionContent(
    private val visible: Boolean,
    private val form: ProductVariantForm,
) : Function3<NavigableFormSectionIconScope, Composer, Int, Unit> {

    override fun invoke(
        scope: NavigableFormSectionIconScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // The scope's change state is computed here only when the caller left those bits unset, by
        // asking the composer whether the scope differs from last time. The answer is merged into
        // dirty, which then drives skipping and is masked or shifted into the children's change
        // arguments.
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // The body returns early only when the merged bits report no change and the composer is in
        // a skipping pass. In that case the form's values are not read again and no trace is
        // opened.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1048187575,
                dirty,
                -1,
                "com.linecorp.renvizo.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:400)",
            )
        }

        scope.AnimatedVisibility(
            visible = visible,
            modifier = null,
            enter = null,
            exit = null,
            label = null,
            content = rememberComposableLambda(
                -1618210593,
                true,
                { scope1: AnimatedVisibilityScope, composer1: Composer, changed1: Int ->
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1618210593,
                            changed1,
                            -1,
                            "com.linecorp.renvizo.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:401)",
                        )
                    }

                    // For example, with 3 option-2 values and a range whose last element is 10,
                    // this shows "3/10". The denominator is the range's upper bound, not its size,
                    // so a range of 1..10 also gives 10.
                    Text(
                        text = "${form.variantOption2Values.size}/${variantValueCountRange.last}",
                        modifier = Modifier.padding(
                            end = 4.dp,
                        ),
                        composer = composer1,
                        changed = 48,
                        changed1 = 0,
                        defaults = 131068,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                },
                composer,
                54,
            ),
            composer = composer,
            changed = dirty and 14 or 1572864,
            changed1 = 30,
        )
        scope.chevronIcon(
            modifier = null,
            composer = composer,
            changed = (dirty shl 3) and 112,
            changed1 = 1,
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
