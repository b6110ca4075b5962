/*
 * Content body for a switch keyed on a boolean. When the flag is true it emits the link account
 * button with false as its fourth argument; otherwise it emits nothing. Unlike the other bodies it
 * has no skip check, so it runs whenever its caller invokes it. The o_2 calls are still paired
 * behind o_2.J().
 */
package com.linecorp.renvizo.account.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.linecorp.renvizo.core.model.account.Account
import t.AnimatedContentScope

internal class UnlinkAnimatedVisibility(
    private val fragment: AccountListFragment,
    private val accounts: SnapshotStateList<Account>,
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        unlinkMainButtonState: Boolean,
        composer: Composer,
        changed: Int,
    ) = renderAnimatedVisibility(scope, unlinkMainButtonState, composer, changed)

    private fun renderAnimatedVisibility(
        animatedVisibilityScope: AnimatedContentScope,
        unlinkMainButtonState: Boolean,
        composer: Composer,
        changed2: Int,
    ) {
        if (o_2.J()) {
            o_2.S(
                -2100803890,
                changed2,
                -1,
                "com.linecorp.renvizo.account.presentation.AccountListFragment.onViewCreated.<" +
                    "anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>." +
                    "<anonymous>.<anonymous>.<anonymous> (AccountListFragment.kt:453)",
            )
        }

        // The animated scope is never read; only this boolean decides whether the button appears.
        if (unlinkMainButtonState) {
            AccountListFragment.callLinkAccountButton(fragment, null, accounts, false, composer, 4528, 1)
        }

        if (o_2.J()) {
            o_2.R()
        }
    }
}
