package com.linecorp.renvizo.account.presentation

import account.compose.AccountViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.ui.component.ColumnScopeDelegate
import app.ui.component.GenericErrorPlaceholderScope
import com.linecorp.renvizo.core.model.account.Account
import androidx.compose.foundation.lazy.LazyListState
import t.AnimatedContentScope

/** The account list (the shell's account_list destination), under the name its composed parts give it. */
typealias AccountListFragment = com.linecorp.oaplus.account.presentation.AccountListFragment

/** The account listing that the list shows, and its loader, under the names the list's parts call. */
val AccountViewModel.accountListing get() = accounts

fun AccountViewModel.accountListLoader() = accounts

/** LazyListState.scrollToItem under the short name the list's load step calls. */
internal suspend fun LazyListState.L(index: Int) = scrollToItem(index)

/** The call-to-action spacer and the retry button in the call forms of the list's decompiled parts. */
internal fun ColumnScopeDelegate.ctaSpacer(composer: Composer, changed: Int) = composer.call { CtaSpacer() }

internal fun GenericErrorPlaceholderScope.refreshButton(
    modifier: Modifier?,
    enabled: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.call { RefreshButton(modifier ?: Modifier, if (default and 2 != 0) true else enabled, onClick) }

/** The list's link-account content below the cards: the link button while unlinked accounts exist. */
@Composable
internal fun AnimatedContentScope.UnlinkAccountContent(visible: Boolean, fragment: AccountListFragment, accounts: SnapshotStateList<Account>) =
    UnlinkAnimatedVisibility(fragment, accounts)(this, visible, currentComposer, 0)

/** EnterTransition.plus under the short name the list's animation calls. */
internal fun androidx.compose.animation.EnterTransition.c(enter: androidx.compose.animation.EnterTransition) = this + enter

// The inlined Column's updater calls (Composer's inserting, remembered value and apply) in the short forms of
// the list's decompiled button column.
internal fun Composer.g(): Boolean = inserting
internal fun Composer.C(): Any? = rememberedValue()
internal fun Composer.s(value: Any?) = updateRememberedValue(value)
internal fun <V, T> Composer.D(value: V, block: T.(V) -> Unit) = apply(value, block)
