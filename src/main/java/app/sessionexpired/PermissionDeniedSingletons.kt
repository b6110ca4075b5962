/*
 * Provides three composable lambdas for permission-denied content. lambda1 draws the title text,
 * lambda2 the message text, and lambda3, which runs inside a ButtonRowScope, the button label.
 * Each one looks up its string by a StyleIds entry through ResourceResolver with the current
 * composer and hands it to Text.show. Apart from that, they share the same skip and tracing
 * wrapper.
 */
package app.sessionexpired

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import app.ui.component.ButtonRowScope
import res.ResourceResolver
import app.resources2.StyleIds
import text.Text

/**
 * Holder class for singleton composable functions used by PermissionDeniedDialogFragment.
 */
object PermissionDeniedSingletons {
    /**
     * Key -1263250093. This two-argument composable is skipped only when changed and 0xB is 0x2
     * and the composer is skipping.
     */
    internal var lambda1: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1263250093,
            false,
        ) { composer: Composer, changed: Int ->
            if ((
                    changed and 0xB != 0x2
                ) ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1263250093,
                        changed,
                        -1,
                        "com.linecorp.renvizo.common.base.presentation.dialog.ComposableSingletons\$PermissionDeniedDialogFragmentKt.lambda-1.<anonymous> (PermissionDeniedDialogFragment.kt:26)",
                    )
                }
                // Only the resolved string and the composer vary across these calls. Every other
                // argument is the same fixed constant in all three lambdas, so a change meant for
                // all of them must be made in each one.
                Text.show(
                    ResourceResolver.getString(StyleIds.permissionDeniedTitle, composer, 0), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
    /**
     * Same wrapper as lambda1, showing permissionDeniedText under key -1376860588.
     */
    internal var lambda2: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1376860588,
            false,
        ) { composer: Composer, changed: Int ->
            if ((
                    changed and 0xB != 0x2
                ) ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1376860588,
                        changed,
                        -1,
                        "com.linecorp.renvizo.common.base.presentation.dialog.ComposableSingletons\$PermissionDeniedDialogFragmentKt.lambda-2.<anonymous> (PermissionDeniedDialogFragment.kt:27)",
                    )
                }
                Text.show(
                    ResourceResolver.getString(StyleIds.permissionDeniedText, composer, 0), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
    /**
     * Unlike the other two, its skip check masks changed with 0x51 and compares the result with
     * 0x10. With a skipping composer, changed 0x10 skips, while 0x11 or 0x50 gives a result other
     * than 0x10 and redraws.
     */
    internal var lambda3: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -235181799,
            false,
        ) { r: ButtonRowScope, composer: Composer, changed: Int ->
            if ((
                    changed and 0x51 != 0x10
                )
                ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -235181799,
                        changed,
                        -1,
                        "com.linecorp.renvizo.common.base.presentation.dialog.ComposableSingletons\$PermissionDeniedDialogFragmentKt.lambda-3.<anonymous> (PermissionDeniedDialogFragment.kt:36)",
                    )
                }
                // dialogButton is the same string id that the session-expired button uses, so
                // editing that resource changes both labels.
                Text.show(
                    ResourceResolver.getString(StyleIds.dialogButton, composer, 0), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<ButtonRowScope, Composer, Int, Unit>
}
