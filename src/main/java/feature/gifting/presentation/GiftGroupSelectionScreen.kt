/*
 * Shows a grid of gift groups that changes with a loading, success or error result, and lets the
 * user toggle groups up to a fixed limit. The public screen wraps the grid in a Scaffold whose
 * centered, docked action row comes from the caller. On each recomposition it copies the keys of
 * the caller's snapshot map into the list of selected ids. A click on a group goes up through
 * onGroupClick, which adds or removes that id in the shared map. Because the map is snapshot
 * state, that change recomposes the grid with new selected and enabled states.
 */
package feature.gifting.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import app.ui.component.GenericErrorPlaceholder
import giftgroup.giftGroupDescription
import giftgroup.giftGroupTitle
import resources.Strings
import app.ui.AppColors

/**
 * Grid of gift groups with an error placeholder and a loading state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun GiftGroupSelectionLazyGrid(
    selectedIds: List<Long>,
    result: Result<List<GiftGroup>>,
    onGroupClick: (GiftGroup) -> Unit,
    onRefresh: () -> Unit,
    showHeader: Boolean,
    modifier: Modifier = Modifier,
    maxSelectable: Int = 3,
) {
    // contentKey folds every result into one boolean, so the crossfade only runs when moving into
    // or out of Error. Going from Loading to Success reuses the same grid content and updates it
    // in place.
    AnimatedContent(
        targetState = result,
        modifier = modifier,
        contentKey = { it is Result.Error },
        label = "Group result",
    ) { grp ->
        when (grp) {
            is Result.Error -> GenericErrorPlaceholder(
                modifier = Modifier.navigationBarsPadding().fillMaxSize(),
            ) {
                // This reads the latest result rather than grp. If a refresh switches the state to
                // Loading, the outgoing error content already shows its button as disabled while
                // it animates away.
                refreshButton(
                    enabled = result !is Result.Loading,
                    onClick = onRefresh,
                )
            }

            else -> LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Adaptive(160.dp),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
                contentPadding = WindowInsets.navigationBars.asPaddingValues(),
                verticalItemSpacing = 8.dp,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The FullLine span makes the header take every column, so it always sits above
                // the cards however many 160dp columns fit.
                item(span = StaggeredGridItemSpan.FullLine) {
                    Column(
                        modifier = Modifier.padding(bottom = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Only the title depends on showHeader; the description below is always
                        // shown. The public screen passes false, so there only the description
                        // appears.
                        if (showHeader) {
                            Text(
                                text = stringResource(Strings.groupSelectionHeader),
                                style = MaterialTheme.typography.subtitle1,
                            )
                        }
                        Text(
                            text = stringResource(Strings.groupSelectionDescription),
                            color = AppColors.paletteColor3,
                            style = MaterialTheme.typography.body2,
                        )
                    }
                }

                // This branches on the outer result, not grp. If the state turns to Error, the
                // grid animating out matches the empty else branch and keeps only its header while
                // it fades.
                when (result) {
                    // Six indexed spinner items stand in for cards until data arrives.
                    Result.Loading -> items(count = 6, key = { it }) {
                        CircularProgressIndicator(modifier = Modifier)
                    }
                    is Result.Success -> items(
                        items = result.data,
                        key = { it.id },
                    ) { group ->
                        val isSelected = selectedIds.contains(group.id)
                        // With maxSelectable 3 and ids 1, 2 and 3 selected, group 4 gets
                        // canSelectMore false and is disabled. Groups 1 to 3 stay enabled so they
                        // can still be deselected.
                        val canSelectMore = isSelected || selectedIds.size < maxSelectable
                        // The onClick guard checks the limit again, so a click that still reaches
                        // an unselected item at the limit is dropped before onGroupClick runs. The
                        // trailing lambdas fill the title slot and then the description slot.
                        GiftGroupSelectionItem(
                            selected = isSelected,
                            { Text(text = giftGroupTitle(group)) },
                            {
                                // When giftGroupDescription returns null, the description slot
                                // stays empty.
                                val description = giftGroupDescription(group)
                                if (description != null) {
                                    Text(text = description)
                                }
                            },
                            onClick = {
                                if (!isSelected && selectedIds.size >= maxSelectable) return@GiftGroupSelectionItem
                                onGroupClick(group)
                            },
                            modifier = Modifier.animateItemPlacement(),
                            enabled = canSelectMore,
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}

/**
 * Screen for selecting gift groups.
 */
@Composable
fun GiftGroupSelectionScreen(
    groups: Result<List<GiftGroup>>,
    selection: SnapshotStateMap<Long, Unit>,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    // The caller's actions go into a full-width row placed as a centered, docked floating action
    // button. imePadding lifts that row above the soft keyboard.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        floatingActionButton = {
            Row(
                modifier = Modifier
                    .imePadding()
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = actions,
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        isFloatingActionButtonDocked = true,
    ) { paddingValues ->
        GiftGroupSelectionLazyGrid(
            selectedIds = selection.keys.toList(),
            result = groups,
            onGroupClick = { group ->
                if (selection.containsKey(group.id)) {
                    // The map acts as a set of ids with Unit values. Removing an id that is
                    // already present deselects that group.
                    selection.remove(group.id)
                } else {
                    // Adding the id selects the group. The limit is not checked here, so it holds
                    // only through the grid's guard.
                    selection[group.id] = Unit
                }
            },
            onRefresh = onRefresh,
            showHeader = false,
            modifier = Modifier.padding(paddingValues),
        )
    }
}
