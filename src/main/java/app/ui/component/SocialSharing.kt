/*
 * Provides a tappable share-target tile, a wrapping row that lays several tiles out, and a Context
 * helper that shows a fixed toast. Each tile draws the caller's icon in a padded square with the
 * title beneath it, on one surface whose click and enabled state come from the caller. A disabled
 * tile fades its whole content through an animation rather than switching at once.
 */
package app.ui.component

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.runtime.core.ToastHelper
import app.ui.AppColors
import app.ui.R
import app.ui.appFontFamily

@Composable
fun SocialShareTarget(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
) {
    // Animates between the high and disabled alpha whenever enabled changes; the Column below
    // applies it, so the icon and title fade together.
    val contentAlpha by animateFloatAsState(
        targetValue = if (enabled) ContentAlpha.high else ContentAlpha.disabled,
        label = "Content alpha",
    )
    // The Surface receives enabled too, so a disabled tile also ignores clicks, not just looks
    // faded.
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
    ) {
        Column(
            modifier = Modifier.alpha(contentAlpha),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 12dp of padding around a 48dp size gives a 72dp square; propagateMinConstraints
            // makes the icon at least fill the 48dp area.
            Box(
                modifier = Modifier
                    .padding(12.dp)
                    .size(48.dp),
                propagateMinConstraints = true,
            ) {
                icon()
            }

            // Title text takes the app palette color, overriding the content color the Surface
            // would otherwise provide.
            CompositionLocalProvider(LocalContentColor provides AppColors.paletteColor1) {
                ProvideTextStyle(
                    value = MaterialTheme.typography.body2.copy(
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center,
                    ),
                ) {
                    title()
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SocialShareTargetFlowRow(
    modifier: Modifier = Modifier,
    content: @Composable FlowRowScope.() -> Unit
) {
    // Items wrap onto a new line when the row is full, with 12dp between items and the lines
    // stacked from the top.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.Top,
        content = content,
    )
}

/**
 * Always shows the delete_responses_deleted string for the short duration, using the receiver
 * Context both to look up the text and to show it.
 */
fun Context.showToast() {
    val message = getString(R.string.delete_responses_deleted)
    ToastHelper.show(this, message, Toast.LENGTH_SHORT).show()
}
