/*
 * Supplies the app bar title of the shop info editor. invoke forwards to AppBarContent, which
 * resolves ShopInfoEditorStrings.appBarTitle, builds a modifier with j0_2.h and a style from
 * pageTitleStyle(getTypography()), and passes all three to z3_2.b.
 * ShopInfoEditorSingletons.lambda2 wraps it under key -1912259363, the same key this object sends
 * to traceEventStart.
 */
package shopinfo.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.j0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.getTypography
import app.ui.pageTitleStyle
import app.ui.appbar.AppBarScope
import h3.t_2
import kotlin.jvm.internal.Lambda
import s0.z3_2
import app.shop.info.ShopInfoEditorStrings

internal object ShopInfoAppBarTitleLambda : Lambda<Unit>(3), Function3<AppBarScope, Composer, Int, Unit> {
    fun AppBarContent(scope: AppBarScope, composer: Composer, changed: Int) {
        // With a scope parameter, the skip test masks changed by 0x51 and compares the result to
        // 16, not 0xb against 2. For example, changed = 16 gives 16 and 0x51 = 16, so a skipping
        // composer skips; changed = 0 gives 0, so the title is drawn.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1912259363,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ComposableSingletons\$ShopInfoEditorScreenKt.lambda-2.<anonymous> (ShopInfoEditorScreen.kt:174)"
                )
            }
            val modifier = j0_2.h(Modifier.Companion, 0f, 1, null)
            val label = stringResource(ShopInfoEditorStrings.appBarTitle, composer, 0)
            // The style is built inside the body, so it follows whatever getTypography returns
            // each time the body runs.
            val style = pageTitleStyle(getTypography())
            // Title is limited to a single line
            z3_2.b(
                label,
                modifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                t_2.a.b(),
                false,
                1,
                0,
                null,
                style,
                composer,
                48,
                3120,
                55292
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Called through the Function3 interface, such as by the wrapper registered as lambda2, and
     * forwards its arguments unchanged.
     */
    override fun invoke(scope: AppBarScope, composer: Composer, changed: Int): Unit {
        AppBarContent(scope, composer, changed)
    }
}
