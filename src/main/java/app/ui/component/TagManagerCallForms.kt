package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.shimmerPlaceholder

// The tag chip, its loading chips and the tag section in the forms that the chat's tag manager calls them.

/** A tag chip whose tap hands on its [text]; a removable (the thread's own) tag shows as selected, with its [leadingIcon]. */
@Composable
fun TagChip(
    text: String,
    isRemovable: Boolean,
    isClickable: Boolean,
    onClick: (String) -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
) = TagChip(
    labelText = text,
    isSelected = isRemovable,
    isFilled = !isClickable,
    onAcceptLabel = onClick,
    content = leadingIcon?.let { icon -> { _: Color -> icon() } },
)

object TagChipLoadingPlaceholder {
    /** Shimmering chips in a flow row while the tags load. */
    @Composable
    fun tagChipFlowRowPlaceholder(itemCount: Int = 4) =
        repeat(itemCount) { TagChip(labelText = "Loading tag", modifier = Modifier.shimmerPlaceholder(true)) }
}

object TagFilterSection {
    /** A titled tag section with its count (of at most [limit]); the title shimmers while [isLoading]. */
    @Composable
    fun render(
        modifier: Modifier = Modifier,
        isLoading: Boolean = false,
        title: String,
        count: Int?,
        limit: Int?,
        content: @Composable () -> Unit,
    ) = TagFilterSection(modifier = modifier, selected = isLoading, headingText = title, count = count, total = limit, body = content)
}

/** A tag chip in the form that the quick filter editor calls it: a tap hands it on, [trailingIcon] shows its removal. */
@Composable
fun TagChip(
    label: String,
    selected: Boolean,
    removable: Boolean,
    onClick: () -> Unit,
    trailingIcon: @Composable () -> Unit,
) = TagChip(labelText = label, isSelected = selected, onAcceptLabel = { onClick() }, content = { _: Color -> trailingIcon() })
