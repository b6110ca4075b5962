/*
 * Holds three composable lambdas for session-expired content, shaped like the permission-denied
 * ones. lambda1 shows the sessionExpiredTitle string, lambda2 the sessionExpiredText string, and
 * lambda3 the shared dialogButton label inside a ButtonRowScope. Each resolves its string through
 * ResourceResolver with the current composer and passes it to Text.show. The object is internal,
 * so only this module can read or replace these lambdas.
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

internal object SessionExpiredSingletons {
    /**
     * Skips drawing only when changed and 0xB equals 0x2 and the composer is skipping. Changed 0x6
     * gives 0x2 and can skip, while changed 0x1 gives 0x1 and always draws.
     */
    internal var lambda1: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            2_122_818_761,
            false,
        ) { composer: Composer, changed: Int ->
            if ((
                    changed and 0xB != 0x2
                ) ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2_122_818_761,
                        changed,
                        -1,
                        "com.linecorp.renvizo.common.base.presentation.dialog.ComposableSingletons\$SessionExpiredDialogFragmentKt.lambda-1.<anonymous> (SessionExpiredDialogFragment.kt:39)",
                    )
                }
                // getString is called during composition with changed 0, and its result becomes
                // the first Text.show argument. The trailing arguments are the same fixed values
                // used in every lambda here.
                Text.show(
                    ResourceResolver.getString(StyleIds.sessionExpiredTitle, composer, 0), null, 0L, 0L, null, null,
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
     * Same pattern as lambda1 for the message string, under key 1_121_762_890.
     */
    internal var lambda2: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            1_121_762_890,
            false,
        ) { composer: Composer, changed: Int ->
            if ((
                    changed and 0xB != 0x2
                ) ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1_121_762_890,
                        changed,
                        -1,
                        "com.linecorp.renvizo.common.base.presentation.dialog.ComposableSingletons\$SessionExpiredDialogFragmentKt.lambda-2.<anonymous> (SessionExpiredDialogFragment.kt:40)",
                    )
                }
                Text.show(
                    ResourceResolver.getString(StyleIds.sessionExpiredText, composer, 0), null, 0L, 0L, null, null,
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
     * Masks changed with 0x51 and compares the result with 0x10. Changed 0x10 or 0x30 (0x30 and
     * 0x51 is 0x10) may skip when the composer is skipping, while 0x11 always draws.
     */
    internal var lambda3: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            558_599_055,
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
                        558_599_055,
                        changed,
                        -1,
                        "com.linecorp.renvizo.common.base.presentation.dialog.ComposableSingletons\$SessionExpiredDialogFragmentKt.lambda-3.<anonymous> (SessionExpiredDialogFragment.kt:48)",
                    )
                }
                // Uses the same dialogButton id as the permission-denied lambda3, so both buttons
                // read one resource.
                Text.show(
                    ResourceResolver.getString(StyleIds.dialogButton, composer, 0), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skips the rest of the group, so the text from the last composition stays as it
                // was.
                composer.skipToGroupEnd()
            }
        } as Function3<ButtonRowScope, Composer, Int, Unit>
}
