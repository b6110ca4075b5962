package app.ui.component

import androidx.compose.runtime.call
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The tag's colours under the name that the promotion filters give them. */
typealias TagStyle = TagColor

/** The tag as the promotion filters call it: its colours given as its style. */
@Composable
fun Tag(
    onClick: () -> Unit,
    selected: Boolean,
    style: TagStyle,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) = Tag(onClick = onClick, modifier = modifier, selected = selected, color = style, content = content)

/** The tag in the decompiled call form (the composer handed over; a set bit of [defaults] leaves that parameter to its default). */
@JvmName("TagCall")
fun Tag(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, selected: Boolean, size: TagSize?, color: TagColor,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    leadingIcon: Function3<TagIconScope, androidx.compose.runtime.Composer, Int, Unit>?,
    trailingIcon: Function3<TagIconScope, androidx.compose.runtime.Composer, Int, Unit>?,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = composer.call {
    Tag(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        enabled = if (defaults and 4 != 0) true else enabled,
        selected = selected,
        size = size ?: TagSize.Default,
        color = color,
        interactionSource = interactionSource ?: androidx.compose.runtime.remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
        leadingIcon = leadingIcon?.let { icon -> { icon(this, androidx.compose.runtime.currentComposer, 0) } },
        trailingIcon = trailingIcon?.let { icon -> { icon(this, androidx.compose.runtime.currentComposer, 0) } },
    ) { content(this, androidx.compose.runtime.currentComposer, 0) }
}
