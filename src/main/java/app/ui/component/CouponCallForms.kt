package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** The notice banner in the form whose call to action spaces its own text and button (the coupon's deleted-items notice). */
@Composable
fun NoticeBanner(severity: Severity, icon: @Composable () -> Unit, modifier: Modifier = Modifier, cta: @Composable CtaSpacerHolder.() -> Unit) {
    val holder = remember { CtaSpacerHolder() }
    NoticeBanner(icon = icon, title = null, modifier = modifier, message = { holder.cta() }, type = severity)
}
