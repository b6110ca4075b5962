package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The kit's floating button visibility (slides in from below), under the name the document preview imports it by. */
@Composable
fun MyShopFabAnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    app.ui.component.MyShopFabAnimatedVisibility(visible, modifier, content)
