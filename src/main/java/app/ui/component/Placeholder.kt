package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.paletteColor1
import app.ui.paletteColor3

/**
 * An empty or error state: an icon, a title and a body, centred, with the call-to-action content
 * (in a PlaceholderCtaScope) below them.
 */
@Composable
fun Placeholder(
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    body: (@Composable () -> Unit)? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    content: (@Composable PlaceholderCtaScope.() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (icon != null) {
            icon()
            Spacer(Modifier.height(16.dp))
        }
        if (title != null) {
            ProvideTextStyle(MaterialTheme.typography.h5.copy(color = paletteColor1, textAlign = TextAlign.Center), title)
            Spacer(Modifier.height(8.dp))
        }
        if (body != null) {
            ProvideTextStyle(MaterialTheme.typography.body2.copy(color = paletteColor3, textAlign = TextAlign.Center), body)
        }
        if (content != null) {
            Spacer(Modifier.height(24.dp))
            PlaceholderCtaScope(this).content()
        }
    }
}

/** The same placeholder, for callers that name its body the description. */
@Composable
@JvmName("PlaceholderDescribed")
fun Placeholder(
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    description: @Composable () -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    content: (@Composable PlaceholderCtaScope.() -> Unit)? = null,
) {
    Placeholder(modifier, icon, title, body = description, verticalArrangement = verticalArrangement, content = content)
}

/** The placeholder with its icon drawn in a box and its only text given as `text`. */
@Composable
@JvmName("PlaceholderWithText")
fun Placeholder(
    modifier: Modifier = Modifier,
    icon: @Composable BoxScope.() -> Unit,
    text: @Composable () -> Unit,
    arrangement: Arrangement.Vertical = Arrangement.Center,
) {
    Placeholder(modifier, icon = { Box(content = icon) }, title = null, body = text, verticalArrangement = arrangement)
}

/** The placeholder with its icon and a message under it. */
@Composable
@JvmName("PlaceholderWithMessage")
fun Placeholder(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    message: @Composable () -> Unit,
) {
    Placeholder(modifier, icon = icon, title = null, body = message)
}

/** The placeholder with its icon, a title, a line under it and its call-to-action buttons. */
@Composable
@JvmName("PlaceholderWithActions")
fun Placeholder(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    text: @Composable () -> Unit,
    actionText: @Composable () -> Unit,
    actions: (@Composable PlaceholderCtaScope.() -> Unit)? = null,
) = Placeholder(modifier, icon = icon, title = text, body = actionText, content = actions)

/** The placeholder with its slots named as the shipment list names them. */
@Composable
@JvmName("PlaceholderWithContents")
fun Placeholder(
    modifier: Modifier = Modifier,
    iconContent: @Composable () -> Unit,
    titleContent: (@Composable () -> Unit)? = null,
    textContent: @Composable () -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    actionContent: (@Composable PlaceholderCtaScope.() -> Unit)? = null,
) = Placeholder(modifier, iconContent, titleContent, body = textContent, verticalArrangement = verticalArrangement, content = actionContent)
