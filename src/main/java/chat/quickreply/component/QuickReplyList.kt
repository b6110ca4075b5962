/*
 * Renders the quick-reply content of a bottom sheet from a Result: a spinner while loading, a
 * retry placeholder on error, and on success either an empty placeholder or a lazy list of
 * replies. An outer AnimatedContent switches on the Result, and an inner one switches on the list
 * itself, so going between empty and filled is animated too. Static states go through
 * BottomSheetHeaderForStaticContent, which draws the same drag indicator that the list shows in
 * its sticky header. The composable keeps no data of its own: every user action leaves through a
 * callback, and only the scroll position is remembered here.
 */
package chat.quickreply.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.lazy.rememberLazyListState
import app.ui.AppColors
import app.ui.component.AppShapes
import app.ui.component.BottomSheetDragIndicator
import app.ui.component.BottomSheetMenuItem
import app.ui.component.Button
import app.ui.component.CircularProgressIndicator
import app.ui.component.GenericErrorPlaceholder
import app.ui.component.Placeholder
import app.resources2.StyleIds
import app.ui.headingFontFamily
import animation.resultTransition
import com.linecorp.renvizo.chat.quickreply.domain.model.QuickReply
import com.linecorp.renvizo.core.common.result.Result

/**
 * Callers own the Result and react to the four callbacks; onDeleteClick receives the reply's id,
 * not its position. The modifier parameter is applied to the loading box and to the list, but not
 * to the empty or error views.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuickReplyList(
    modifier: Modifier = Modifier,
    items: Result<List<QuickReply>>,
    onCreateClick: () -> Unit,
    onRefreshList: () -> Unit,
    onItemClick: (QuickReply) -> Unit,
    onDeleteClick: (Int) -> Unit,
) {
    // Kept outside the animated content so the scroll position survives state changes
    val listState = rememberLazyListState()
    // Result.resultTransition supplies the enter and exit animation used whenever the Result
    // changes, for example from Loading to Success.
    AnimatedContent(
        label = "Quick replies",
        targetState = items,
        transitionSpec = Result.resultTransition(),
    ) { result ->
        when (result) {
            // The fixed padding gives the spinner a block of space around it instead of only its
            // own size.
            Result.Loading -> Box(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp, vertical = 84.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }

            is Result.Success -> AnimatedContent(
                label = "Listing",
                targetState = result.data,
            ) { replies ->
                when {
                    // With no replies, a placeholder is shown whose button calls the same
                    // onCreateClick as the create row in the filled list, so the first reply can
                    // be added from here.
                    replies.isEmpty() -> BottomSheetHeaderForStaticContent {
                        Placeholder(
                            modifier = Modifier.padding(vertical = 42.dp),
                            title = { Text(stringResource(StyleIds.emptyListTitle)) },
                            description = { Text(stringResource(StyleIds.emptyListDescription)) },
                        ) {
                            Button(onClick = onCreateClick) {
                                Text(stringResource(StyleIds.createButton))
                            }
                        }
                    }

                    else -> LazyColumn(
                        modifier = modifier
                            .nestedScroll(rememberNestedScrollInteropConnection()),
                        state = listState,
                        horizontalAlignment = Alignment.Start,
                        contentPadding = PaddingValues(bottom = 16.dp)
                    ) {
                        // The header stays pinned while the rows scroll under it. The surface
                        // background keeps rows from showing through, and the header also carries
                        // the drag indicator for this state.
                        stickyHeader {
                            Column(
                                modifier = Modifier
                                    .background(MaterialTheme.colorScheme.surface, AppShapes.stickyHeader),
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Center,
                                ) {
                                    BottomSheetDragIndicator()
                                }
                                Box(modifier = Modifier.padding(16.dp)) {
                                    // Shows the number of replies through a formatted string
                                    // resource; for example, three replies pass 3 as the format
                                    // argument.
                                    Text(
                                        text = stringResource(StyleIds.quickReplyCount, replies.size),
                                        color = AppColors.paletteColor5,
                                        style = TextStyle(
                                            fontSize = 14.sp,
                                            lineHeight = 22.sp,
                                            fontFamily = headingFontFamily,
                                            fontWeight = FontWeight.Normal,
                                        ),
                                    )
                                }
                            }
                        }
                        // The create row is an ordinary item, so it scrolls away with the list.
                        // Both the row and its icon button call onCreateClick.
                        item {
                            BottomSheetMenuItem(
                                backgroundColor = AppColors.paletteColor26,
                                content = { Text(stringResource(StyleIds.createQuickReplyTitle)) },
                                buttons = {
                                    IconButton(
                                        onClick = onCreateClick,
                                        content = { Text(stringResource(StyleIds.addButton)) },
                                    )
                                },
                                onClick = onCreateClick,
                            )
                        }
                        // Keys are reply ids, so when a reply is removed or moved the other rows
                        // keep their identity and animateItemPlacement can slide them into place.
                        // LazyColumn requires keys to be unique, so duplicate ids would throw. The
                        // lambda's id parameter is the position in replies and is used to read the
                        // item.
                        items(
                            count = replies.size,
                            key = { replies[it].id },
                        ) { id ->
                            val value = replies[id]
                            QuickReplyListItem(
                                text = value.text,
                                onClick = { onItemClick(value) },
                                onDeleteClick = { onDeleteClick(value.id) },
                                modifier = Modifier.animateItemPlacement(),
                                enabled = id < (result as Result.Success).data.lastIndex,
                            )
                        }
                    }
                }
            }

            is Result.Error -> BottomSheetHeaderForStaticContent {
                // Any error shows a generic placeholder whose refresh button calls onRefreshList.
                GenericErrorPlaceholder {
                    RefreshButton(onClick = onRefreshList)
                }
            }

            else -> Unit
        }
    }
}

/**
 * Wraps states that are not a list so they scroll vertically, share nested scrolling with a
 * View-based host through the interop connection, and begin with the same centered drag indicator
 * as the list header.
 */
@Composable
private fun BottomSheetHeaderForStaticContent(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // verticalScroll lets tall placeholders scroll on a short sheet instead of being clipped.
    Column(
        modifier = modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            BottomSheetDragIndicator()
        }
        // The content is placed below the indicator and centered horizontally by the Column.
        content()
    }
}
