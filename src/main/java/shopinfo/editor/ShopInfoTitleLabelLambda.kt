/*
 * Supplies the title label of the shop info editor in upper case. It resolves
 * ShopInfoEditorStrings.titleLabel, upper-cases it, and passes it with the composer to z3_2.b.
 * ShopInfoEditorSingletons.lambda4 wraps it under key 1107687258, which matches its
 * traceEventStart key.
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
import java.util.Locale

internal object ShopInfoTitleLabelLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1107687258,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ComposableSingletons\$ShopInfoEditorScreenKt.lambda-4.<anonymous> (ShopInfoEditorScreen.kt:216)"
                )
            }
            // Locale.ROOT makes the upper-casing the same on every device. For example, "title"
            // becomes "TITLE", and a Turkish default locale cannot turn the i into a dotted
            // capital.
            val label = stringResource(ShopInfoEditorStrings.titleLabel, composer, 0).uppercase(Locale.ROOT)
            z3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
