package designsystem

import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.component.Severity

// The kit's notice banner and text button in the forms that the MyPayment general info editor calls.

enum class InlineMessageType(val severity: Severity) { Info(Severity.Info), Warning(Severity.Warning), Error(Severity.Error) }

/** A message with its title on the type's colours (the kit's notice banner); the editor passes no close action. */
@Composable
fun InlineMessage(
    title: @Composable () -> Unit,
    onClose: (() -> Unit)?,
    modifier: Modifier,
    message: @Composable () -> Unit,
    type: InlineMessageType,
) = app.ui.component.NoticeBanner(
    icon = { Icon(painterResource(app.R.drawable.ic_notice_icon), contentDescription = null) },
    title = { title() },
    modifier = modifier,
    message = { message() },
    type = type.severity,
)

/** A text button that reads as a link, padded as its size's buttons are (Inline2 sits in a line of text). */
@Composable
fun LinkButton(onClick: () -> Unit, size: ButtonSize = ButtonSize.Default, content: @Composable RowScope.() -> Unit) =
    TextButton(onClick = onClick, contentPadding = size.contentPadding, content = content)
