/*
 * Renders a vertically scrolling tag filter screen with two sections: tags already selected for a
 * thread, headed by the thread's display name, and tags still available to pick. Each tag list
 * arrives as a Result, and AnimatedContent keyed on that Result switches between loading
 * placeholder chips and real chips. Taps on chips are only reported upward through the two String
 * callbacks. Apart from scroll position, nothing is held here, so the caller must supply new
 * selectedTags and unselectedTags for a change to appear. TagFlowRow gives both chip groups the
 * same wrapping layout and spacing.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package chat.tag.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import app.ui.component.ShapeTokens
import app.ui.component.TagChip
import app.ui.component.TagChipLoadingPlaceholder
import app.ui.component.TagFilterSection
import resources.ColorIds
import app.resources2.StyleIds
import app.chat.thread.ThreadSummary

/**
 * Wraps FlowRow so both chip groups use ShapeTokens.MediumRadius as the gap between chips and
 * between wrapped lines.
 */
@Composable
fun TagFlowRow(
    modifier: Modifier = Modifier,
    content: @Composable (FlowRowScope.() -> Unit),
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ShapeTokens.MediumRadius),
        verticalArrangement = Arrangement.spacedBy(ShapeTokens.MediumRadius),
        content = content,
    )
}

/**
 * Both sections are stacked in one Column and scroll together; limit is passed only to the
 * unselected section.
 */
@Composable
fun TagManager(
    modifier: Modifier = Modifier,
    queryString: String,
    selectedTags: Result<List<TagDomainModel>>,
    unselectedTags: Result<List<TagDomainModel>>,
    thread: Result<ThreadSummary>,
    onSelectedTagClick: (String) -> Unit,
    onUnselectedTagClick: (String) -> Unit,
    limit: Int?,
) {
    // Loading state is taken only from the thread result, so the first header can show loading
    // even when the tag lists already hold data.
    val isLoading = thread is Result.Loading
    val threadName = dataOrNull(thread)?.displayName.orEmpty()
    // Counts become null, not 0, whenever dataOrNull yields nothing, for example while loading; a
    // Success with three tags gives 3.
    val selectedTagsCount = dataOrNull(selectedTags)?.size
    val unSelectedTagsCount = dataOrNull(unselectedTags)?.size
    // A remembered scroll state keeps the scroll offset across recompositions.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TagFilterSection.render(
            modifier = Modifier
                .padding(top = 16.dp)
                .animateContentSize(),
            isLoading = isLoading,
            title = threadName,
            count = selectedTagsCount,
            limit = null,
            content = {
                AnimatedContent(targetState = selectedTags, label = "Selected tags") { result ->
                    TagFlowRow(
                        modifier = Modifier.padding(top = 16.dp)
                    ) {
                        // Error shares the Success branch, so any data dataOrNull still returns
                        // for an error is drawn; if it returns null the row stays empty.
                        when (result) {
                            is Result.Loading -> {
                                // While selected tags load, exactly eight placeholder chips are
                                // drawn; the unselected section uses the placeholder's default
                                // count instead.
                                TagChipLoadingPlaceholder.tagChipFlowRowPlaceholder(itemCount = 8)
                            }

                            is Result.Success, is Result.Error -> {
                                // Selected chips are removable and carry a close icon whose
                                // content description names the tag for screen readers.
                                dataOrNull(result)?.forEach { tag ->
                                    TagChip(
                                        tag.name,
                                        isRemovable = true,
                                        isClickable = false,
                                        onClick = { onSelectedTagClick(it) },
                                        leadingIcon = {
                                            Icon(
                                                imageVector = Icons.Default.Close,
                                                contentDescription = "Remove ${tag.name} from filter",
                                                modifier = Modifier.size(16.dp),
                                                tint = colorResource(ColorIds.removeIcon),
                                            )
                                        },
                                    )
                                }
                            }

                            else -> {

                            }
                        }
                    }
                }
            },
        )
        // No isLoading is passed here, so this header does not reflect the thread's loading state.
        TagFilterSection.render(
            modifier = Modifier
                .padding(top = 16.dp)
                .animateContentSize(),
            title = stringResource(StyleIds.unselectedTagsTitle),
            count = unSelectedTagsCount,
            limit = limit,
            content = {
                // Shown when a search query matches no unselected tags
                AnimatedVisibility(
                    visible = unselectedTags is Result.Success && unselectedTags.data.isEmpty() && queryString.isNotEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // The placeholder needs all three conditions: a Success, an empty list and a
                    // non-empty query. An empty list with an empty query, or any Error, shows no
                    // placeholder.
                    NoResultFoundPlaceholder.render()
                }
                AnimatedContent(
                    targetState = unselectedTags,
                    label = "Unselected tags"
                ) { result ->
                    TagFlowRow(
                        modifier = Modifier.padding(top = 16.dp)
                    ) {
                        // Result subtypes other than Success, Error and Loading fall through to
                        // the empty else branch and draw an empty row.
                        when (result) {
                            is Result.Success, is Result.Error -> {
                                // Unselected chips are not removable and have no leading icon; a
                                // tap forwards the chip's String value to onUnselectedTagClick.
                                dataOrNull(result)?.forEach { tag ->
                                    TagChip(
                                        tag.name,
                                        isRemovable = false,
                                        isClickable = false,
                                        onClick = {
                                            onUnselectedTagClick(it)
                                        },
                                    )
                                }
                            }

                            is Result.Loading -> {
                                TagChipLoadingPlaceholder.tagChipFlowRowPlaceholder()
                            }

                            else -> {

                            }
                        }
                    }
                }
            }
        )
        // The spacer leaves 16dp below the last section inside the scrolling area.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
