package coupon.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The kit's placeholder in the form that the empty coupon lists call (picture, title, description and one action). */
@Composable
internal fun Placeholder(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    action: @Composable () -> Unit,
) = app.ui.component.Placeholder(modifier, icon = icon, title = title, body = description, content = { action() })
