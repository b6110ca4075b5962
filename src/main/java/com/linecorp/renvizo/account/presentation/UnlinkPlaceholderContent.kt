/*
 * Fills the unlink placeholder column. After the usual skip check, it reads loadingState and
 * passes it to androidx.compose.animation.a_2.a, labelled "Unlink account state". The content is
 * UnlinkAnimatedContent wrapped by c_2.e, built from the fragment, the accounts and this column
 * scope.
 */
package com.linecorp.renvizo.account.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.o_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.linecorp.renvizo.core.model.account.Account
import app.ui.component.ColumnScopeDelegate
import app.compose.internal.c_2

internal class UnlinkPlaceholderContent(
    private val loadingState: MutableState<Boolean>,
    private val fragment: AccountListFragment,
    private val accounts: SnapshotStateList<Account>,
) : (ColumnScopeDelegate, Composer, Int) -> Unit {
    override fun invoke(
        scope: ColumnScopeDelegate,
        composer: Composer,
        changed: Int,
    ) = renderUnlinkPlaceholder(scope, composer, changed)

    private fun renderUnlinkPlaceholder(
        columnScopeDelegate: ColumnScopeDelegate,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // If the caller left the scope's flag bits 1 to 3 unset, they become 4 when
        // composer.changed reports a changed scope and 2 otherwise. For example, changed 0 with an
        // unchanged scope becomes 2.
        if (changed and 0b1110 == 0) {
            changed =
                changed or if (composer.changed(columnScopeDelegate)) 4 else 2
        }
        // The masked value matches 0b00010010 only when the other masked bits agree too; then the
        // whole body, including the loadingState read, is skipped.
        if (changed and 0b01011011 == 0b00010010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(
                    1327163890,
                    changed,
                    -1,
                    "com.linecorp.renvizo.account.presentation.AccountListFragment.onViewCreated.<" +
                        "anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>." +
                        "<anonymous> (AccountListFragment.kt:388)",
                )
            }

            val localFragment = fragment
            val localAccounts = accounts
            // The column scope is handed to UnlinkAnimatedContent so it can call ctaSpacer inside
            // its own column.
            val localUnlinkPlaceholderScope = columnScopeDelegate
            // Reading the snapshot state here subscribes this body to it, so a new value written
            // by AccountListLoadCoroutine brings this body back for recomposition.
            val isLoading = loadingState.value
            // The key -1232483057 passed to c_2.e is the same number UnlinkAnimatedContent passes
            // to o_2.S.
            androidx.compose.animation.a_2.a(
                isLoading,
                null,
                null,
                null,
                "Unlink account state",
                null,
                c_2.e(
                    -1232483057,
                    true,
                    UnlinkAnimatedContent(localFragment, localAccounts, localUnlinkPlaceholderScope),
                    composer,
                    54,
                ),
                composer,
                1597440,
                46,
            )

            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
