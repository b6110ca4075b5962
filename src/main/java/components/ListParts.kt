package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.R
import app.ui.shimmerPlaceholder

// The kit's list pieces that the chat thread list uses: a loading placeholder, the retry button,
// the bottom sheets' look and the spacing steps.

/** A shimmering box that stands for content still loading; at least a line of text in size. */
@Composable
fun PlaceholderBox(modifier: Modifier = Modifier) =
    Box(modifier.defaultMinSize(40.dp, 16.dp).shimmerPlaceholder(true, shape = RoundedCornerShape(4.dp)))

@Composable
fun RetryButton(onClick: () -> Unit, modifier: Modifier = Modifier) =
    SecondaryButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.button_retry)) }

object SheetDefaults {
    val shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    val scrimColor: Color @Composable get() = ModalBottomSheetDefaults.scrimColor
}

object Spacing {
    val small: Dp = 8.dp
}
