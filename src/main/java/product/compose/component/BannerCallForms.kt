package product.compose.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.component.CtaSpacerHolder
import app.ui.component.Severity

/**
 * The kit's notice banner as the product banners call it: the icon, the text (in a spacing holder that the text reports
 * its height to), an optional call to action under it, and the severity as its style.
 */
@Composable
internal fun NoticeBanner(
    icon: @Composable () -> Unit,
    text: @Composable CtaSpacerHolder.() -> Unit,
    modifier: Modifier = Modifier,
    cta: (@Composable ColumnScope.() -> Unit)? = null,
    style: Severity,
) = app.ui.component.NoticeBanner(icon = icon, title = null, modifier = modifier, type = style, message = {
    val holder = remember { CtaSpacerHolder() }
    holder.text()
    if (cta != null) {
        holder.CtaVerticalSpacer()
        cta()
    }
})
