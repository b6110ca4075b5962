package app.designsystem

import androidx.compose.ui.Modifier
import app.ui.bottomBorder

/** The screens' background, as the shop info editor names it. */
val ScreenBackgroundColor get() = designsystem.ScreenBackgroundColor

/** A form section's edge: the divider line under it. */
fun Modifier.sectionBorder(): Modifier = bottomBorder()

/** The sizes that the quick filter editor spaces its tags by. */
object Dimens {
    val tagSpacing = androidx.compose.ui.unit.Dp(8f)
}

/** A section under its [title] and [count] (the quick filter editor's pinned and other tags), [action] at the title's end. */
@androidx.compose.runtime.Composable
fun SectionContent(
    modifier: Modifier = Modifier,
    title: String,
    count: Int? = null,
    action: (@androidx.compose.runtime.Composable () -> Unit)? = null,
    content: @androidx.compose.runtime.Composable () -> Unit,
) = androidx.compose.foundation.layout.Column(modifier) {
    androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        androidx.compose.material.Text(
            if (count != null) "${title.uppercase()} ($count)" else title.uppercase(),
            Modifier.weight(1f),
            style = androidx.compose.material.MaterialTheme.typography.subtitle2,
        )
        action?.invoke()
    }
    content()
}

/** A tag that a tap adds (the quick filter editor's other tags), its label in [textColor]. */
@androidx.compose.runtime.Composable
fun TagChipItem(label: String, onClick: () -> Unit, textColor: androidx.compose.ui.graphics.Color) =
    app.ui.component.OutlinedTagChip(labelText = label, onAcceptLabel = { onClick() }, contentColor = textColor)

/** The quick filter editor's screen over its sort menu: [menuItems] in a bottom sheet under [header], the picked ones highlighted. */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@androidx.compose.runtime.Composable
fun MainThreadFilterScaffold(
    sheetState: androidx.compose.material.ModalBottomSheetState,
    menuItems: List<com.linecorp.renvizo.core.ui.model.MenuItem>,
    header: @androidx.compose.runtime.Composable () -> Unit,
    selectedIndices: List<Int>,
    content: @androidx.compose.runtime.Composable () -> Unit,
) = androidx.compose.material.ModalBottomSheetLayout(
    sheetContent = {
        header()
        menuItems.forEachIndexed { index, item ->
            app.ui.component.BottomSheetMenuItem(
                text = { androidx.compose.material.Text(item.name) },
                onClick = item.onClick,
                highlighted = index in selectedIndices,
                leadingIcon = { item.icon(item.name) },
            )
        }
    },
    sheetState = sheetState,
    content = content,
)

/** The failed-load placeholder (the kit's generic error), as the coupon's applicable items screen shows it. */
@androidx.compose.runtime.Composable
fun ErrorState() = app.ui.component.GenericErrorPlaceholder()

/** The applicable items screen's app bar action slot, enabled while online: the action it offers is not known, so it shows nothing. */
@androidx.compose.runtime.Composable
fun ActionButton(isEnabled: Boolean) = Unit
