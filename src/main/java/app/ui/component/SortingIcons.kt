/*
 * Provides icon buttons for the sort controls. SortingOrderIconButton picks a tint from the order
 * and hands it to SortingOrderIcon inside a Material IconButton. SortingOrderIcon drives two
 * animations from the same order: a 400 ms rotation and a cross-fade between an active painter and
 * an off painter. RenviZoIconButton is a separate, lighter button: a clickable box with an
 * optional unbounded ripple, a fixed content color and an alpha that fades when the button is
 * disabled.
 */
package app.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.SortingOrder
import designsystem.ActiveIconColor
import designsystem.DefaultIconColor
import designsystem.Midas

@Composable
fun RenviZoIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    rippleEnabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    // When enabled is false, clickable ignores taps. With rippleEnabled false, no indication is
    // drawn, so a press gives no visual feedback.
    Box(
        modifier = run {
            // Clipping keeps the unbounded ripple inside the button shape
            if (rippleEnabled) {
                modifier.clip(RenviZoIconButtonDefaults.shape)
            } else {
                modifier
            }
        }.clickable(
            interactionSource = interactionSource,
            indication = if (rippleEnabled) ripple(
                bounded = false,
                radius = RenviZoIconButtonDefaults.rippleRadius,
            ) else null,
            enabled = enabled,
            role = Role.Button,
            onClick = onClick,
        ),
        contentAlignment = Alignment.Center,
    ) {
        // Animates toward the inherited content alpha when enabled and toward the disabled alpha
        // otherwise, so toggling enabled fades the content instead of jumping.
        val alpha by animateFloatAsState(
            targetValue = if (enabled) {
                LocalContentAlpha.current
            } else {
                ContentAlpha.disabled
            },
        )

        // Content inside sees this fixed gray as LocalContentColor, replacing any color from the
        // caller's scope.
        CompositionLocalProvider(
            LocalContentColor provides Color(0xFF7D8391),
        ) {
            // 10 dp padding around a 20 dp content box gives a 40 dp button. The alpha applies
            // only to the content, not to the ripple.
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .size(20.dp)
                    .alpha(alpha),
            ) {
                content()
            }
        }
    }
}

@Composable
fun SortingOrderIcon(
    order: SortingOrder,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) {
    // A transition keyed on order lets the rotation continue from its current angle when order
    // changes mid-animation.
    val transition = updateTransition(order, label = "Icon Transition")

    // Ascending keeps the icon upright, any other order turns it upside down
    val rotation by transition.animateFloat(
        transitionSpec = {
            tween(durationMillis = 400)
        },
        label = "Icon Rotation",
    ) { state ->
        if (state == SortingOrder.Ascending) 0F else 180F
    }

    // The derived value is rebuilt for each new order. Ascending and Descending count as active,
    // and any other value shows the off icon.
    val sortingActive by remember(order) {
        derivedStateOf {
            order == SortingOrder.Ascending || order == SortingOrder.Descending
        }
    }

    // Rotation is applied to the container, so the outgoing and incoming painters turn together
    // during the cross-fade.
    AnimatedContent(
        modifier = modifier
            .rotate(rotation),
        transitionSpec = {
            when {
                // Equal states swap instantly. A change between active and inactive fades over 400
                // ms, the same length as the rotation.
                targetState == initialState -> {
                    fadeIn(snap())
                        .togetherWith(fadeOut(snap()))
                }
                else -> {
                    fadeIn(tween(400))
                        .togetherWith(fadeOut(tween(400)))
                }
            }
        },
        targetState = sortingActive,
        label = "Sorting Icon",
    ) { activated ->
        val painter = if (activated) {
            painterResource(Midas.listSort)
        } else {
            painterResource(Midas.sortOff)
        }
        Icon(
            painter = painter,
            contentDescription = null,
            tint = color,
        )
    }
}

@Composable
fun SortingOrderIconButton(
    order: SortingOrder,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    color: Color = DefaultIconColor,
) {
    // Unspecified animates toward the caller's color, which is DefaultIconColor by default.
    // Ascending and Descending both target ActiveIconColor, so switching between them keeps the
    // tint steady while only the rotation moves.
    val tint by animateColorAsState(
        targetValue = if (order == SortingOrder.Unspecified) {
            color
        } else {
            ActiveIconColor
        },
        label = "icon color",
    )

    IconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
    ) {
        // The tint is passed explicitly, so SortingOrderIcon's default color from
        // LocalContentColor is not used here.
        SortingOrderIcon(
            order = order,
            color = tint,
        )
    }
}
