package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

/** A loading row: a leading square, a headline and, if asked, a line under it, at the top or centred. */
@Composable
fun ListItemPlaceholder(modifier: Modifier, hasLeading: Boolean, alignment: Alignment, hasSupporting: Boolean) =
    Row(modifier, verticalAlignment = if (alignment == Alignment.TopCenter) Alignment.Top else Alignment.CenterVertically) {
        if (hasLeading) PlaceholderBox(Modifier.size(40.dp))
        Column(Modifier.padding(start = 16.dp)) {
            PlaceholderBox(Modifier.width(160.dp))
            if (hasSupporting) PlaceholderBox(Modifier.padding(top = 8.dp).width(96.dp))
        }
    }

/** The offline banner, shown while the device has no network. */
@Composable
fun OfflineIndicator(isOffline: Boolean) = app.ui.component.NetworkDisconnectedBanner(isOffline)

object SheetDefaults {
    val shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    val scrimColor: Color @Composable get() = ModalBottomSheetDefaults.scrimColor
}

object Spacing {
    val small: Dp = 8.dp
}

/** The kit's visibility dot (app.ui.component), under this package's name. */
@Composable
fun VisibilityDot(modifier: Modifier = Modifier, enabled: Boolean = true) = app.ui.component.VisibilityDot(modifier, enabled)

/** The kit's app bar under the name that the thread search calls it: [bottomContent] (its quick filter) goes under the bar. */
@Composable
fun AppTopBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    bottomContent: @Composable () -> Unit,
) = app.ui.component.MyShopAppBar(
    title = { Row(verticalAlignment = Alignment.CenterVertically) { title() } },
    navigationIcon = { navigationIcon() },
    actions = actions,
    bottomContent = { bottomContent() },
)

/** A section under its [title] (the thread search's recent searches and most used tags). */
@Composable
fun TitledSection(
    modifier: Modifier = Modifier,
    title: String,
    contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(),
    content: @Composable () -> Unit,
) = Column(modifier.padding(contentPadding)) {
    Text(title, style = androidx.compose.material.MaterialTheme.typography.subtitle2)
    content()
}
