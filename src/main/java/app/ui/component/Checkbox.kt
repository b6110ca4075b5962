/*
 * Draws a two-state checkbox and a labeled checkbox row built around it. `Checkbox` adapts a
 * Boolean onto Material's `TriStateCheckbox`. `LabeledCheckbox` places that checkbox beside
 * caller-supplied label content. Both the row and the inner checkbox report toggles through the
 * same callback and play the same haptic feedback. They also share one interaction source. The
 * label runs with a remembered holder as its receiver, and a holder value above 1 switches the row
 * to top alignment.
 */
package app.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CheckboxColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TriStateCheckbox
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import ui.appTypography

/**
 * Used as the ripple color of the labeled row.
 */
val enabledColor = AppColors.paletteColor15
val disabledColor = AppColors.paletteColor8

@Composable
fun Checkbox(
    checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CheckboxColors = AppCheckboxDefaults.colors(),
) {
    // `ToggleableState(checked)` maps true to On and false to Off. A null callback leaves
    // `onClick` null, so the box does not handle clicks. When checked is true, a click calls
    // `onCheckedChange(false)`.
    TriStateCheckbox(
        state = ToggleableState(checked),
        onClick = onCheckedChange?.let { { it(!checked) } },
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LabeledCheckbox(
    text: @Composable IntStateHolder.() -> Unit = {},
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Animates to `paletteColor6` when checked and to transparent when unchecked; the row's
    // background modifier paints it.
    val containerColor by animateColorAsState(
        if (checked) AppColors.paletteColor6 else Color.Transparent,
        label = "Check box Container color",
    )

    // Read once and used by both click paths below, so both give the same feedback.
    val haptic: HapticFeedback = LocalHapticFeedback.current

    // Remembered so the same holder survives recomposition, and values the label stores in it
    // persist.
    val holder = remember { IntStateHolder() }

    // A label spanning more than one line keeps the checkbox at the top
    val isMultiLine by rememberUpdatedState(holder.value > 1)

    val verticalAlignment = if (isMultiLine) {
        Alignment.Top
    } else {
        Alignment.CenterVertically
    }

    // Clip comes before `clickable`, so the bounded ripple stays inside the 8 dp rounded corners.
    // The row's click plays LongPress when turning on and TextHandleMove when turning off, then
    // passes the toggled value to the callback.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .semantics {
                role = Role.Checkbox
                toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
                // Adds the disabled flag to the row's semantics only when `enabled` is false.
                if (!enabled) {
                    disabled()
                }
            }
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    color = enabledColor
                ),
                onClick = {
                    haptic.performHapticFeedback(
                        if (!checked) HapticFeedbackType.LongPress else HapticFeedbackType.TextHandleMove
                    )
                    onCheckedChange?.invoke(!checked)
                }
            )
            .background(
                color = containerColor,
                shape = RoundedCornerShape(4.dp)
            ),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
        verticalAlignment = verticalAlignment,
    ) {
        // Forces the inner checkbox to reserve the minimum interactive touch size.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentEnforcement provides true
        ) {
            // Shares the row's interaction source, so pressing either one drives the same
            // interactions. Its callback is never null, so this checkbox stays clickable even when
            // the outer callback is null. Haptics are chosen from the new value.
            Checkbox(
                interactionSource = interactionSource,
                checked = checked,
                enabled = enabled,
                onCheckedChange = {
                    haptic.performHapticFeedback(
                        if (it) HapticFeedbackType.LongPress else HapticFeedbackType.TextHandleMove
                    )

                    onCheckedChange?.invoke(it)
                },
            )
        }

        // Enabled text uses `paletteColor1`. Disabled text uses `paletteColor3` when checked and
        // `paletteColor8` when unchecked.
        val textColor by animateColorAsState(
            if (enabled) {
                AppColors.paletteColor1
            } else {
                if (checked) AppColors.paletteColor3 else AppColors.paletteColor8
            },
            label = "Text color",
        )

        // No start padding, and the row spacing is 0 dp, so the label sits directly after the
        // checkbox.
        Box(
            modifier = Modifier.padding(top = 12.dp, end = 12.dp, bottom = 12.dp)
        ) {
            ProvideTextStyle(
                appTypography.label.copy(color = textColor, fontWeight = FontWeight.Normal)
            ) {
                // The label receives the remembered holder as its receiver, which lets it set the
                // value that drives alignment.
                text(holder)
            }
        }
    }
}
