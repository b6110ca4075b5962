/*
 * Renders GiftingStrings.secondDialogTitle as Text for the lambda4 slot of
 * ComposableSingletonsDialog.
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
internal object PaymentPendingDialogTitleLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Key -1283117678 here must equal the key lambda4 is registered with; the trace event
            // is recorded only while a trace is in progress.
            if (isTraceInProgress()) traceEventStart(
                -1283117678, changed, -1,
                "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$DialogKt.lambda-4.<anonymous> (Dialog.kt:61)"
            )
            // The string is looked up with the composer and a changed value of 0 on every pass
            // that is not skipped.
            composer.call { Text(ResourceResolver.stringResource(GiftingStrings.secondDialogTitle, composer, 0)) }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
