/*
 * Renders GiftingStrings.secondDialogMessage as Text for the lambda5 slot, with the same skip
 * check before any string lookup.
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
internal object PaymentPendingDialogMessageLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skipping comes before the resource lookup, so a skipped pass never calls stringResource;
        // changed = 2 qualifies, changed = 10 masks to 10 and does not.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                926006803, changed, -1,
                "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$DialogKt.lambda-5.<anonymous> (Dialog.kt:63)"
            )
            composer.call { Text(ResourceResolver.stringResource(GiftingStrings.secondDialogMessage, composer, 0)) }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
