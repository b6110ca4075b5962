/*
 * Builds a dialog card with a title over a body, plus two variants that add action content below.
 * The base CallToActionDialogContent draws a rounded surface at most 360dp wide, with a padded
 * column whose two slots get their own text styles. Both variants call the base function and put
 * their extra content inside its body slot. The first adds an optional subtitle and a
 * call-to-action column. The second adds a column of buttons after the body.
 */
package app.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.bodyFontFamily
import app.ui.theme.titleFontFamily

/**
 * Each slot's text takes the style set by ProvideTextStyle unless it sets its own: 20sp bold title
 * font for the title and 16sp body font for the body, both using textAlign.
 */
@Composable
fun CallToActionDialogContent(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    textAlign: TextAlign = TextAlign.Center,
    title: @Composable () -> Unit,
    body: @Composable () -> Unit
) {
    // The caller's modifier runs first; sizeIn then fillMaxWidth makes the surface as wide as
    // allowed but never wider than 360dp.
    Surface(
        modifier = modifier.sizeIn(maxWidth = 360.dp).fillMaxWidth(),
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalAlignment = contentAlignment
        ) {
            ProvideTextStyle(
                value = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = titleFontFamily,
                    textAlign = textAlign
                )
            ) {
                // The 12dp bottom padding separates title from body and is kept even if title
                // draws nothing.
                Box(Modifier.padding(bottom = 12.dp)) {
                    title()
                }
            }
            ProvideTextStyle(
                value = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = bodyFontFamily,
                    textAlign = textAlign
                ),
                content = body
            )
        }
    }
}

@Composable
fun CallToActionDialogWithCta(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    textAlign: TextAlign = TextAlign.Center,
    title: @Composable () -> Unit,
    subtitle: @Composable (() -> Unit)?,
    cta: @Composable CtaColumnScope.() -> Unit
) {
    // With a subtitle, the gap from subtitle to call-to-action content is 24dp of spacer plus 16dp
    // of top padding, 40dp in all; without one, the column starts 16dp below the title's 12dp
    // padding.
    CallToActionDialogContent(
        modifier = modifier,
        body = {
            if (subtitle != null) {
                subtitle()
                Spacer(Modifier.height(24.dp))
            }
            Column(
                modifier = Modifier.padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The scope wrapper is created once and kept across recompositions.
                val ctaScope = remember { CtaColumnScope(this) }
                // cta runs with ctaScope as its receiver; its column centers content whatever
                // contentAlignment is.
                ctaScope.cta()
            }
        },
        contentAlignment = contentAlignment,
        textAlign = textAlign,
        title = title
    )
}

/** The dialog content with its buttons stacked under the body. */
@Composable
@JvmName("CallToActionDialogContentWithButtons")
fun CallToActionDialogContent(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    buttons: @Composable ColumnScope.() -> Unit,
    body: @Composable () -> Unit,
) {
    // contentAlignment and textAlign are not passed on, so this variant keeps the centered
    // defaults; buttons start 24dp below the body and are spaced 8dp apart.
    CallToActionDialogContent(modifier = modifier, title = title, body = {
        body()
        Column(Modifier.padding(top = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = buttons)
    })
}
