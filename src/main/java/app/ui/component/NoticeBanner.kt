/*
 * Renders notice banners: a row with an icon, an optional title, optional message lines and an
 * optional action, shown either full-bleed or as an elevated rounded card. The public overloads
 * narrow down step by step: the Severity overloads turn a type into background, content and icon
 * colors. They hand off to the color overloads, which pick padding and shape, and every path ends
 * in CoreBanner, which lays out the row and sets text styles and colors. BannerVisibility wraps
 * the ready-made banners so that toggling `visible` animates them in and out instead of swapping
 * them abruptly.
 */
package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.modifier.bannerColor
import app.ui.AppColors
import app.ui.AppTypography

/**
 * Fades and expands the content in, and fades and shrinks it out vertically, so a banner pushes
 * surrounding content smoothly rather than jumping; the animated area always spans the full width,
 * whatever modifier the caller passes.
 */
@Composable
fun BannerVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.fillMaxWidth(),
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        content()
    }
}
/**
 * The caller's modifier goes to the inner banner, not to BannerVisibility, so it shapes the banner
 * itself while the animation wrapper keeps only its default full-width modifier; the colors are
 * given directly rather than through a Severity.
 */
@Composable
fun ChatBlockedByBuyerBanner(
    modifier: Modifier = Modifier,
    visible: Boolean = true
) {
    BannerVisibility(visible) {
        NoticeBanner(
            contentColor = AppColors.chatBlockedBannerContent,
            backgroundColor = AppColors.chatBlockedBannerBackground,
            icon = { Icon(painterResource(R.drawable.ic_chat_blocked), contentDescription = null) },
            title = { Text(stringResource(R.string.chat_blocked_by_buyer_title)) },
            modifier = modifier,
            message = { Text(stringResource(R.string.chat_blocked_by_buyer_message)) }
        )
    }
}
@Composable
fun NetworkDisconnectedBanner(
    modifier: Modifier = Modifier,
    visible: Boolean = true
) {
    // The same `type` value feeds both `bannerColor` and the banner's own colors, so the two are
    // kept in step by construction.
    BannerVisibility(visible) {
        val type = Severity.Error
        NoticeBanner(
            icon = { Icon(painterResource(R.drawable.ic_network_disconnected), contentDescription = null) },
            title = { Text(stringResource(R.string.network_disconnected)) },
            modifier = modifier.bannerColor("NetworkDisconnectedBanner", type.color),
            type = type
        )
    }
}
/**
 * Only the retry button makes this banner interactive; `onRetryClick` is passed straight through,
 * so each press calls it once with no guarding here against repeated presses.
 */
@Composable
fun PaginationLoadErrorBanner(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    onRetryClick: () -> Unit
) {
    BannerVisibility(visible) {
        val type = Severity.Error
        NoticeBanner(
            icon = { Icon(painterResource(R.drawable.ic_error), contentDescription = null) },
            title = { Text(stringResource(R.string.pagination_load_error)) },
            modifier = modifier.bannerColor("PaginationLoadErrorBanner", type.color),
            type = type,
            button = {
                NoticeBannerTextButton(
                    onClick = onRetryClick,
                    style = ButtonStyle.Inline2
                ) {
                    Text(stringResource(R.string.retry))
                }
            }
        )
    }
}
/**
 * Maps a Severity onto the color overload below. The icon is wrapped in its own LocalContentColor
 * provider, which sits inside the one CoreBanner sets up, so the icon is tinted with
 * `type.iconColor` while title and message keep `type.contentColor`.
 */
@Composable
fun NoticeBanner(
    icon: @Composable () -> Unit,
    title: (@Composable NoticeBannerScope.() -> Unit)?,
    modifier: Modifier = Modifier,
    message: (@Composable ColumnScope.() -> Unit)? = null,
    type: Severity,
    button: (@Composable NoticeBannerActionScope.() -> Unit)? = null
) {
    NoticeBanner(
        icon = {
            CompositionLocalProvider(LocalContentColor provides type.iconColor) {
                icon()
            }
        },
        title = title,
        modifier = modifier,
        message = message,
        backgroundColor = type.color,
        contentColor = type.contentColor,
        button = button
    )
}
/**
 * Full-bleed variant: no shape or elevation, and 16dp horizontal by 12dp vertical padding. When no
 * colors are passed, the app's default notice colors are used.
 */
@Composable
fun NoticeBanner(
    icon: @Composable () -> Unit,
    title: (@Composable NoticeBannerScope.() -> Unit)?,
    modifier: Modifier = Modifier,
    message: (@Composable ColumnScope.() -> Unit)? = null,
    backgroundColor: Color = AppColors.noticeBannerBackground,
    contentColor: Color = AppColors.noticeBannerContent,
    button: (@Composable NoticeBannerActionScope.() -> Unit)? = null
) {
    CoreBanner(
        icon = icon,
        title = title,
        modifier = modifier,
        padding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        message = message,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        button = button
    )
}
/**
 * Card counterpart of the Severity overload. The card overload below also wraps the icon, with
 * contentColor, but the provider here is the innermost one, so `type.iconColor` is what the icon
 * finally sees.
 */
@Composable
fun NoticeBannerCard(
    icon: @Composable () -> Unit,
    title: (@Composable NoticeBannerScope.() -> Unit)?,
    modifier: Modifier = Modifier,
    message: (@Composable ColumnScope.() -> Unit)? = null,
    type: Severity,
    button: (@Composable NoticeBannerActionScope.() -> Unit)? = null
) {
    NoticeBannerCard(
        contentColor = type.contentColor,
        backgroundColor = type.color,
        icon = {
            CompositionLocalProvider(LocalContentColor provides type.iconColor) {
                icon()
            }
        },
        title = title,
        modifier = modifier,
        message = message,
        button = button
    )
}
/**
 * The Surface draws the color, the 8dp rounded shape and the 1dp elevation. That is why CoreBanner
 * gets a transparent background: a painted rectangle there would cover the rounded corners.
 * Padding is 16dp on every side, and unless an outer provider overrides it, the icon takes
 * contentColor.
 */
@Composable
fun NoticeBannerCard(
    icon: @Composable () -> Unit,
    title: (@Composable NoticeBannerScope.() -> Unit)?,
    modifier: Modifier = Modifier,
    message: (@Composable ColumnScope.() -> Unit)? = null,
    backgroundColor: Color = AppColors.noticeBannerBackground,
    contentColor: Color = AppColors.noticeBannerContent,
    button: (@Composable NoticeBannerActionScope.() -> Unit)? = null
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = backgroundColor,
        elevation = 1.dp
    ) {
        CoreBanner(
            icon = {
                CompositionLocalProvider(LocalContentColor provides contentColor) {
                    icon()
                }
            },
            title = title,
            padding = PaddingValues(16.dp),
            message = message,
            backgroundColor = Color.Transparent,
            contentColor = contentColor,
            button = button
        )
    }
}
/**
 * Shared layout. The outer LocalContentColor provider sets the default color for every slot, and
 * the nested ProvideTextStyle calls merge onto each other, so the title and message styles only
 * override what they name on top of the body2-based base style.
 */
@Composable
private fun CoreBanner(
    icon: @Composable () -> Unit,
    title: (@Composable NoticeBannerScope.() -> Unit)?,
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    message: (@Composable ColumnScope.() -> Unit)? = null,
    backgroundColor: Color,
    contentColor: Color,
    subtitleColor: Color = AppColors.secondaryText,
    button: (@Composable NoticeBannerActionScope.() -> Unit)? = null
) {
    // Remembered so the same scope instance persists across recompositions; the title receives it
    // as its receiver, and the alignment below reads `lineCount` from it.
    val titleScope = remember { NoticeBannerScope() }
    // Example: a title with no message and lineCount 1 is centered; the same title plus any
    // message uses Top, even though the title is one line.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // A lone single-line title is centered next to the icon; anything taller aligns to the top.
        val verticalAlignment =
            if (message == null && titleScope.lineCount <= 1) Alignment.CenterVertically else Alignment.Top
        // Min intrinsic height gives the row a definite height, so the button row's fillMaxHeight
        // can stretch to the banner's height. Background comes before padding, so the padded area
        // is colored too. Items are spaced 8dp apart.
        Row(
            modifier = modifier
                .clipToBounds()
                .height(IntrinsicSize.Min)
                .background(backgroundColor)
                .padding(padding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = verticalAlignment
        ) {
            // Fixed 20dp box; propagateMinConstraints passes its 20dp minimum to the icon, so even
            // a smaller icon is laid out at the full 20dp.
            Box(modifier = Modifier.iconSize(), propagateMinConstraints = true) {
                icon()
            }
            // Weight 1f gives the text column all the width left after the icon, the spacing and
            // the button, so long text wraps instead of pushing the button off.
            Column(modifier = Modifier.weight(1f)) {
                CompositionLocalProvider(LocalContentColor provides contentColor) {
                    // Base style for all text in the column: font padding is dropped, and extra
                    // line height is split evenly above and below the glyphs without trimming, so
                    // text sits vertically centered within its line height.
                    ProvideTextStyle(
                        MaterialTheme.typography.body2.copy(
                            fontWeight = FontWeight.Normal,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                            lineHeightStyle = LineHeightStyle(
                                LineHeightStyle.Alignment.Center,
                                LineHeightStyle.Trim.None
                            )
                        )
                    ) {
                        // Title style: 14sp text on 22sp lines, merged over the base style.
                        ProvideTextStyle(
                            TextStyle(
                                fontFamily = AppTypography.titleFontFamily,
                                fontWeight = FontWeight.Normal,
                                fontSize = 14.sp,
                                lineHeight = 22.sp
                            )
                        ) {
                            // A null title renders nothing, and the message then starts at the top
                            // of the column with no spacer.
                            title?.invoke(titleScope)
                        }
                        if (message != null) {
                            val hasTitle = title != null
                            if (hasTitle) {
                                // With both present, the column reads title, 4dp gap, message;
                                // without a title this gap is skipped.
                                Spacer(Modifier.height(4.dp))
                            }
                            // Message style: 12sp text on 18sp lines, also merged over the base
                            // style.
                            ProvideTextStyle(
                                TextStyle(
                                    fontSize = 12.sp,
                                    lineHeight = 18.sp,
                                    fontFamily = AppTypography.messageFontFamily,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                // The subtitle color applies only when the message sits below a title.
                                CompositionLocalProvider(
                                    LocalContentColor provides if (hasTitle) subtitleColor else contentColor
                                ) {
                                    // Several message composables are stacked with 4dp between
                                    // each.
                                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                        message()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // With a button, the gap between the text column and the button is 16dp: 8dp from the
            // row's spacedBy plus the 8dp spacer inside.
            if (button != null) {
                Row(modifier = Modifier.fillMaxHeight()) {
                    Spacer(Modifier.width(8.dp))
                    // The action scope is built once from this RowScope and kept across
                    // recompositions, and the button lambda receives it as its receiver.
                    val buttonScope = remember { NoticeBannerActionScope(this) }
                    button(buttonScope)
                }
            }
        }
    }
}
/**
 * Pins the icon slot to 20dp square; appended with then, so any modifiers already on the chain
 * apply first.
 */
private fun Modifier.iconSize(): Modifier {
    return this.then(Modifier.size(20.dp))
}
