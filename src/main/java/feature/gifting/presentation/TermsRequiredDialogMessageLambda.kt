/*
 * Renders GiftingStrings.firstDialogMessage as Text for the lambda2 slot, between the lambda1
 * title and lambda3 button.
 */
package feature.gifting.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import material.Text
import resources.ResourceResolver
import strings.GiftingStrings

@Suppress("ClassName")
internal object TermsRequiredDialogMessageLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // changed = 2 gives 2 and 11 = 2, so a skipping composer jumps to the group end; changed =
        // 11 gives 11 and the Text is composed again.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing under key 2120931171 happens only when isTraceInProgress is true, matching
            // lambda2's registration key.
            if (isTraceInProgress()) traceEventStart(
                2120931171, changed, -1,
                "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$DialogKt.lambda-2.<anonymous> (Dialog.kt:28)"
            )
            composer.call { Text(ResourceResolver.stringResource(GiftingStrings.firstDialogMessage, composer, 0)) }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
