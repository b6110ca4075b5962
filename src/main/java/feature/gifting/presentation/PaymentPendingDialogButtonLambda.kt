/*
 * Supplies the lambda6 button-row content, a Text of GiftingStrings.secondDialogButtonLabel, the
 * one button label not shared with the other dialog buttons; the ButtonRowScope is not read.
 */
package feature.gifting.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.ButtonRowScope
import kotlin.jvm.internal.Lambda
import material.Text
import resources.ResourceResolver
import strings.GiftingStrings

@Suppress("ClassName")
internal object PaymentPendingDialogButtonLambda : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {

    override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int) {
        // changed = 16 masks under 81 to 16 and may skip; changed = 80 masks to 80, so the Text is
        // composed again.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                156900952, changed, -1,
                "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$DialogKt.lambda-6.<anonymous> (Dialog.kt:70)"
            )
            composer.call { Text(ResourceResolver.stringResource(GiftingStrings.secondDialogButtonLabel, composer, 0)) }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
