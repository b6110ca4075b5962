package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.bottomDivider

/** The notice banner in the form whose call to action spaces its own text and button (the coupon's deleted-items notice). */
@Composable
fun NoticeBanner(severity: Severity, icon: @Composable () -> Unit, modifier: Modifier = Modifier, cta: @Composable CtaSpacerHolder.() -> Unit) {
    val holder = remember { CtaSpacerHolder() }
    NoticeBanner(icon = icon, title = null, modifier = modifier, message = { holder.cta() }, type = severity)
}

/** A menu row given as its label, in its colour with a leading icon, and a divider under it when asked (the coupon detail's options). */
@Composable
fun BottomSheetMenuItem(
    label: @Composable () -> Unit,
    onClick: () -> Unit,
    enabled: Boolean,
    color: Color,
    icon: @Composable () -> Unit,
    showDivider: Boolean,
) = BottomSheetMenuItem(
    text = label,
    onClick = onClick,
    modifier = if (showDivider) Modifier.bottomDivider() else Modifier,
    enabled = enabled,
    contentColor = color,
    leadingIcon = icon,
)
