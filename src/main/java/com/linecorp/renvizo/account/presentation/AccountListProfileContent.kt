/*
 * Composable body for the account list's top bar. When the changed flags and composer.skipping
 * allow it, the whole group is skipped. Otherwise it passes the profile from profileState, a
 * ContactStaffClickAction, and a status-bar padded modifier to AccountListTopAppBar. A new click
 * action is built on each run from the same tracker, account list and context. o_2.S and o_2.R
 * both sit behind o_2.J(), so they are called as a pair.
 */
package com.linecorp.renvizo.account.presentation

import android.content.Context
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.o_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.e_2
import androidx.compose.foundation.layout.statusBarsPadding
import com.linecorp.linesdk.LineProfile
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.account.Account
import analytics.AnalyticsTracker
import account.compose.AccountListTopAppBar

internal class AccountListProfileContent(
    private val profileState: State<Result<LineProfile>>,
    private val analyticsTracker: AnalyticsTracker?,
    private val accounts: SnapshotStateList<Account>,
    private val context: Context,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Only the bits under mask 0b1011 are compared. If they equal 2 while the composer is
        // skipping, nothing is recomposed and the previous output stays.
        if (changed and 0b1011 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(
                    1646236809,
                    changed,
                    -1,
                    "com.linecorp.renvizo.account.presentation.AccountListFragment.onViewCreated.<anonymous>.<anonymous> (AccountListFragment.kt:309)",
                )
            }

            // Status bar padding is applied to the base modifier before it is passed to j0_2.h.
            val modifier = j0_2.h(e_2.u_3.statusBarsPadding(), 0f, 1, null)
            composer.call { AccountListTopAppBar(
                profileState.value.dataOrNull(),
                ContactStaffClickAction(
                    analyticsTracker,
                    accounts,
                    context,
                ),
                modifier,
                composer,
                8,
                0,
            ) }

            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
