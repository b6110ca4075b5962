/*
 * Draws small pill-shaped labels with Compose Material. Badge wraps caller content in a Surface
 * and Row and gives it a bold 12sp text style. BadgeLoadingPlaceholder draws a shimmering pill
 * with the same minimum size and text metrics, and the named badges each fix a StatusColor pair
 * and a label. The overload taking containerColor and contentColor only renames its arguments and
 * forwards them to Badge. Both composables turn off the minimum interactive size, so the 22dp
 * minimum sets their height.
 */
package app.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.appFontFamily
import app.ui.common.shimmer

/**
 * This radius is far larger than any badge. Compose scales oversized corners down to fit, so on a
 * 22dp tall badge each corner reaches 11dp and the ends are fully round.
 */
private val pillShape = RoundedCornerShape(100.dp)

/**
 * Caller content runs in a RowScope, so several children sit side by side. backgroundColor fills
 * the pill, and textColor is both the Surface content colour and the text style colour.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    textColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    // Badges are not interactive, so they keep their own size
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Surface(
            modifier = modifier.defaultMinSize(minWidth = 22.dp, minHeight = 22.dp),
            shape = pillShape,
            color = backgroundColor,
            contentColor = textColor,
            content = {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 18sp line height with 12sp text leaves 6sp, which Center alignment with
                    // Trim.None splits into 3sp above and 3sp below the glyphs. Turning off font
                    // padding keeps the text box to that line height, so the Row can centre it
                    // within the 22dp minimum.
                    ProvideTextStyle(TextStyle(
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily,
                        color = textColor,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None
                        ),
                    )) {
                        // This runs inside both the Row and the text style, so every Text the
                        // caller emits gets the bold 12sp style.
                        content()
                    }
                }
            }
        )
    }
}

/**
 * Uses the same minimum size, pill shape and text metrics as Badge, but drops the bold weight and
 * the horizontal padding and leaves the Surface colours at their defaults. placeholderCount sets
 * how many spaces, 30 by default, make up its width.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BadgeLoadingPlaceholder(
    modifier: Modifier = Modifier,
    placeholderCount: Int = 30) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // The shimmer modifier is given the same pillShape as the Surface.
        Surface(
            modifier = modifier
                .defaultMinSize(minWidth = 22.dp, minHeight = 22.dp)
                .shimmer(true, shape = pillShape),
            shape = pillShape,
            content = {
                ProvideTextStyle(TextStyle(
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    fontFamily = appFontFamily,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.None
                    ),
                )) {
                    // Blank text that gives the placeholder its width
                    Text(" ".repeat(placeholderCount))
                }
            }
        )
    }
}

/**
 * Each badge below only fixes a StatusColor entry and a label, passing its modifier straight
 * through to Badge.
 */
@Composable
fun BetaBadge(modifier: Modifier = Modifier) {
    Badge(
        modifier = modifier,
        backgroundColor = StatusColor.Purple.color,
        textColor = StatusColor.Purple.textColor
    ) {
        Text("BETA")
    }
}

@Composable
fun ForTrustedShopOnlyBadge(modifier: Modifier = Modifier) {
    Badge(
        modifier = modifier,
        backgroundColor = StatusColor.Purple.color,
        textColor = StatusColor.Purple.textColor
    ) {
        Text("For Trusted Shop Only")
    }
}

/**
 * Uses the Success colours, while the two badges above share Purple.
 */
@Composable
fun VisibleOnStorefrontBadge(modifier: Modifier = Modifier) {
    Badge(
        modifier = modifier,
        backgroundColor = StatusColor.Success.color,
        textColor = StatusColor.Success.textColor,
    ) {
        Text("Visible on Storefront")
    }
}

/**
 * Uses the Neutral colours, which set it apart from VisibleOnStorefrontBadge and its Success
 * colours.
 */
@Composable
fun HiddenFromStorefrontBadge(modifier: Modifier = Modifier) {
    Badge(
        modifier = modifier,
        backgroundColor = StatusColor.Neutral.color,
        textColor = StatusColor.Neutral.textColor
    ) {
        Text("Hidden from Storefront")
    }
}

/** The badge under Material 3's colour names, as the shipping method badges call it. */
@Composable
fun Badge(
    containerColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) = Badge(modifier = modifier, backgroundColor = containerColor, textColor = contentColor, content = content)
