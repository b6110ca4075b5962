/*
 * Extension modifiers for Compose: solid top and bottom lines, dashed outlines that follow a
 * shape, a slide-to-new-position animation, a fading list scrollbar, an unbounded ripple click, a
 * focus-loss callback, a copy key shortcut and a shimmer placeholder. The drawing modifiers all
 * call drawContent first and then paint over the content, keeping strokes inside the layout
 * bounds. Modifiers that need remembered state or composition locals wrap their body in composed,
 * so each use site keeps its own state. The border overloads and the copy shortcut class hand
 * their work to one shared implementation.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer
import kotlinx.coroutines.launch

/**
 * Draws a line along the bottom edge, centred half a stroke above the bottom so the whole stroke
 * stays inside the bounds. For example, 1.dp at density 2 is 2px, so the line runs at y = height -
 * 1 from startInset to width - endInset.
 */
fun Modifier.bottomBorder(
    width: Dp = 1.dp,
    startInset: Dp = 0.dp,
    endInset: Dp = 0.dp,
    brush: Brush = SolidColor(Divider),
): Modifier = this.then(
    Modifier.composed(
        inspectorInfo = debugInspectorInfo {
            // Inspector data feeds only debug tooling. For a SolidColor, the colour also becomes
            // the shown value.
            name = "bottomBorder"
            properties["startInset"] = startInset
            properties["endInset"] = endInset
            properties["width"] = width
            if (brush is SolidColor) {
                properties["color"] = brush.value
                value = brush.value
            } else {
                properties["brush"] = brush
            }
            properties["shape"] = RectangleShape
        }
    ) {
        Modifier.drawWithCache {
            onDrawWithContent {
                drawContent()
                // Widths of 0.1px or less draw nothing, so a zero width simply turns the border
                // off.
                if (width.toPx() > 0.1f) {
                    drawLine(
                        brush = brush,
                        start = Offset(startInset.toPx(), size.height - width.toPx() / 2),
                        end = Offset(size.width - endInset.toPx(), size.height - width.toPx() / 2),
                        strokeWidth = width.toPx()
                    )
                }
            }
        }
    }
)

/**
 * The text lambda is read only when the shortcut fires, so the copy always takes the latest text
 * rather than the text at composition time.
 */
fun Modifier.keyboardShortcutForCopying(
    enabled: Boolean = true,
    text: () -> AnnotatedString
): Modifier = composed {
    // Reading a composition local needs a composable context, which is why this modifier uses
    // composed.
    val clipboard = LocalClipboardManager.current
    Modifier.onKeyEvent(KeyboardShortcutForCopying(enabled, clipboard, text))
}

/**
 * Turns the BorderLine's colour into a SolidColor and passes its width and both insets through
 * unchanged.
 */
fun Modifier.bottomBorder(stroke: BorderLine): Modifier =
    bottomBorder(stroke.width, stroke.startInset, stroke.endInset, SolidColor(stroke.color))

/**
 * Applies one inset to both ends of the line.
 */
fun Modifier.bottomBorder(
    width: Dp = 1.dp,
    inset: Dp = 0.dp,
    brush: Brush = SolidColor(Divider)
): Modifier = bottomBorder(width, inset, inset, brush)

/**
 * Keeps the element drawn at its old window position and springs it to the new one. onPlaced
 * records the new position, and offset returns animated value minus target. For example, after a
 * move from x=100 to x=160 the offset starts at -60, so the element is still drawn at 100, and the
 * offset shrinks to 0.
 */
fun Modifier.animatePlacement(): Modifier = composed {
    val scope = rememberCoroutineScope()
    var targetOffset by remember { mutableStateOf(IntOffset.Zero) }
    var animator by remember { mutableStateOf<Animatable<IntOffset, AnimationVector2D>?>(null) }

    this.onPlaced {
        targetOffset = it.positionInWindow().round()
    }.offset {
        // The Animatable is created lazily, starting at the current target, so the first placement
        // produces zero offset and no animation.
        val anim = animator ?: Animatable(targetOffset, IntOffset.VectorConverter).also {
            animator = it
        }
        // Comparing against targetValue rather than value launches one animation per position
        // change, not one on every frame while the animation runs.
        if (anim.targetValue != targetOffset) {
            scope.launch {
                anim.animateTo(
                    targetOffset,
                    spring(stiffness = 400f)
                )
            }
        }
        animator?.let {
            it.value - targetOffset
        } ?: IntOffset.Zero
    }
}

fun Modifier.dashedBorder(
    width: Dp,
    color: Color,
    shape: Shape = RectangleShape,
    on: Dp,
    off: Dp,
    cap: StrokeCap = StrokeCap.Round,
): Modifier = dashedBorder(width, SolidColor(color), shape, on, off, cap)

/**
 * Paints the content, then a dashed stroke. Rectangle outlines get a single drawRect inset by half
 * a stroke. Other shapes get a thicker dashed stroke on a shrunk outline, clipped by the full
 * outline, plus hairline dashes along the full outline.
 */
fun Modifier.dashedBorder(
    width: Dp,
    brush: Brush,
    shape: Shape,
    on: Dp,
    off: Dp,
    cap: StrokeCap,
): Modifier = this.then(
    Modifier.drawWithCache {
        // The outline and paths are built in the cache block, so they are rebuilt only when the
        // size or other read state changes, not on every draw.
        val outline = shape.createOutline(size, layoutDirection, this)
        // Hairline is mapped to 1px because Dp.Hairline does not give a usable pixel width.
        val strokeSize = if (width == Dp.Hairline) 1f else width.toPx()

        var innerOutline: Outline? = null
        var stroke: Stroke? = null
        var outerPath: Path? = null
        var inset = 0f
        var innerPath: Path? = null

        // With zero stroke or zero size, stroke stays null and only the content is drawn.
        if (strokeSize > 0f && size.minDimension > 0f) {
            // The cap is applied only on this rectangle path; the shaped stroke below uses the
            // default cap.
            if (outline is Outline.Rectangle) {
                stroke = Stroke(
                    width = strokeSize,
                    cap = cap,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(on.toPx(), off.toPx())
                    )
                )
            } else {
                // Thicker stroke on an outline shrunk by the inset; the outer outline clips it.
                val actualStroke = strokeSize * 1.2f
                // For example, a 10px stroke gives actualStroke 12 and inset 4. The stroke centred
                // 4px in spans -2 to 10, and clipping to the outer path leaves exactly 0 to 10
                // visible.
                inset = strokeSize - actualStroke / 2

                val actualSize = Size(size.width - inset * 2, size.height - inset * 2)

                // The shape builds a fresh outline at the smaller size, so its corner radii are
                // worked out for that size rather than reused.
                val shrunkOutline = shape.createOutline(actualSize, layoutDirection, this)
                innerOutline = shrunkOutline

                stroke = Stroke(
                    width = actualStroke,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(on.toPx(), off.toPx())
                    )
                )

                outerPath = when (outline) {
                    is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
                    is Outline.Generic -> outline.path
                    else -> null
                }

                val offset = Offset(inset, inset)
                // Simple rounded rects get no path here; they are drawn later with drawRoundRect
                // after a translate. Non-simple rounded rects and generic outlines are turned into
                // paths shifted by the inset.
                innerPath = if (shrunkOutline is Outline.Rounded && !shrunkOutline.roundRect.isSimple) {
                    Path().apply {
                        addRoundRect(shrunkOutline.roundRect)
                        translate(offset)
                    }
                } else if (shrunkOutline is Outline.Generic) {
                    Path().apply { addPath(shrunkOutline.path, offset) }
                } else {
                    null
                }
            }
        }

        onDrawWithContent {
            drawContent()
            val currentStroke = stroke
            if (currentStroke != null) {
                val currentInnerOutline = innerOutline
                val currentOuterPath = outerPath
                if (currentInnerOutline != null && currentOuterPath != null) {
                    // A simple round rect has equal corners, so drawing with only the top-left
                    // radius reproduces it.
                    val isRounded = currentInnerOutline is Outline.Rounded &&
                        currentInnerOutline.roundRect.isSimple

                    // Clipping to the full-size outer path trims the part of the thick stroke that
                    // extends past the shape's edge. Only the rounded case translates here,
                    // because the path case was already offset when it was built.
                    withTransform({
                        clipPath(currentOuterPath)
                        if (isRounded) {
                            translate(inset, inset)
                        }
                    }) {
                        if (isRounded) {
                            val roundRect = (currentInnerOutline as Outline.Rounded).roundRect
                            drawRoundRect(
                                brush = brush,
                                topLeft = Offset(roundRect.left, roundRect.top),
                                size = Size(roundRect.width, roundRect.height),
                                cornerRadius = roundRect.topLeftCornerRadius,
                                style = currentStroke
                            )
                        } else {
                            val currentInnerPath = innerPath
                            if (currentInnerPath != null) {
                                drawPath(
                                    path = currentInnerPath,
                                    brush = brush,
                                    style = currentStroke,
                                )
                            }
                        }
                    }

                    // Hairline dashes along the full-size outline
                    clipRect {
                        // With the default bounds, clipRect covers the whole draw area. A stroke
                        // width of 0 draws hairline dashes along the full-size outline.
                        if (isRounded) {
                            val roundRect = (outline as Outline.Rounded).roundRect
                            drawRoundRect(
                                brush = brush,
                                topLeft = Offset(roundRect.left, roundRect.top),
                                size = Size(roundRect.width, roundRect.height),
                                cornerRadius = roundRect.topLeftCornerRadius,
                                style = Stroke(
                                    width = 0f,
                                    pathEffect = PathEffect.dashPathEffect(
                                        floatArrayOf(on.toPx(), off.toPx())
                                    )
                                )
                            )
                        } else {
                            drawPath(
                                path = currentOuterPath,
                                brush = brush,
                                style = Stroke(
                                    width = 0f,
                                    pathEffect = PathEffect.dashPathEffect(
                                        floatArrayOf(on.toPx(), off.toPx())
                                    )
                                ),
                            )
                        }
                    }
                } else {
                    // The rect is inset by half the stroke so the stroke ends at the bounds. For
                    // example, a 4px stroke on 100x50 gives topLeft (2,2) and size 96x46, covering
                    // 0 to 100 horizontally.
                    val strokeWidth = currentStroke.width
                    val halfStroke = strokeWidth / 2
                    drawRect(
                        brush = brush,
                        topLeft = Offset(halfStroke, halfStroke),
                        size = Size(size.width - strokeWidth, size.height - strokeWidth),
                        style = currentStroke
                    )
                }
            }
        }
    }
)

/**
 * Draws a thin black thumb on the right edge of a lazy list. Its alpha rises to 0.4 over 150ms
 * while scrolling and fades to 0 over 500ms after scrolling stops.
 */
fun Modifier.simpleVerticalScrollbar(
    state: LazyListState,
    width: Dp = 2.dp,
): Modifier = composed {
    val alpha by animateFloatAsState(
        targetValue = if (state.isScrollInProgress) 0.4f else 0f,
        animationSpec = tween(durationMillis = if (state.isScrollInProgress) 150 else 500),
        label = "Scroll bar alpha"
    )

    drawWithContent {
        drawContent()

        val firstVisibleItem = state.layoutInfo.visibleItemsInfo.firstOrNull()

        // Drawing continues while the alpha fades out after scrolling ends. A non-null first
        // visible item also means the item count is not zero, so the division below is well
        // defined.
        if ((state.isScrollInProgress || alpha > 0f) && firstVisibleItem != null) {
            // Every item is treated as an equal share of the height. For example, 50 items on
            // 1000px gives 20px each; with first index 10 and 5 visible items, the thumb is drawn
            // at y=200 with height 100.
            val viewportHeight = size.height / state.layoutInfo.totalItemsCount

            val scrollbarOffsetY = firstVisibleItem.index * viewportHeight

            val scrollbarHeight = state.layoutInfo.visibleItemsInfo.size * viewportHeight

            drawRect(
                color = Color.Black,
                topLeft = Offset(
                    size.width - width.toPx(),
                    scrollbarOffsetY
                ),
                size = Size(width.toPx(), scrollbarHeight),
                alpha = alpha
            )
        }
    }
}

/**
 * Mirrors the bottom border, but centres the line at y = width / 2 so the stroke sits just inside
 * the top edge.
 */
fun Modifier.topBorder(
    width: Dp = 1.dp,
    startInset: Dp = 0.dp,
    endInset: Dp = 0.dp,
    brush: Brush = SolidColor(Divider)
): Modifier = this.then(
    Modifier.composed(
        inspectorInfo = debugInspectorInfo {
            name = "topBorder"
            properties["startInset"] = startInset
            properties["endInset"] = endInset
            properties["width"] = width
            if (brush is SolidColor) {
                properties["color"] = brush.value
                value = brush.value
            } else {
                properties["brush"] = brush
            }
            properties["shape"] = RectangleShape
        }
    ) {
        Modifier.drawWithCache {
            onDrawWithContent {
                drawContent()
                if (width.toPx() > 0.1f) {
                    drawLine(
                        brush = brush,
                        start = Offset(startInset.toPx(), width.toPx() / 2),
                        end = Offset(size.width - endInset.toPx(), width.toPx() / 2),
                        strokeWidth = width.toPx()
                    )
                }
            }
        }
    }
)

/**
 * Behaves like clickable, but defaults to an unbounded ripple. When no interaction source is
 * passed, it remembers its own inside composed so the source lasts across recompositions.
 */
fun Modifier.unboundedClickable(
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
): Modifier = composed {
    this.then(
        Modifier.clickable(
            interactionSource = interactionSource ?: remember { MutableInteractionSource() },
            indication = indication ?: ripple(bounded = false),
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClick
        )
    )
}

/**
 * The first unfocused report is only recorded by setting the flag, which swallows the initial
 * state report. Each later unfocused report calls action. While disabled, reports are ignored and
 * the flag stays unchanged.
 */
fun Modifier.onBlur(
    enabled: Boolean = true,
    action: () -> Unit
): Modifier = this.then(
    Modifier.composed(
        inspectorInfo = debugInspectorInfo {
            name = "onBlur"
            value = enabled
        }
    ) {
        var focused by remember { mutableStateOf(false) }
        Modifier.onFocusChanged {
            if (enabled) {
                if (!it.isFocused) {
                    if (focused) {
                        action()
                    } else {
                        focused = true
                    }
                }
            }
        }
    }
)

/**
 * Key handler for onKeyEvent. Returning true consumes the event; returning false lets it pass on
 * to other handlers.
 */
private class KeyboardShortcutForCopying(
    private val enabled: Boolean,
    private val clipboard: ClipboardManager,
    private val text: () -> AnnotatedString
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Key-up events are ignored so the copy runs once per press, on key down.
        if (event.type == KeyEventType.KeyUp) {
            return false
        }

        // When isCopyShortcut reports the event, the current text goes to the clipboard and the
        // event is consumed.
        if (enabled && event.isCopyShortcut()) {
            clipboard.setText(text())
            return true
        }

        return false
    }
}

/**
 * Wraps the accompanist placeholder with a shimmer highlight. While visible is true it draws the
 * placeholder colour in the given shape, and when visible is false the content shows through.
 */
fun Modifier.shimmerPlaceholder(
    visible: Boolean,
    color: Color = Color(0xFFF7F7F7),
    highlightColor: Color = Color(0xFFE1E1E1),
    shape: Shape = RoundedCornerShape(4.dp)
): Modifier = this.then(
    Modifier.placeholder(
        visible = visible,
        color = color,
        shape = shape,
        highlight = PlaceholderHighlight.shimmer(
            highlightColor = highlightColor,
        )
    )
)
