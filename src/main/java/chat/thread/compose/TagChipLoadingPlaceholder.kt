/*
 * Shows a placeholder row of shimmering tag chips while enabled is true. The chips are built from
 * the repository's special tags, so the placeholder has the same count and labels as those tags.
 */
package chat.thread.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.LoadingIndicatorVisibility
import app.ui.component.TagChip
import app.ui.component.TagChipDefaults
import app.ui.component.TagChipStyle
import app.ui.foundation.shimmerPlaceholder
import thread.quickfilter.repository.ThreadFilterTagRepositoryImpl

@Composable
fun TagChipRowLoadingPlaceholder(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  contentPadding: PaddingValues = PaddingValues(0.dp),
  style: TagChipStyle = TagChipStyle.Default
) {
  // Both enabled and modifier go to the visibility wrapper, so the modifier applies to the wrapper
  // rather than to the LazyRow.
  LoadingIndicatorVisibility(enabled, modifier) {
    LazyRow(
      contentPadding = contentPadding,
      horizontalArrangement = Arrangement.spacedBy(TagChipDefaults.chipSpacing),
      verticalAlignment = Alignment.Companion.i()
    ) {
      // Copies specialTags into a List for items().
      val tags = ThreadFilterTagRepositoryImpl.specialTags.toList()
      // Tag ids serve as item keys, so they must be unique.
      items(tags, key = { it.id }) { tagItem ->
        TagChip(tagItem.label, Modifier.shimmerPlaceholder(true), false, false, {}, style = style)
      }
    }
  }
}
