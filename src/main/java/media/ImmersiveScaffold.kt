package media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A scaffold whose content fills the whole screen, under the system bars, with the top bar drawn over it. */
@Composable
fun ImmersiveScaffold(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Black,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    Box(modifier.background(backgroundColor)) {
        content(PaddingValues())
        Box(Modifier.statusBarsPadding()) { topBar() }
    }
}
