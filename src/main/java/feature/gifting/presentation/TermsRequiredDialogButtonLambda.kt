/*
 * Supplies the lambda3 button-row content, a Text of GiftingStrings.dialogButtonLabel, which the
 * lambda9 and lambda12 buttons also use; the scope argument is ignored.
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
internal object TermsRequiredDialogButtonLambda : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {

    override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int) {
        // changed = 16 masks under 81 to 16, and a skipping composer jumps to the group end;
        // changed = 0 masks to 0, so the body runs.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                1351825320, changed, -1,
                "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$DialogKt.lambda-3.<anonymous> (Dialog.kt:35)"
            )
            composer.call { Text(ResourceResolver.stringResource(GiftingStrings.dialogButtonLabel, composer, 0)) }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
