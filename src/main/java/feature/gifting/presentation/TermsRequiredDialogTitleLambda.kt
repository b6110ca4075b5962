/*
 * Renders the lambda1 title as Text, the only dialog string here built from a format resource plus
 * an argument rather than a single string lookup.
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
internal object TermsRequiredDialogTitleLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                -88193310, changed, -1,
                "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$DialogKt.lambda-1.<anonymous> (Dialog.kt:20)"
            )
            // The inner stringResource call resolves firstDialogTitleArgument first; its result is
            // the single entry in the argument array that formattedStringResource fills into
            // firstDialogTitleFormat, and that formatted string is what Text shows.
            composer.call { Text(
                ResourceResolver.formattedStringResource(
                    GiftingStrings.firstDialogTitleFormat,
                    arrayOf(ResourceResolver.stringResource(GiftingStrings.firstDialogTitleArgument, composer, 0)),
                    composer,
                    64
                )
            ) }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
