/*
 * Supplies the opening hours label of the shop info editor as one stateless composable object: it
 * resolves ShopInfoEditorStrings.hoursLabel through stringResource and hands the string, with the
 * composer, to z3_2.b. ShopInfoEditorSingletons.lambda5 wraps it under key -1476210045, the same
 * key it sends to traceEventStart, so the two must change together.
 */
package shopinfo.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Lambda
import s0.z3_2
import app.shop.info.ShopInfoEditorStrings

internal object ShopInfoHoursLabelLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // For example, changed = 2 gives 2 and 0xb = 2, so this label is skipped whenever
        // composer.skipping is true. Any other masked value makes it run.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1476210045,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ComposableSingletons\$ShopInfoEditorScreenKt.lambda-5.<anonymous> (ShopInfoEditorScreen.kt:226)"
                )
            }
            z3_2.b(
                stringResource(ShopInfoEditorStrings.hoursLabel, composer, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
