package components

import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.component.ColumnScopeDelegate
import app.ui.component.GenericErrorPlaceholder
import app.ui.component.GenericErrorPlaceholderScope
import app.ui.component.Placeholder

/** An empty list's placeholder: image, title and description, with the call-to-action content that [content] gives. */
@Composable
fun EmptyView(
    modifier: Modifier,
    image: Int,
    title: Int,
    description: Int,
    content: () -> (ColumnScopeDelegate, Composer, Int) -> Unit,
) = Placeholder(
    modifier = modifier,
    icon = { Image(painterResource(image), contentDescription = null) },
    title = { Text(stringResource(title)) },
    body = { Text(stringResource(description)) },
    content = content() as @Composable ColumnScopeDelegate.() -> Unit,
)

/** A failed load's placeholder, with the retry content that [content] gives. */
@Composable
fun ErrorView(modifier: Modifier, content: () -> (GenericErrorPlaceholderScope, Composer, Int) -> Unit) =
    GenericErrorPlaceholder(modifier = modifier, content = content() as @Composable GenericErrorPlaceholderScope.() -> Unit)
