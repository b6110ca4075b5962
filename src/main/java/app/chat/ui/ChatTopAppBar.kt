/*
 * Draws the chat screen's top app bar: an optional account name, a thread title, icon menus, and a
 * row holding an add-tag button and the thread's tags. The second overload reads thread and
 * account state from a ChatViewModel and passes it to the first, which only renders what it
 * receives. Both the title and the subtitle use the account Result's loading state to decide when
 * to show padded placeholder text. The tag row animates between loading, error and success states
 * of the thread Result.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.linecorp.renvizo.chat.presentation.ChatViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.model.account.Account
import com.linecorp.renvizo.core.ui.model.MenuItem
import app.chat.thread.ThreadSummary
import app.common.threadNameOrDefault
import app.resources.R
import app.ui.AppTypography
import app.ui.placeholder
import app.ui.animation.transitionSpec
import app.ui.component.AndroidNavIconButton
import app.ui.component.ChipSize
import app.ui.component.MyShopAppBar
import app.ui.component.TagChip
import app.ui.component.TagChipDefaults
import app.ui.loading.TagChipRowLoadingPlaceholder
import org.koin.androidx.compose.koinViewModel

/**
 * Stateless renderer: every value comes from parameters, so callers and previews can pass any
 * Result state directly. The title appears only when showTitle is true; the subtitle is always
 * drawn.
 */
@Composable
fun ChatTopAppBar(
    modifier: Modifier = Modifier,
    isReadOnly: Boolean,
    showTitle: Boolean,
    oaChannel: Result<Account>,
    thread: Result<ThreadSummary>,
    menuItems: List<MenuItem>,
    trailingMenuItems: List<MenuItem>?,
    onManageTagClick: () -> Unit,
    isTagEditable: Boolean,
    onTitleClick: (() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    MyShopAppBar(
        navIcon = {
            if (showTitle) {
                // While the account loads, placeholder text stands in for the name, and the extra
                // 2dp bottom padding below is applied only in that state.
                val title = if (oaChannel.isLoading()) {
                    // padEnd gives the placeholder a minimum width: a 6-character name becomes 6
                    // characters plus 14 dashes, while a name of 20 or more characters is left
                    // unchanged.
                    stringResource(R.string.app_name).padEnd(20, '-')
                } else {
                    // A loaded account with a null displayName, or an error or empty Result, falls
                    // back to the app name.
                    oaChannel.getOrNull()?.displayName ?: stringResource(R.string.app_name)
                }
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(top = 6.dp, bottom = (if (oaChannel.isLoading()) 2 else 0).dp)
                        .placeholder(visible = oaChannel.isLoading()),
                    color = Color(0xFF838693),
                    style = AppTypography.caption,
                )
            }
            val subTitle = if (oaChannel.isLoading()) {
                // The subtitle placeholder is keyed to the account's loading state, not the
                // thread's, so it can end while the thread is still loading.
                stringResource(R.string.app_name).padEnd(30, '-')
            } else {
                // threadNameOrDefault gets the app name as the default to use when the thread is
                // not available.
                threadNameOrDefault(thread.getOrNull(), stringResource(R.string.app_name))
            }
            Text(
                text = subTitle,
                modifier = Modifier
                    .paddingFromBaseline(top = 8.dp)
                    .clickable(enabled = onTitleClick != null) { onTitleClick?.invoke() }
                    .placeholder(visible = oaChannel.isLoading()),
                color = Color(0xFF263147),
                style = AppTypography.headline,
            )
        },
        modifier = modifier.fillMaxWidth(),
        trailing = {
            trailingMenuItems?.forEach {
                // Null trailingMenuItems draws nothing, just like an empty list.
                it.ToIconComposable()
            }
        },
        menu = {
            menuItems.forEach {
                // Each menu item renders itself as an icon, in list order.
                it.ToIconComposable()
            }
        }
    ) {
        // Holds the add-tag control on the left and the tag content after it, centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The add-tag button is 40dp (24dp icon plus 16dp) with 4dp start padding. It shows
            // only when the chat is editable, and isTagEditable still disables it.
            if (!isReadOnly) {
                AndroidNavIconButton(
                    label = stringResource(R.string.chatroom_button_addtag),
                    modifier = Modifier.padding(start = 4.dp)
                        .size(24.dp + 16.dp),
                    onClick = onManageTagClick,
                    enabled = isTagEditable,
                    colors = TagButtonStyle.Default
                )
            } else {
                // Keeps the space of the hidden add-tag button
                Spacer(Modifier.width(24.dp + 16.dp))
            }
            // Each new thread Result value triggers the shared Result transition, so switching
            // from loading to tags animates.
            AnimatedContent(
                targetState = thread,
                transitionSpec = Result.transitionSpec(),
                label = "Tag Chip",
            ) { data ->
                when (data) {
                    // Takes the remaining row width while tags load.
                    Result.Loading -> {
                        TagChipRowLoadingPlaceholder(
                            modifier = Modifier.weight(1f),
                            size = ChipSize.Default
                        )
                    }
                    is Result.Error -> {
                    }
                    is Result.Success -> {
                        // A success with null data is treated as having no tags.
                        val tagList = data.data?.tags ?: emptyList()
                        // The empty-state text differs by mode: an editable chat gets the plain
                        // no-tag message, and a read-only chat gets the other-agent message.
                        if (tagList.isEmpty()) {
                            // Alpha drops to 0.6 when tags are not editable. The start padding is
                            // 16dp in read-only mode, otherwise the difference of two dimension
                            // resources.
                            Text(
                                text = stringResource(id = if (!isReadOnly) R.string.chatroom_notag else R.string.chatroom_notag_otheragent),
                                color = colorResource(R.color.tag_empty_text),
                                fontSize = 14.sp,
                                modifier = Modifier
                                    .alpha(if (isTagEditable) 1f else 0.6f)
                                    .padding(
                                        start = if (!isReadOnly) dimensionResource(R.dimen.no_tag_start_padding) - dimensionResource(R.dimen.no_tag_start_offset) else 16.dp,
                                    ),
                            )
                        } else {
                            // Shares the empty text's 0.6 alpha rule. Start padding is 16dp when
                            // read-only, where only the 40dp spacer precedes it, and 4dp
                            // otherwise. The 16dp end padding lets the last chip scroll clear of
                            // the edge.
                            LazyRow(
                                modifier = Modifier.weight(1f).alpha(if (isTagEditable) 1f else 0.6f),
                                contentPadding = PaddingValues(start = (if (isReadOnly) 16 else 4).dp, end = 16.dp),
                                horizontalArrangement = Arrangement.spacedBy(TagChipDefaults.spacing),
                            ) {
                                // Each tag string is its own key, and Compose's lazy lists require
                                // unique keys, so a tag list must not repeat a value.
                                items(
                                    tagList,
                                    key = { it },
                                ) { tag ->
                                    TagChip(
                                        tag = tag,
                                        isActive = false,
                                        selectable = true,
                                        size = ChipSize.Default
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // Extra caller content is drawn below the tag row in the same column scope.
        content?.invoke(this)
    }
}

/**
 * Connected overload: gets a ChatViewModel from Koin by default and maps its state onto the
 * stateless version. isTagEditable defaults to true here but has no default in the other overload.
 */
@Composable
fun ChatTopAppBar(
    viewModel: ChatViewModel = koinViewModel(),
    isReadOnly: Boolean,
    showTitle: Boolean,
    trailingMenuItems: List<MenuItem>?,
    menuItems: List<MenuItem>,
    onManageTagClick: () -> Unit,
    isTagEditable: Boolean = true,
    onTitleClick: (() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    // Reading both flows through delegated state means any new thread or account value recomposes
    // this call and re-renders the bar.
    val threadState by viewModel.threadState.collectAsResultState()
    val accountState by viewModel.accountState.collectAsResultState()
    // The account state is passed as oaChannel, so account loading drives the title and subtitle
    // placeholders.
    ChatTopAppBar(
        isReadOnly = isReadOnly,
        showTitle = showTitle,
        oaChannel = accountState,
        thread = threadState,
        menuItems = menuItems,
        trailingMenuItems = trailingMenuItems,
        onManageTagClick = onManageTagClick,
        isTagEditable = isTagEditable,
        onTitleClick = onTitleClick,
        content = content
    )
}
