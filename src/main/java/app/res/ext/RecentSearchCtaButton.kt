/*
 * Draws a full-width call-to-action button: a Surface made clickable with a ripple, holding a
 * centered Row that the caller fills through RecentSearchCtaButtonScope. The enabled flag is used
 * in three places at once. It gates clicks in clickable, marks the node disabled in semantics, and
 * drives the animated alpha of the Row. Content inside the Row gets ctaContentColor as its content
 * color and a bold 14sp text style, so plain Text and Icon calls match the button without styling
 * of their own.
 */
package app.res.ext

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import designsystem.buttonEffect
import designsystem.ctaContentColor
import designsystem.ctaFontFamily

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RecentSearchCtaButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RecentSearchCtaButtonScope.() -> Unit,
) {
    // The content is dimmed while the button is disabled
    val contentAlpha by animateFloatAsState(if (enabled) 1.0f else 0.2f)
    // Turning off minimum touch-target enforcement lets the surface stay at its own minimum of
    // 38dp, instead of being padded up to the larger Material interactive size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = 38.dp)
                .buttonEffect()
                .semantics(mergeDescendants = true) {
                    role = Role.Button
                    // Merging descendants makes the whole button one accessibility node, and
                    // clickable(enabled = false) already ignores taps. This flag additionally
                    // makes accessibility services report the button as unavailable.
                    if (!enabled) {
                        disabled()
                    }
                }
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = ctaContentColor),
                    enabled = enabled,
                    onClick = onClick,
                ),
        ) {
            // The alpha is applied to the Row rather than the Surface, so only the content fades
            // while the surface itself keeps full opacity.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .alpha(contentAlpha),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CompositionLocalProvider(LocalContentColor provides ctaContentColor) {
                    ProvideTextStyle(
                        TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = ctaFontFamily,
                            lineHeight = 22.sp,
                        ),
                    ) {
                        // Keyed on the Row scope, so the wrapper is recreated only when that scope
                        // instance changes, not on every recomposition.
                        val scope = remember(this@Row) { RecentSearchCtaButtonScope(this@Row) }
                        scope.content()
                    }
                }
            }
        }
    }
}
