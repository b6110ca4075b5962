/*
 * Draws a custom toggle switch and a titled row that holds it. Switch puts a click toggle and a
 * horizontal swipe on one shared interaction source. rememberSwipeableStateFor keeps the swipe
 * position in step with the caller's checked value and reports settled drags through the same
 * haptic-plus-callback path that clicks use. SwitchImpl paints the track and a thumb placed by the
 * swipe offset, with elevation taken from live interactions and colours from SwitchColors.
 * SwitchMenu puts a Switch next to an optional title and places optional body content below.
 */
package app.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.material.SwitchColors
import androidx.compose.material.ripple
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.AppTypography
import app.ui.theme.ContentTextColor
import app.ui.theme.TitleTextColor
import kotlin.math.roundToInt

/**
 * Inset of the thumb from each end of the track. It is subtracted twice in ThumbTravel.
 */
private val ThumbPadding = 3.dp

private val TrackWidth = 38.dp
private val ThumbSize = 22.dp
private val TrackPadding = 16.dp
private val ThumbInset = 24.dp
private val ContentPadding = 2.dp
private val SwitchWidth = TrackWidth
private val SwitchPadding = TrackPadding
/**
 * Thumb travel is 38 - 16 - 2 * 3 = 16 dp, the same as the 16 dp thumb. The thumb's start edge
 * therefore sits at 3 dp when off and 19 dp when on, inside the 38 dp switch.
 */
private val ThumbTravel = SwitchWidth - SwitchPadding - ThumbPadding * 2
/**
 * Used whenever the swipe state animates to an anchor, both after a release and when checked
 * changes from outside.
 */
private val SwipeAnimationSpec = TweenSpec<Float>(durationMillis = 100)
private val ThumbElevationDefault = 1.dp
private val ThumbElevationPressed = 3.dp
private val ThumbElevationChecked = 6.dp

/**
 * A switch that can be toggled by a click or by dragging its thumb.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    },
    colors: SwitchColors =
        AppSwitchDefaults.colors(),
) {
    val haptic = LocalHapticFeedback.current

    // In pixels because swipeable anchors are pixel offsets, so the on anchor scales with display
    // density.
    val thumbTravel =
        with(LocalDensity.current) {
            ThumbTravel.toPx()
        }

    val swipeableState =
        rememberSwipeableStateFor(
            value = checked,
            onValueChange = { newValue: Boolean ->
                if (onCheckedChange != null) {
                    // Turning on plays LongPress and turning off plays TextHandleMove. The click
                    // path below uses the same mapping, so dragging and tapping feel alike.
                    haptic.performHapticFeedback(
                        when (newValue) {
                            true -> HapticFeedbackType.LongPress
                            false -> HapticFeedbackType.TextHandleMove
                        },
                    )
                    onCheckedChange(newValue)
                }
            },
            animationSpec = SwipeAnimationSpec,
        )
    // In right-to-left layouts, CenterStart and offset are mirrored, so a leftward drag must
    // increase the offset. reverseDirection does this.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    // Anchors are 0 px for off and thumbTravel for on. With FractionalThreshold(0.5f), a slow
    // release more than 8 of the 16 dp along settles on the far anchor. The box is then fixed at
    // 38 by 16 dp inside 2 dp of padding.
    Box(
        modifier
            .then(
                when (onCheckedChange) {
                    // With no callback the switch only displays its state: no toggleable is added,
                    // and the swipeable below is disabled. Otherwise, toggleable draws no
                    // indication of its own, because the ripple is drawn on the thumb from the
                    // shared interactionSource.
                    null -> Modifier

                    else ->
                        Modifier.toggleable(
                            value = checked,
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = enabled,
                            role = Role.Switch,
                            onValueChange = { newValue ->
                                haptic.performHapticFeedback(
                                    when (newValue) {
                                        true -> HapticFeedbackType.LongPress
                                        false -> HapticFeedbackType.TextHandleMove
                                    },
                                )
                                onCheckedChange(newValue)
                            },
                        )
                },
            ).swipeable(
                state = swipeableState,
                anchors =
                    mapOf(
                        0f to false,
                        thumbTravel to true,
                    ),
                orientation = Orientation.Horizontal,
                enabled = enabled && onCheckedChange != null,
                reverseDirection = isRtl,
                interactionSource = interactionSource,
                thresholds = { _, _ -> FractionalThreshold(0.5f) },
                resistance = null,
            )
            .wrapContentSize(Alignment.Center)
            .padding(ContentPadding)
            .requiredSize(SwitchWidth, SwitchPadding),
    ) {
        // The offset is passed as State, not as a value, so the thumb reads it only inside its
        // offset lambda during layout.
        SwitchImpl(checked, enabled, colors, swipeableState.offset, interactionSource)
    }
}

/**
 * Draws the track and thumb. checked and enabled only choose colours and elevation, while
 * thumbValue gives the thumb's pixel offset from the off anchor.
 */
@Composable
private fun BoxScope.SwitchImpl(
    checked: Boolean,
    enabled: Boolean,
    colors: SwitchColors,
    thumbValue: State<Float>,
    interactionSource: InteractionSource,
) {
    val interactions = remember {
        mutableStateListOf<Interaction>()
    }
    // Keyed on interactionSource, so collection restarts if a different source is supplied.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect(InteractionCollector(interactions))
    }

    // Elevation targets 6 dp while any press or drag is active, 3 dp when enabled and idle, and 1
    // dp when disabled. The animated value drives both the shadow and the overlay tint.
    val elevation by
        animateDpAsState(
            targetValue =
                when {
                    enabled -> {
                        when (interactions.isNotEmpty()) {
                            true -> ThumbElevationChecked
                            false -> ThumbElevationPressed
                        }
                    }

                    else -> ThumbElevationDefault
                },
            label = "Thumb elevation",
        )
    // The colour target is read as State and then animated, so a change in checked fades the track
    // instead of switching it at once.
    val trackColorTarget by colors.trackColor(enabled, checked)
    val trackColor by
        animateColorAsState(
            targetValue = trackColorTarget,
            label = "Track color",
        )
    Canvas(Modifier.align(Alignment.Center).fillMaxSize()) {
        drawTrack(
            trackColor = trackColor,
            trackWidth = TrackWidth.toPx(),
            strokeWidth = ThumbSize.toPx(),
        )
    }
    val thumbColor by colors.thumbColor(enabled, checked)
    val elevationOverlay = LocalElevationOverlay.current
    // Adds the thumb's animated elevation to the ambient absolute elevation, so the overlay tint
    // follows how high the thumb sits.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    // The elevation overlay is applied only to a surface-coloured thumb.
    val resolvedThumbColor =
        if (thumbColor == MaterialTheme.colors.surface && elevationOverlay != null) {
            elevationOverlay.apply(thumbColor, absoluteElevation)
        } else {
            thumbColor
        }
    val animatedThumbColor by animateColorAsState(resolvedThumbColor)
    // Padding, alignment and offset come before requiredSize, so they position a 16 dp circle. The
    // unbounded 24 dp ripple always uses the enabled, checked track colour, whatever the current
    // state.
    Spacer(
        Modifier
            .padding(horizontal = ThumbPadding)
            .align(Alignment.CenterStart)
            .offset { IntOffset(thumbValue.value.roundToInt(), 0) }
            .indication(
                interactionSource = interactionSource,
                indication =
                    ripple(
                        bounded = false,
                        radius = ThumbInset,
                        color = colors.trackColor(enabled = true, checked = true).value,
                    ),
            )
            .requiredSize(TrackPadding)
            .shadow(elevation, CircleShape, clip = false)
            .background(animatedThumbColor, CircleShape),
    )
}

/**
 * A row with a [title] next to a [Switch] and optional [content] below it.
 *
 * @param content The (optional) content shown below the row, styled with the app's body text style.
 * @param title The (optional) content shown next to the Switch.
 */
@Composable
fun SwitchMenu(
    modifier: Modifier = Modifier,
    checked: Boolean,
    colors: SwitchColors =
        AppSwitchDefaults.colors(),
    content: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    },
    title: (@Composable () -> Unit)? = null,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    // 16 dp padding surrounds the whole menu. The title Box takes weight 1f, so the switch keeps
    // its own size at the row's end, 16 dp from the title.
    Column(modifier.padding(16.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.weight(1f)) {
                // The style reaches only text emitted by title. With a null title, the weighted
                // Box stays empty and still pushes the switch to the end.
                ProvideTextStyle(
                    MaterialTheme.typography.b().copy(
                        color = TitleTextColor,
                        fontWeight = FontWeight.c(),
                    ),
                ) {
                    title?.invoke()
                }
            }
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.padding(start = 16.dp),
                enabled = enabled,
                interactionSource = interactionSource,
                colors = colors,
            )
        }
        // The gap and the content Box are laid out even when content is null, which leaves 8 dp of
        // empty space under the row.
        Spacer(Modifier.height(8.dp))
        Box(Modifier.fillMaxWidth()) {
            ProvideTextStyle(
                AppTypography.body.copy(
                    color = ContentTextColor,
                    fontWeight = FontWeight.c(),
                ),
            ) {
                content?.invoke()
            }
        }
    }
}

/**
 * Draws the track as a round-capped line centred vertically, from [strokeWidth] / 2 to
 * [trackWidth] - [strokeWidth] / 2.
 */
private fun DrawScope.drawTrack(
    trackColor: Color,
    trackWidth: Float,
    strokeWidth: Float,
) {
    // Round caps extend half the stroke past each endpoint. For example, with a 38 dp track and a
    // 22 dp stroke, the endpoints at 11 and 27 dp give a drawn span of exactly 0 to 38 dp.
    val halfStrokeWidth = strokeWidth / 2

    drawLine(
        trackColor,
        Offset(halfStrokeWidth, center.y),
        Offset(trackWidth - halfStrokeWidth, center.y),
        strokeWidth,
        StrokeCap.Round,
    )
}

/**
 * Remembers a [SwipeableState] configured in sync with the given [value]. When [value] changes the
 * [SwipeableState] will animate to the new value.
 * [onValueChange] is invoked with the settled value when it differs from [value].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun <T : Any> rememberSwipeableStateFor(
    value: T,
    onValueChange: (T) -> Unit,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
): SwipeableState<T> {
    // Created only once, from the first value. Later changes to value are applied by animation,
    // and AlwaysTrueLambda lets every settle go through.
    val swipeableState = remember {
        SwipeableState(
            initialValue = value,
            animationSpec = animationSpec,
            confirmStateChange = AlwaysTrueLambda,
        )
    }
    // Flipped to restart the effect below so the state animates back to [value].
    val forceAnimationCheck =
        remember { mutableStateOf(false) }
    // Runs on first composition and whenever value or the flag changes. It animates only when the
    // swipe state differs from value, so a drag the caller accepted causes no extra animation.
    LaunchedEffect(value, forceAnimationCheck.value) {
        if (value != swipeableState.currentValue) {
            swipeableState.animateTo(targetValue = value)
        }
    }
    // Runs after each settle. For example, checked is false and the user drags the thumb to true.
    // onValueChange(true) fires and the flag flips. If the caller keeps checked false, the
    // relaunched effect above animates the thumb back to false.
    DisposableEffect(swipeableState.currentValue) {
        if (value != swipeableState.currentValue) {
            onValueChange(swipeableState.currentValue)
            forceAnimationCheck.value = !forceAnimationCheck.value
        }
        // DisposableEffect requires a result, and nothing here needs undoing on dispose.
        NoOpDisposable
    }
    return swipeableState
}
