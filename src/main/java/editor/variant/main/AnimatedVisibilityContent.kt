/*
 * Supplies the content shown inside an animated-visibility block: a secondary-colored text button
 * with a fixed label that calls ensureOption2Name on the variant form passed in when tapped. The
 * surrounding AnimatedVisibility decides when the button appears. This class only draws the button
 * and keeps no state of its own.
 */
package editor.variant.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.product.form2.ProductVariantForm
import app.ui.component.ButtonDefaults
import app.ui.component.TextButton

class AnimatedVisibilityContent(
    private val form: ProductVariantForm,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The start and end trace markers are both guarded by isTraceInProgress, so nothing is
        // recorded when no trace is running.
        if (isTraceInProgress()) {
            traceEventStart(
                73943684,
                changed,
                -1,
                "com.linecorp.renvizo.feature.product.presentation.screen.editor.variant.main.MainProductVariantEditorScreen.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:318)",
            )
        }
        // The click handler is a method reference bound to the form given to the constructor, so a
        // tap always acts on that form instance and not on one read later.
        composer.call { TextButton(
            enabled = true,
            colors = ButtonDefaults.defaultSecondaryTextButtonColors(
                0L,
                0L,
                composer,
                ButtonDefaults.`$stable` shl 6,
                3,
            ),
            isOutlineStyle = null,
            size = null,
            iconComposable = null,
            labelComposable = ComposableSingletons.iconLabelButtonLambda,
            onClick = form::ensureOption2Name,
            modifier = null,
            isShowingProgressBar = false,
            composer = composer,
            changed = 100663296,
            changed1 = 238,
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
