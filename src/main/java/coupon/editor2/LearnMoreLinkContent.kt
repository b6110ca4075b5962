/*
 * Inline content for the "*" slot in CouponDisplayFormSection's title. It draws a TextButton in
 * the Inline2 style whose click runs LearnMoreClickAction, with the button content taken from
 * MainEditorComposables.getTextButtonLambda10. The text argument is the slot's alternate text,
 * supplied by the inline-content mechanism.
 */
package coupon.editor2

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.ButtonStyle
import app.ui.component.TextButton

class LearnMoreLinkContent(
    private val analyticsTracker: AnalyticsTracker,
    private val context: Context,
    private val source: String,
) : (String, Composer, Int) -> Unit {

    override fun invoke(text: String, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -321608879,
                    changed,
                    -1,
                    "com.example.shop.feature.coupon.presentation.screen.editor.MainEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:502)"
                )
            }
            // A new LearnMoreClickAction is created each time this body runs, built from the same
            // tracker, context and source as the section.
            composer.call { TextButton(
                LearnMoreClickAction(analyticsTracker, context, source),
                null,
                false,
                null,
                null,
                ButtonStyle.Inline2,
                null,
                null,
                MainEditorComposables.getTextButtonLambda10(),
                composer,
                100859904,
                222
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
