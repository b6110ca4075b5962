package component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The kit's components (app.ui.component) under the names that the screens import them by here.

typealias ButtonStyle = app.ui.component.ButtonStyle
typealias TagColor = app.ui.component.TagColor

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.Default,
    content: @Composable app.ui.component.ButtonScope.() -> Unit,
) = app.ui.component.TextButton(onClick, modifier, enabled, style = style, content = content)

/** The loading indicator in the decompiled call form. */
fun CircularProgressIndicator(modifier: Modifier?, useMaxSize: Boolean, composer: Composer, changed: Int, default: Int) =
    app.ui.component.CircularProgressIndicator(modifier, useMaxSize, composer, changed, default)
