/*
 * Draws the account list screen inside a pull-to-refresh container, choosing one of four views
 * (list, empty, error or initial loading) from the current accounts and the latest listing result.
 * It animates the switch between those views. The caller owns the refresh state, list scroll state
 * and unlink-visibility flag and passes them in. Clicks and buttons are forwarded to the fragment.
 * The refresh indicator is layered over whichever view is showing.
 */
package com.linecorp.renvizo.account.presentation

import accountitem.AccountItem
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.Account
import components.EmptyView
import components.ErrorView
import app.ui.component.LoadingIndicator
import emptystate.AccountListEmptyState
import app.account.AccountListing
import paddingvalues.plus

@OptIn(
    ExperimentalMaterialApi::class, ExperimentalAnimationApi::class,
    ExperimentalFoundationApi::class
)
/**
 * Holds state objects owned by the caller; isRefreshing is a plain Boolean captured at
 * construction, so the indicator only changes when a new instance is built with a new value.
 */
internal class AccountListScaffold(
    private val refreshState: PullRefreshState,
    private val accounts: SnapshotStateList<Account>,
    private val isRefreshing: Boolean,
    private val accountListingState: State<Result<AccountListing>>,
    private val listState: LazyListState,
    private val fragment: AccountListFragment,
    private val unlinkVisible: MutableState<Boolean>,
) {
    /**
     * Takes the outer scaffold padding so it can be used directly as scaffold content; padding is
     * applied before pullRefresh, so the pull gesture area excludes the bars.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(it)
                .pullRefresh(refreshState),
        ) {
            // The target state is recomputed on every recomposition from the snapshot list and the
            // listing result; reading accountListingState.value here makes changes to either
            // trigger a transition when the derived state differs.
            AnimatedContent(
                targetState = AccountListState.from(accounts, accountListingState.value),
                modifier = Modifier.fillMaxSize(),
                transitionSpec = AccountListAnimationSpec.instance,
                label = "List View state",
            ) { state ->
                renderState(state)
            }
            // Declared after the content so it draws on top of it, pinned to the top centre of the
            // padded box.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }

    @Composable
    private fun renderState(state: AccountListState) {
        when (state) {
            AccountListState.Default -> {
                // Rows get 24dp side padding, 8dp at the top and 16dp at the bottom, combined with
                // the navigation bar inset so the last item can scroll clear of the system bar.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        start = 24.dp,
                        top = 8.dp,
                        end = 24.dp,
                        bottom = 16.dp
                    ) + WindowInsets.navigationBars.asPaddingValues(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Keying by account id lets animateItemPlacement animate moves and keeps
                    // per-row state across reorders; LazyColumn rejects duplicate keys, so ids
                    // must be unique within the list.
                    itemsIndexed(accounts, key = { _, account -> account.id }) { index, account ->
                        AccountItem(
                            account,
                            { fragment.onAccountClicked(account) },
                            Modifier
                                .animateItemPlacement()
                                .semantics(mergeDescendants = true) {
                                    // Reports each row as row index, span 1, in a single column,
                                    // so accessibility services can announce position in the list;
                                    // mergeDescendants makes the whole card one focus target.
                                    collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
                                },
                        )
                    }
                    // Unlink controls and extra buttons below the account rows
                    item(key = "misc button") {
                        // The fixed key keeps this trailing block's identity stable, so it slides
                        // smoothly when account rows are added or removed above it.
                        Column(
                            modifier = Modifier.animateItemPlacement(),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Reading unlinkVisible.value inside this scope means only this block
                            // recomposes and cross-fades when the unlink flag toggles.
                            AnimatedContent(
                                targetState = unlinkVisible.value,
                                label = "Unlink account state",
                            ) { isUnlinking ->
                                UnlinkAccountContent(isUnlinking, fragment, accounts)
                            }
                            fragment.MiscButtons(Modifier.fillMaxWidth(), accounts, false, false)
                        }
                    }
                }
            }

            // The column is made vertically scrollable even when its content fits, so it emits the
            // nested scroll events that pullRefresh needs; without it, pull-to-refresh would not
            // work on the empty screen.
            AccountListState.Empty -> {
                Column(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                ) {
                    EmptyView(
                        Modifier.padding(bottom = 64.dp),
                        AccountListEmptyState.image,
                        AccountListEmptyState.title,
                        AccountListEmptyState.description,
                    ) {
                        // The MutableState itself is passed rather than its value, so the
                        // placeholder can read and toggle unlink visibility.
                        UnlinkPlaceholderContent(unlinkVisible, fragment, accounts)
                    }
                }
            }

            // Uses the same scrollable centred layout as the empty state, so pull-to-refresh also
            // works from the error screen.
            AccountListState.Error -> {
                Column(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                ) {
                    ErrorView(Modifier.padding(bottom = 64.dp)) {
                        GenericErrorContent(fragment)
                    }
                }
            }

            // No scroll container here, so the pull gesture is not available while the first load
            // is in progress.
            AccountListState.InitialLoading -> {
                Box(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    LoadingIndicator()
                }
            }
        }
    }
}
