package app.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The kit's list row (ListItem) in the decompiled thirteen-argument form that the main settings screen's version row
 * and the row's previews (ListItemComposables) call: the headline, the click, the modifier, the leading box, the line
 * under the headline, the trailing box and a trailing column. The flags, the float, the colour and the two other slots
 * are passed at their defaults by the settings' row and nothing tells what they draw, so the row takes them and draws
 * the slots it is given.
 */
@Suppress("UNUSED_PARAMETER")
fun ListItem(
    headline: (Composer, Int) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier?,
    selected: Boolean,
    flag: Boolean,
    size: Float,
    slot: Any?,
    color: Long,
    otherSlot: Any?,
    leading: ((BoxScope, Composer, Int) -> Unit)?,
    supporting: ((Composer, Int) -> Unit)?,
    trailing: ((ListItemTrailingScope, Composer, Int) -> Unit)?,
    trailingColumn: ((ColumnScope, Composer, Int) -> Unit)?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = composer.call {
    ListItem(
        headlineContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                leading?.let { content -> Box { content(this, currentComposer, 0) } }
                headline(currentComposer, 0)
            }
        },
        onClick = onClick,
        modifier = modifier ?: Modifier,
        supportingContent = supporting?.let { content -> { content(currentComposer, 0) } },
        trailingContent = if (trailing == null && trailingColumn == null) null else {
            {
                trailingColumn?.let { content -> Column { content(this, currentComposer, 0) } }
                trailing?.let { content -> Box { content(ListItemTrailingScope(this), currentComposer, 0) } }
            }
        },
    )
}

/** The chevron at the end of a row (the setting rows' arrow), in the decompiled form: the modifier (null: none), the composer and flags. */
@Suppress("UNUSED_PARAMETER")
fun ListItemTrailingScope.ChevronIcon(modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.call { Box(modifier ?: Modifier) { SettingListItemArrow() } }

/** BoxScope's align of a modifier, called as the decompiled code calls the scope's member extension. */
fun ListItemTrailingScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** Composer, as the kit's inlined rows call it through their updater: g inserting, C rememberedValue, s updateRememberedValue, D apply. */
internal fun Composer.g(): Boolean = inserting

internal fun Composer.C(): Any? = rememberedValue()

internal fun Composer.s(value: Any?) = updateRememberedValue(value)

internal fun <V, T> Composer.D(value: V, block: T.(V) -> Unit) = apply(value, block)

/** AnnotatedString.Builder's append (h) and toAnnotatedString (q) under their short names. */
internal fun androidx.compose.ui.text.AnnotatedString.Builder.h(text: String) = append(text)

internal fun androidx.compose.ui.text.AnnotatedString.Builder.q() = toAnnotatedString()

/** The sheet's drag indicator in the decompiled form: the modifier (null: none), the composer and flags. */
@Suppress("UNUSED_PARAMETER")
fun BottomSheetDragIndicator(modifier: Modifier?, composer: Composer, changed: Int, defaultMask: Int) =
    composer.call { BottomSheetDragIndicator(modifier ?: Modifier) }
