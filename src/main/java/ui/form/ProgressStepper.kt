/*
 * Composables that draw a form progress stepper: a row of step items and dividers, each colored
 * from its FormStatus. ProgressStepper only arranges whatever items and dividers the caller emits
 * in its RowScope, with spacing and vertical alignment picked by density. ProgressStepperItem
 * draws a circular indicator plus a label, laid out as a Row for Default density and as a Column
 * for Compact. The stepper and its items should get the same density so that alignment and label
 * alignment agree.
 */
package ui.form

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.R
import theme.appFontFamily

@Composable
fun ProgressStepper(
    modifier: Modifier = Modifier,
    density: FormDensity = FormDensity.Default,
    content: @Composable RowScope.() -> Unit,
) {
    // Default density puts 16.dp between children and Compact puts 8.dp; spacedBy with
    // CenterHorizontally also centers the group when the Row is wider than its content.
    val itemSpacing = when (density) {
        FormDensity.Default -> 16.dp
        FormDensity.Compact -> 8.dp
    }

    // Compact items stack the indicator above the label, so their heights can differ; top
    // alignment keeps the indicators on one line. Default items are single rows, so they are
    // centered vertically.
    val itemContentAlignment = when (density) {
        FormDensity.Default -> Alignment.CenterVertically
        FormDensity.Compact -> Alignment.Top
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing, Alignment.CenterHorizontally),
        verticalAlignment = itemContentAlignment,
    ) {
        content()
    }
}

@Composable
fun ProgressStepperDivider(
    status: FormStatus,
    modifier: Modifier = Modifier,
) {
    // The vertical padding sets how far the divider sits from the top of the row, which matters
    // under Compact's top alignment; RoundedCornerShape(100) is a 100 percent corner, so the ends
    // are fully rounded.
    Box(
        modifier = modifier
            .padding(vertical = ProgressStepperDimens.DividerVerticalPadding)
            .size(ProgressStepperDimens.DividerThickness)
            .background(status.getStatusColor(), RoundedCornerShape(100)),
    )
}

@Composable
fun ProgressStepperItem(
    status: FormStatus,
    indication: @Composable () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    density: FormDensity = FormDensity.Default,
) {
    // The remembered movable content below is built once, so it reads status and density through
    // these states to see the latest values instead of the first ones.
    val stateColor by rememberUpdatedState(status)
    val currentDensity by rememberUpdatedState(density)

    // Shared by the Row and Column layouts below
    val itemContent = remember {
        // movableContentOf lets the same content move between the Row and Column branches when
        // density changes, keeping its state, such as a running AnimatedContent transition,
        // instead of recreating it.
        movableContentOf {
            Surface(
                modifier = Modifier.size(ProgressStepperDimens.IndicatorSize),
                shape = CircleShape,
                contentColor = stateColor.getOverlayColor(),
                color = stateColor.getStatusColor(),
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // contentKey reduces every status to two keys, Success or not, so the scale
                    // transition runs only when entering or leaving Success; a change between two
                    // other statuses keeps the key false and swaps content without animating.
                    AnimatedContent(
                        targetState = stateColor,
                        transitionSpec = {
                            (scaleIn(animationSpec = spring(dampingRatio = 0.5f)) togetherWith
                                (scaleOut() + fadeOut())) using SizeTransform(clip = false)
                        },
                        contentAlignment = Alignment.Center,
                        label = "Status",
                        contentKey = { it == FormStatus.Success },
                    ) { targetState ->
                        if (targetState == FormStatus.Success) {
                            Icon(
                                painter = painterResource(R.drawable.ic_check),
                                contentDescription = null,
                                tint = Color.Green,
                            )
                        } else {
                            // Every status except Success shows the caller's indication in a
                            // centered, extra-bold body2 style.
                            ProvideTextStyle(
                                MaterialTheme.typography.body2.copy(
                                    fontFamily = appFontFamily,
                                    fontWeight = FontWeight.ExtraBold,
                                    lineHeight = 22.sp,
                                    textAlign = TextAlign.Center,
                                )
                            ) {
                                indication()
                            }
                        }
                    }
                }
            }

            // The label takes the status color; Compact centers it under the indicator, while
            // Default starts it beside the indicator.
            ProvideTextStyle(
                MaterialTheme.typography.caption.copy(
                    fontFamily = appFontFamily,
                    fontWeight = FontWeight.ExtraBold,
                    lineHeight = 18.sp,
                    color = stateColor.getStatusColor(),
                    textAlign = when (currentDensity) {
                        FormDensity.Default -> TextAlign.Start
                        FormDensity.Compact -> TextAlign.Center
                    },
                )
            ) {
                label()
            }
        }
    }

    // The same 8.dp gap separates indicator and label in either orientation.
    val arrangement = Arrangement.spacedBy(8.dp)

    // This branch reads density directly rather than currentDensity; both hold the same value
    // during a given composition.
    when (density) {
        FormDensity.Default -> Row(
            modifier = modifier,
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            itemContent()
        }
        FormDensity.Compact -> Column(
            modifier = modifier,
            verticalArrangement = arrangement,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            itemContent()
        }
    }
}
