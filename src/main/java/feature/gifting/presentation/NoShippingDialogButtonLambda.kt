/*
 * Supplies the lambda9 button-row content: a Text of GiftingStrings.dialogButtonLabel, shared with
 * the lambda3 and lambda12 buttons, while the ButtonRowScope goes unused.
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
internal object NoShippingDialogButtonLambda : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {

    override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int) {
        // Button lambdas test changed against 81 and 16, unlike the 11 and 2 of the two-argument
        // lambdas; changed = 16 masks to 16 and may skip, while 17 masks to 17 and runs.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                378362256, changed, -1,
                "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$DialogKt.lambda-9.<anonymous> (Dialog.kt:91)"
            )
            composer.call { Text(ResourceResolver.stringResource(GiftingStrings.dialogButtonLabel, composer, 0)) }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
