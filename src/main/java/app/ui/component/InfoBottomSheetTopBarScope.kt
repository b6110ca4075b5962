package app.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Row scope of the bottom sheet's top bar, offering its cancel and done buttons and a gap between them.
 */
class InfoBottomSheetTopBarScope(
    rowScope: RowScope,
) : RowScope by rowScope {
    /**
     * The default interaction source is remembered per call site, so each button keeps its own
     * pressed state across recompositions unless the caller passes one in.
     */
    @Composable
    fun CancelButton(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        style: ButtonStyle = ButtonStyle.Default,
        onClick: () -> Unit,
    ) {
        TextButton(
            modifier = modifier,
            enabled = enabled,
            interactionSource = interactionSource,
            style = style,
            onClick = onClick,
            content = BottomSheetMenuComposables.textButtonLabelLambda,
        )
    }

    @Composable
    fun Gap() {
        // Weight comes from the delegated RowScope, so this only works inside a Row. It takes all
        // free width, pushing buttons on either side to opposite ends. Several Gaps split the free
        // width equally.
        Spacer(Modifier.weight(1f))
    }

    @Composable
    fun DoneButton(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        style: ButtonStyle = ButtonStyle.Default,
        onClick: () -> Unit,
    ) {
        // This differs from CancelButton only in its text lambda.
        TextButton(
            modifier = modifier,
            enabled = enabled,
            interactionSource = interactionSource,
            style = style,
            onClick = onClick,
            content = BottomSheetMenuComposables.textButtonIconLambda,
        )
    }

    /** Gap under the call name that the info sheets' button rows use. */
    @Composable
    fun gap() = Gap()

    /** DoneButton under the call name that the info sheets' button rows use. */
    @Composable
    fun doneButton(modifier: Modifier = Modifier, onClick: () -> Unit) = DoneButton(modifier = modifier, onClick = onClick)

    /** Gap under the names that the pre-order showcase's top bar and the gift option's info sheet use, before their done button. */
    @Composable
    fun SheetDivider() = Gap()

    @Composable
    fun ActionsSpacer() = Gap()

    /** The close button and the gap after it, as the apply-to-all sheet's top bar lays them out. */
    @Composable
    fun CloseButton(onClick: () -> Unit) = SheetCloseButton(onClick)

    @Composable
    fun Divider() = Gap()
}
