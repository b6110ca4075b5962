/*
 * A Compose screen for editing a chat thread's quick filter of tags. MainThreadFilterScreen
 * observes the selected tags, the candidate tags, the sort type and the order direction from
 * ThreadQuickFilterEditorViewModel, then passes them to MainThreadFilterContent, which draws a
 * section of selected tags above a section of candidates. Chip taps come back up as callbacks that
 * call the view model, and each sends an analytics event once the returned job completes. The sort
 * menu lives in a bottom sheet owned by MainThreadFilterScaffold; the sort button and the menu
 * items share one sheet state and write sortType and orderDirection directly. The helpers at the
 * end supply the delayed spinner, the section's enter and exit animations and the rotation of the
 * sort-order arrow.
 */
package app.selravex

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.analytics.clickEvent
import app.analytics.compose.LocalTracker
import app.designsystem.Dimens
import app.designsystem.MainThreadFilterScaffold
import app.ui.component.MyShopAppBar
import app.designsystem.SectionContent
import app.ui.component.TagChip
import app.designsystem.TagChipItem
import app.modifiers.bottomShadow
import thread.quickfilter.presentation.ThreadQuickFilterEditorViewModel
import app.resources.R
import app.tagdisplay.TagNameResolver
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.data
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.common.result.observeAsResultState
import com.linecorp.renvizo.core.ui.model.MenuItem
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * This shows the current filter, where tapping a tag removes it, above the candidate tags, where
 * tapping a tag adds it, under the current sort, whose tap calls onSortClick. Candidates are dimmed
 * once 10 tags are selected.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MainThreadFilterContent(
    searchText: String?,
    sortTag: TagSortType,
    sortOrder: SortOrder,
    tags: List<TagDomainModel>?,
    resultTags: Result<List<TagDomainModel>>,
    resultTags2: Result<List<TagDomainModel>>,
    onTagSelect: (TagDomainModel) -> Unit,
    onTagDelete: (TagDomainModel) -> Unit,
    modifier: Modifier = Modifier,
    onSortClick: () -> Unit
) {
    // The whole column scrolls as one, so both sections and all their chips move together. The
    // scaffold padding that arrives in modifier is applied before the extra 16dp on each side.
    Column(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // count follows tags, so it stays null until the selected-tags LiveData has emitted a
        // value.
        SectionContent(
            modifier = Modifier.padding(top = 16.dp),
            title = stringResource(R.string.quick_filter_selected_tags),
            count = tags?.size,
            action = null
        ) {
            // There are three states. Null means there is no value yet, an empty list shows the
            // placeholder text, and anything else shows one removable chip per tag.
            when {
                // observeAsState without an initial value yields null until the first emission, so
                // this branch covers the first frames.
                tags == null ->
                    SectionContentLoadingIndicator(visible = true)

                tags.isEmpty() -> {
                    // The fixed 84dp height matches the box in SectionContentLoadingIndicator, so
                    // moving from loading to empty keeps the section the same height.
                    Row(
                        modifier = Modifier.fillMaxWidth().height(84.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.quick_filter_no_selected_tags),
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(R.color.text_sub),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                else -> {
                    // Chips wrap onto new lines as the width runs out, spaced by Dimens.tagSpacing
                    // both across and down.
                    FlowRow(
                        modifier = Modifier.padding(top = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.tagSpacing, Alignment.Start),
                        verticalArrangement = Arrangement.spacedBy(Dimens.tagSpacing)
                    ) {
                        // A tap anywhere on the chip calls onTagDelete, not only a tap on the
                        // close icon. selected is set from tag.isSpecial(), and the icon's content
                        // description names the tag being removed.
                        tags.forEach { tag ->
                            TagChip(
                                label = TagNameResolver.name(tag),
                                selected = tag.isSpecial(),
                                removable = true,
                                onClick = { onTagDelete(tag) },
                                trailingIcon = {
                                    Icon(
                                        Icons.Default.Close,
                                        "Remove ${TagNameResolver.name(tag)} from filter",
                                        modifier = Modifier.size(16.dp),
                                        tint = colorResource(R.color.icon_remove_tag)
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
        // Tags to add are dimmed once the filter holds 10 tags
        val alpha by animateFloatAsState(
            targetValue = if (tags != null && tags.size == 10) ContentAlpha.disabled else ContentAlpha.high,
            animationSpec = tween(durationMillis = 200, easing = LinearEasing),
            label = "Disabled State Opacity"
        )
        // The candidate section, sort button included, is shown only while resultTags.data is a
        // non-empty list. When the data becomes null or empty, the whole section is animated away
        // by SectionVisibilityAnimation.
        SectionVisibilityAnimation(visible = !resultTags.data.isNullOrEmpty()) {
            // animateContentSize smooths height changes as the candidate list grows or shrinks.
            SectionContent(
                modifier = Modifier.padding(top = 24.dp).animateContentSize(),
                title = stringResource(R.string.quick_filter_tags),
                // The current sort and its order; a tap opens the sort sheet.
                action = {
                    TextButton(onClick = onSortClick) {
                        // Shows the current sort's name from its nameStringRes, next to an arrow
                        // whose rotation gives the order.
                        Text(stringResource(sortTag.nameStringRes), color = colorResource(R.color.text_sub))
                        // The arrow sits at 0° for Descending and turns to 180° for Ascending, and
                        // it animates whenever sortOrder changes.
                        SortingOrderAnimationIcon(sortOrder) { rotation ->
                            Icon(
                                painter = painterResource(R.drawable.ic_sort_order),
                                contentDescription = null,
                                modifier = Modifier.rotate(rotation),
                                tint = colorResource(R.color.icon_sort_order)
                            )
                        }
                    }
                }
            ) {
                // While the result is loading, the spinner replaces the chips. The chips return
                // once the result is no longer loading.
                if (resultTags.isLoading()) {
                    SectionContentLoadingIndicator(visible = true)
                } else {
                    // alpha comes from the animated value above, so at ten selected tags the
                    // candidates fade to ContentAlpha.disabled over 200ms. The chips still take
                    // clicks, and an add that returns Result.Error is reported by the toast in
                    // MainThreadFilterScreen.
                    FlowRow(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .alpha(alpha)
                            .animateContentSize(),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.tagSpacing, Alignment.Start),
                        verticalArrangement = Arrangement.spacedBy(Dimens.tagSpacing)
                    ) {
                        // Each candidate chip hands its tag to onTagSelect; if data is null,
                        // nothing is drawn.
                        resultTags.data?.forEach { tag ->
                            TagChipItem(
                                label = TagNameResolver.name(tag),
                                onClick = { onTagSelect(tag) },
                                textColor = colorResource(R.color.tag_text)
                            )
                        }
                    }
                }
            }

        }
    }
}

/**
 * Hosts the filter editor. It observes the view model, builds the sort menu items and wires chip
 * taps to view-model calls, each followed by an analytics event.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MainThreadFilterScreen(
    navController: NavController,
    viewModel: ThreadQuickFilterEditorViewModel,
    onAppBarBackPressed: () -> Unit,
) {
    // There is no initial value, so tags is null until the view model emits, and
    // MainThreadFilterContent treats that as loading.
    val tags by viewModel.selectedTags.observeAsState()
    val resultTags2 by viewModel.unselectedNormalTags.observeAsResultState()
    // Wrapped as a Result, so the content can tell loading apart from data.
    val resultTags by viewModel.filteredTags.observeAsResultState()
    val isLoading by viewModel.tagOrderChanged.observeAsState(false)
    val context = LocalContext.current
    // This one hidden sheet state is shared by the scaffold, which shows the sort menu, and by
    // onSortClick, which opens it.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The scope is tied to this composition and lets a click handler call the suspending
    // sheetState.show().
    val coroutineScope = rememberCoroutineScope()
    // Frequency is used until sortType has a value.
    val sortTag by viewModel.sortType.observeAsState(TagSortType.Frequency)
    // Descending is used until orderDirection has a value.
    val sortOrder by viewModel.orderDirection.observeAsState(SortOrder.Descending)
    val keyboardController = LocalSoftwareKeyboardController.current
    val tracker = LocalTracker.current
    val searchText by remember { mutableStateOf<String?>(null) }

    // Keyed on searchText, so the effect restarts whenever that value changes, and snapshotFlow
    // reads it inside the collector.
    LaunchedEffect(searchText) {
        // debounce(200) passes a value on only after 200ms with no newer one. filterNotNull drops
        // null, so nothing reaches the view model or the tracker while searchText is null.
        snapshotFlow { searchText }
            .debounce(200)
            .filterNotNull()
            .collect {
                // Each value that gets through sends a "search" click event first and then goes to
                // setSearchQuery.
                tracker?.track(
                    clickEvent(
                        "screen" to "chat-thread-quick-filter",
                        "clickTarget" to "search"
                    )
                )
                viewModel.setSearchQuery(it)
            }
    }

    // This is a one-element list holding the position of the current sort in TagSortType.values().
    // menuItems is built in that same order, so the index matches the right menu item.
    val selectedIndices = listOf(TagSortType.values().toList().indexOf(sortTag))

    // One menu item is built per TagSortType, in declaration order. stringResource is read here in
    // composition because the label is a plain string and onClick cannot call composables.
    val menuItems = TagSortType.values().map { tagSortType ->
        val nameStringRes = stringResource(tagSortType.nameStringRes)
        // The arrow is drawn only for the current sort type, fading in and out as the selection
        // moves, and it rotates with the shared sortOrder.
        MenuItem(
            icon = {
                SortingOrderAnimationIcon(sortOrder) { rotation ->
                    AnimatedVisibility(
                        visible = tagSortType == sortTag,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_sort_order),
                            contentDescription = null,
                            modifier = Modifier.rotate(rotation),
                            tint = colorResource(R.color.icon_sort_order)
                        )
                    }
                }
            },
            label = nameStringRes,
            onClick = {
                if (sortTag == tagSortType) {
                    // Tapping the current sort flips only its order. For example, Frequency
                    // Descending tapped again becomes Frequency Ascending, and the arrow turns
                    // 180°.
                    viewModel.orderDirection.value =
                        if (sortOrder == SortOrder.Ascending) SortOrder.Descending else SortOrder.Ascending
                } else {
                    // Tapping another sort changes only the type and keeps the direction. For
                    // example, from Frequency Ascending, the new type also starts Ascending.
                    viewModel.sortType.value = tagSortType
                }
            }
        )
    }

    // The scaffold gets the menu items, the fixed header, the selected index and the shared
    // sheetState; the trailing lambda is the screen body.
    MainThreadFilterScaffold(
        sheetState = sheetState,
        menuItems = menuItems,
        header = { Text(text = "Sort by") },
        selectedIndices = selectedIndices
    ) {
        // The Scaffold's padding values pv reach the content through Modifier.padding(pv), keeping
        // the body clear of the top bar.
        Scaffold(
            topBar = {
                Surface(
                    modifier = Modifier.bottomShadow(),
                    elevation = 0.dp
                ) {
                    Column(modifier = Modifier.animateContentSize()) {
                        // The back arrow calls onAppBarBackPressed, and the bar has no action
                        // buttons.
                        MyShopAppBar(
                            title = { Text(text = "Filter tags") },
                            elevation = 0.dp,
                            showDivider = false,
                            navigationIcon = {
                                BackButton(onClick = { onAppBarBackPressed() })
                            },
                            actions = {}
                        )
                    }
                }
            },
            backgroundColor = colorResource(R.color.background)
        ) { pv ->
            MainThreadFilterContent(
                searchText = searchText,
                sortTag = sortTag!!,
                sortOrder = sortOrder!!,
                tags = tags,
                resultTags = resultTags,
                resultTags2 = resultTags2,
                onTagSelect = { tag ->
                    val result = viewModel.addTagToFilter(tag)
                    result.invokeOnCompletion {
                        // This runs once addTagToFilter's job finishes, however it ends. tag_num
                        // is the tag count plus one: with 3 tags it sends "4", and with tags null
                        // it sends "0".
                        tracker?.track(
                            AnalyticsEvent(
                                "click",
                                "oaplusmyshop.click",
                                hashMapOf(
                                    "screen" to "chat-thread-quick-filter",
                                    "clickTarget" to TagNameResolver.analyticsName(tag),
                                    "tag_num" to (tags?.size?.plus(1) ?: 0).toString()
                                ).apply {
                                    // chat_tag carries the raw name only for non-special tags,
                                    // while clickTarget uses TagNameResolver.analyticsName for
                                    // every tag.
                                    if (tag.isNotSpecial()) {
                                        put("chat_tag", tag.name)
                                    }
                                }
                            )
                        )
                        // getCompleted reads the value of the job that just finished. It is read
                        // only when the job completed normally, so the toast shows only for a
                        // returned Result.Error.
                        val completed = if (it == null) result.getCompleted() else null
                        // The error's message resource is formatted with the number 10 as its one
                        // format argument and shown as a long toast.
                        if (completed is Result.Error) {
                            Toast.makeText(
                                context,
                                context.getString(completed.messageResId!!, 10),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                },
                onTagDelete = { tag ->
                    viewModel.removeTagFromFilter(tag).invokeOnCompletion {
                        // This sends the same event as adding, but tag_num is the count minus one:
                        // with 3 tags it sends "2", and with null it sends "0". Removal results
                        // are not checked for errors.
                        tracker?.track(
                            AnalyticsEvent(
                                "click",
                                "oaplusmyshop.click",
                                hashMapOf(
                                    "screen" to "chat-thread-quick-filter",
                                    "clickTarget" to TagNameResolver.analyticsName(tag),
                                    "tag_num" to (tags?.size?.minus(1) ?: 0).toString()
                                ).apply {
                                    if (tag.isNotSpecial()) {
                                        put("chat_tag", tag.name)
                                    }
                                }
                            )
                        )
                    }
                },
                modifier = Modifier.padding(pv),
                onSortClick = {
                    tracker?.track(
                        AnalyticsEvent(
                            "click",
                            "oaplusmyshop.click",
                            hashMapOf(
                                "screen" to "chat-thread-quick-filter",
                                "clickTarget" to "sort_chat_tag"
                            )
                        )
                    )
                    coroutineScope.launch {
                        // The check stops show() from being called again while the sheet is
                        // already visible. The keyboard is hidden before the sheet opens.
                        if (!sheetState.isVisible) {
                            keyboardController?.hide()
                            sheetState.show()
                        }
                    }
                }
            )
        }
    }


}

/**
 * Both callers in this file pass visible = true, so only the delayed enter matters. snap(1000)
 * makes the spinner appear at full opacity after the delay, with no gradual fade.
 */
@Composable
fun SectionContentLoadingIndicator(visible: Boolean) {
    // The indicator only appears after one second of loading
    AnimatedVisibility(
        visible,
        enter = fadeIn(animationSpec = snap(1000)),
        exit = fadeOut()
    ) {
        // The 84dp height reserves the same space as the empty-state row.
        Box(Modifier.height(84.dp)) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Shows or hides a section with combined slide, size and fade animations, and exposes
 * AnimatedVisibilityScope to the content.
 */
@Composable
fun SectionVisibilityAnimation(
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // initialOffsetY is in pixels, so the section starts 40px above its place, grows downward from
    // its top edge and fades in from 0.3 alpha.
    val enter = slideInVertically(initialOffsetY = { -40 }) +
        expandVertically(expandFrom = Alignment.Top) +
        fadeIn(initialAlpha = 0.3f)
    // The exit uses defaults: it slides up by half its height while shrinking and fading out.
    val exit = slideOutVertically() + shrinkVertically() + fadeOut()
    // animateContentSize on the wrapper makes the space around the section grow and shrink
    // smoothly with it.
    AnimatedVisibility(
        visible,
        modifier = Modifier.animateContentSize(),
        enter = enter,
        exit = exit,
        content = content
    )
}

/**
 * The sort button and every menu item use this helper, so all sort arrows turn together when the
 * order changes.
 */
@Composable
private fun SortingOrderAnimationIcon(
    sortOrder: SortOrder,
    content: @Composable (iconRotation: Float) -> Unit
) {
    // updateTransition animates from the previous order to the new one each time sortOrder
    // changes.
    val transition = updateTransition(sortOrder, label = "Checked indicator")
    // Descending maps to 0° and Ascending to 180°; the default spring spec animates between them.
    val rotation: Float by transition.animateFloat(label = "Icon rotation") { order ->
        if (order == SortOrder.Descending) 0f else 180f
    }

    // The caller applies the rotation itself, for example with Modifier.rotate, so this helper
    // decides only the angle and not what is drawn.
    content(rotation)
}
