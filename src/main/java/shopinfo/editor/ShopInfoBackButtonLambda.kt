/*
 * Supplies the back button text of the shop info editor. invoke forwards its ButtonRowScope,
 * composer and changed to NavTextButtonContent, which resolves ShopInfoEditorStrings.backButton
 * and passes it, with the composer, to z3_2.b. ShopInfoEditorSingletons.lambda3 wraps it under key
 * -872762243, the same key this object sends to traceEventStart.
 */
package shopinfo.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import kotlin.jvm.internal.Lambda
import s0.z3_2
import app.shop.info.ShopInfoEditorStrings

internal object ShopInfoBackButtonLambda : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {
    fun NavTextButtonContent(scope: ButtonRowScope, composer: Composer, changed: Int) {
        // For example, changed = 17 gives 17 and 0x51 = 17, which is not 16, so the text is
        // resolved even when the composer is skipping. Only a masked value of exactly 16 lets a
        // skipping composer skip.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -872762243,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ComposableSingletons\$ShopInfoEditorScreenKt.lambda-3.<anonymous> (ShopInfoEditorScreen.kt:155)"
                )
            }
            z3_2.b(
                stringResource(ShopInfoEditorStrings.backButton, composer, 0),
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
            // A skipped run still has to move the composer to the end of this group.
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int): Unit {
        NavTextButtonContent(scope, composer, changed)
    }
}
