/*
 * Supplies the loading indicator of the shop info editor as one stateless composable object that
 * calls CircularProgressIndicator with null, false and the composer.
 * ShopInfoEditorSingletons.lambda1 wraps it under key 368359449, the same key it reports to
 * traceEventStart.
 */
package shopinfo.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.CircularProgressIndicator
import kotlin.jvm.internal.Lambda

internal object ShopInfoProgressIndicatorLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Unlike the label objects, nothing here depends on resources, so a run redraws only the
        // indicator.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    368359449,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ComposableSingletons\$ShopInfoEditorScreenKt.lambda-1.<anonymous> (ShopInfoEditorScreen.kt:133)"
                )
            }
            CircularProgressIndicator(null, false, composer, 0, 3)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
