/*
 * Renders GiftingStrings.thirdDialogTitle as Text for the lambda7 slot of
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
internal object NoShippingDialogTitleLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // changed = 2 masks to 2 under 11, so with the composer skipping nothing is emitted and
        // the group is skipped to its end; changed = 6 masks to 2 as well, while 1 or 3 run the
        // body.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                -1252894570, changed, -1,
                "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$DialogKt.lambda-7.<anonymous> (Dialog.kt:82)"
            )
            composer.call { Text(ResourceResolver.stringResource(GiftingStrings.thirdDialogTitle, composer, 0)) }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
