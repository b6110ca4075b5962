/*
 * Renders a horizontal quick-filter bar for threads, made of a weighted content area followed by
 * an edit button. The stateless overload chooses the content from its tags argument. A null list
 * shows a loading placeholder, an empty list shows a guide sentence with inline edit icons, and
 * any other list shows a scrollable row of tag chips. The second overload reads shortcut tags from
 * a view model supplied by Koin through LiveData and passes them to the first. Taps are only
 * reported through callbacks, and selection state comes from the caller.
 */
package thread.quickfilter.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.resources2.StyleIds
import app.ui.appTypography
import app.ui.component.TagChip
import app.ui.component.TagChipDefaults
import app.ui.component.TagChipType
import app.ui.component.tagChipRowLoadingPlaceholder
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import thread.quickfilter.repository.ThreadFilterTagRepositoryImpl
import org.koin.androidx.compose.koinViewModel

/**
 * Stateless. A null tags list means loading, and selectedTags only highlights chips; it never
 * filters which tags appear.
 */
@Composable
fun ThreadQuickFilterPanel(
    tags: List<TagDomainModel>?,
    selectedTags: List<TagDomainModel>? = null,
    onTagClick: (TagDomainModel) -> Unit,
    onEditButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each branch takes weight 1f, so the content fills whatever width the fixed-size edit
        // button leaves.
        if (tags == null) {
            tagChipRowLoadingPlaceholder(
                modifier = Modifier.weight(weight = 1f),
                contentPadding = PaddingValues(start = ThreadQuickFilterPanelDefaults.contentStartPadding)
            )
        } else if (tags.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.weight(weight = 1f),
                horizontalArrangement = Arrangement.spacedBy(space = TagChipDefaults.spaceBetweenItems),
                contentPadding = PaddingValues(start = ThreadQuickFilterPanelDefaults.contentStartPadding)
            ) {
                // Computed once for the whole row. When selectedTags is null this list is null
                // too, and the == true check below then leaves every chip unselected.
                val selectedTagIds = selectedTags?.map { it.id }
                // Keys are tag ids, so the ids in tags must be unique, because Compose lazy lists
                // reject duplicate keys.
                items(
                    count = tags.size,
                    key = { tags[it].id },
                    contentType = { null }
                ) {
                    val tag = tags[it]
                    TagChip(
                        text = ThreadFilterTagRepositoryImpl.tagLabel(tag),
                        isSpecial = tag.isSpecial,
                        isSelected = selectedTagIds?.contains(tag.id) == true,
                        onClick = { onTagClick(tag) },
                        type = TagChipType.Default,
                    )
                }
            }
        } else {
            // Guide text; every "{0}" in the resource is shown as an inline icon
            val fullText = stringResource(StyleIds.C4)
            // For text such as "Tap {0} to edit", split gives ["Tap ", " to edit"]. The loop puts
            // one icon before every part after the first, so n markers yield n icons and text
            // without a marker yields none.
            val parts = fullText.split("{0}")
            Text(
                text = buildAnnotatedString {
                    parts.forEachIndexed { index, part ->
                        if (index > 0) {
                            // This id is what links each marker to the icon registered under the
                            // same key in inlineContent below.
                            appendInlineContent("{0}")
                        }
                        append(part)
                    }
                },
                color = Color(0xFF9298A3),
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(start = ThreadQuickFilterPanelDefaults.contentStartPadding),
                inlineContent = mapOf(
                    "{0}" to InlineTextContent(
                        Placeholder(
                            width = 20.sp,
                            height = 20.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                        )
                    ) {
                        // Drawn inside the 20sp square placeholder and centred vertically on the
                        // text line.
                        Icon(imageVector = Icons.Outlined.Edit, contentDescription = null)
                    }
                ),
                style = appTypography.guideText
            )
        }

        // Shown in every state, including loading and empty, so onEditButtonClick can always be
        // triggered.
        IconButton(
            onClick = onEditButtonClick,
            modifier = Modifier
                .size(48.dp)
                .padding(vertical = 3.dp)
        ) {
            Icon(imageVector = Icons.Outlined.Edit, contentDescription = null)
        }
    }
}


// Observes the shortcut tags of the view model and shows them in the panel
@Composable
fun ThreadQuickFilterPanel(
    onTagClick: (TagDomainModel) -> Unit,
    onEditButtonClick: () -> Unit,
    selectedTags: List<TagDomainModel>? = null,
    viewModel: ThreadQuickFilterEditorViewModel = koinViewModel()
) {
    // Without an initial value, observeAsState yields null until the LiveData has emitted, and the
    // panel shows that null as the loading placeholder.
    val tagsState = viewModel.shortcutTags.observeAsState()
    val tags = tagsState.value
    ThreadQuickFilterPanel(
        tags = tags,
        selectedTags = selectedTags,
        onTagClick = onTagClick,
        onEditButtonClick = onEditButtonClick
    )
}
