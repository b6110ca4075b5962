/*
 * Renders GiftingStrings.fourthDialogTitle as Text for the lambda10 slot of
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
internal object InvalidOptionDialogTitleLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 2, 2 and 11 = 2, so a skipping composer jumps past the group; changed = 0
        // or 3 masks to 0 or 3, so the Text is composed.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                -1649674010, changed, -1,
                "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$DialogKt.lambda-10.<anonymous> (Dialog.kt:103)"
            )
            composer.call { Text(ResourceResolver.stringResource(GiftingStrings.fourthDialogTitle, composer, 0)) }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
