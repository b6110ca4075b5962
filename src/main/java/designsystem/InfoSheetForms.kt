package designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonColors
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.InfoBottomSheetContentScope
import app.ui.component.SwitcherTabRowScope

// The kit's info sheet, tab row and button colours under the names the promotion's variant sheet imports them by.

typealias ClassicInfoBottomSheetContentScope = InfoBottomSheetContentScope

/** The info sheet with its buttons under the content: the top bar (close button, drag handle), the content, the buttons. */
@Composable
fun ClassicInfoBottomSheetContent(
    modifier: Modifier = Modifier,
    buttons: @Composable () -> Unit,
    topBar: @Composable ClassicInfoBottomSheetContentScope.() -> Unit,
    content: @Composable ClassicInfoBottomSheetContentScope.() -> Unit,
) = Column(modifier.fillMaxWidth()) {
    Box(Modifier.fillMaxWidth()) { InfoBottomSheetContentScope.topBar() }
    Divider()
    Box(Modifier.weight(1f, fill = false)) { InfoBottomSheetContentScope.content() }
    buttons()
}

@Composable
fun SwitcherTabRow(selectedTabIndex: Int, modifier: Modifier = Modifier, tabs: @Composable SwitcherTabRowScope.() -> Unit) =
    app.ui.component.SwitcherTabRow(selectedTabIndex, modifier, tabs)

object PrimaryButtonDefaults {
    /** A primary button in the error colour, for an action that removes something. */
    @Composable
    fun destructiveColors(): ButtonColors = app.ui.component.PrimaryButtonDefaults.giveButtonColors(app.ui.paletteColor19)
}
