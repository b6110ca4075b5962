package app.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// The kit's pieces under the names and forms that the product selection's preview calls.

/** A text button in an app bar's end slot. */
@Composable
fun HeaderTextButton(onClick: () -> Unit, content: @Composable () -> Unit) = TextButton(onClick = onClick) { content() }

/** The placeholder with its icon and, under it, the caller's body (its texts and buttons). */
@Composable
fun PlaceholderBody(icon: @Composable () -> Unit, content: @Composable () -> Unit) =
    Placeholder(icon = icon, body = { Column(horizontalAlignment = Alignment.CenterHorizontally) { content() } })

/** The secondary (outlined) button. */
@Composable
fun SecondaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable ButtonScope.() -> Unit) =
    components.SecondaryButton(onClick, modifier, content)

/** The app bar with a title, a navigation icon and content at its end. */
@Composable
fun MyShopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable AppBarNavScope.() -> Unit,
    endContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) = MyShopAppBar(title = { title() }, navigationIcon = navigationIcon, actions = endContent)

/** The text link button with its label given as [text], as the notification item's previews call it. */
@Composable
fun TextLinkButton(fontSize: androidx.compose.ui.unit.TextUnit, onClick: () -> Unit, text: @Composable ButtonScope.() -> Unit) =
    TextLinkButton(onClick = onClick, fontSize = fontSize, content = text)
