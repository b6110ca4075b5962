/*
 * Fills the generic error placeholder with a refresh button whose click runs RetryLoadAction for
 * the fragment. Before the usual skip check, it derives the scope's changed bits if the caller
 * left them unset.
 */
package com.linecorp.renvizo.account.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import app.ui.component.GenericErrorPlaceholderScope

internal class GenericErrorContent(
    private val fragment: AccountListFragment,
) : (GenericErrorPlaceholderScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: GenericErrorPlaceholderScope,
        composer: Composer,
        changed: Int,
    ) = renderErrorPlaceholder(scope, composer, changed)

    private fun renderErrorPlaceholder(
        genericErrorPlaceHolderScope: GenericErrorPlaceholderScope,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // When bits 1 to 3 are unset, they are filled with 4 or 2, depending on composer.changed(scope).
        if (changed and 0b1110 == 0) {
            changed =
                changed or if (composer.changed(genericErrorPlaceHolderScope)) 4 else 2
        }
        // The masked flags must equal 0b00010010 while the composer is skipping. Only then is the
        // button left as it was.
        if (changed and 0b01011011 == 0b00010010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(
                    256244525,
                    changed,
                    -1,
                    "com.linecorp.renvizo.account.presentation.AccountListFragment.onViewCreated.<" +
                        "anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>." +
                        "<anonymous> (AccountListFragment.kt:361)",
                )
            }

            // Shifting changed left by 9 and masking with 0b1110000000000 moves the scope's flag
            // bits 1 to 3 up to bits 10 to 12 and drops every other bit. For example, changed 4
            // becomes 2048.
            genericErrorPlaceHolderScope.refreshButton(
                null,
                false,
                RetryLoadAction(fragment),
                composer,
                changed shl 9 and 0b1110000000000,
                3,
            )

            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
