/*
 * Builds chart legend entries in Compose, each a colored marker beside a title that fades when
 * hidden. The data-set overload picks a line or bar marker and a color, then delegates to the
 * marker-and-title overload. The trailing overload puts that item in a full-width row, with extra
 * content pushed to the end. ChartLegendsRow lays the entries out in a flow that wraps to new
 * lines.
 */
package dashboard.compose.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard2.extractName
import app.ui.AppColors
import app.ui.headingFontFamily
import charts.data.DataSet
import charts.line.LineDataSet
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow

/**
 * Legend item for a chart data set.
 */
@Composable
fun ChartLegendItem(
    dataSet: DataSet<*>,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
) {
    // Any data set that is not a LineDataSet gets a bar marker, so this overload never produces a
    // pie marker.
    val type = if (dataSet is LineDataSet) {
        LegendType.Line
    } else {
        LegendType.Bar
    }
    val color = Color(dataSet.color)
    ChartLegendItem(
        type = type,
        color = color,
        title = {
            Text(
                text = extractName(dataSet),
            )
        },
        modifier = modifier,
        visible = visible,
    )
}

/**
 * Legend item for a chart.
 */
@Composable
fun ChartLegendItem(
    type: LegendType,
    color: Color,
    title: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
) {
    // A hidden item fades to 20% opacity instead of leaving the layout, so it stays in place and
    // readable.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0.2f,
        label = "Legend alpha"
    )
    // A new color fades in instead of switching at once.
    val animatedColor by animateColorAsState(
        targetValue = color,
        label = "Legend color"
    )
    Row(
        modifier = modifier.alpha(alpha),
        horizontalArrangement = Arrangement.spacedBy(
            space = 8.dp,
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The marker's width and height both come from the legend type's size().
        Box(
            modifier = Modifier
                .size(type.size().width, type.size().height)
                .background(animatedColor)
                .let {
                    // Bar and pie markers sit on the title's first baseline
                    when (type) {
                        // In a Row, alignBy with measuredHeight puts the marker's bottom edge on
                        // the same line as the title's first baseline. Line markers stay
                        // vertically centered by the Row instead.
                        LegendType.Bar, LegendType.Pie -> it.alignBy { measured -> measured.measuredHeight }
                        LegendType.Line -> it
                    }
                }
                .animateContentSize()
        )
        // Mirrors the when above: bar and pie titles join the baseline alignment, while line
        // titles are centered, so both sides of the Row use the same rule.
        Row(
            modifier = if (type == LegendType.Line) Modifier else Modifier.alignBy(FirstBaseline),
        ) {
            title()
        }
    }
}

/**
 * Legend item filling the row width, followed by trailing content.
 */
@Composable
fun ChartLegendItem(
    type: LegendType,
    color: Color,
    title: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    trailing: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = 16.dp,
        ),
    ) {
        // The trailing content fades only to 50%, while the inner item fades to its own 20%.
        val alpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0.5f,
            label = "Chart legend alpha"
        )
        // weight(1f) gives the item all the width the trailing content leaves, which pushes the
        // trailing content to the row's end.
        ChartLegendItem(
            type = type,
            color = color,
            modifier = Modifier.weight(1f),
            title = title,
            visible = visible,
        )
        // Trailing content takes this text style unless it sets its own.
        ProvideTextStyle(
            value = TextStyle(
                color = AppColors.paletteColor1,
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontFamily = headingFontFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
        ) {
            Row(
                modifier = Modifier
                    .alpha(alpha),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                trailing()
            }
        }
    }
}

@Composable
fun ChartLegendsRow(
    modifier: Modifier = Modifier,
    legends: @Composable () -> Unit,
) {
    // Legends that don't fit on one line wrap to the next, with 8 dp gaps between items and
    // between lines.
    FlowRow(
        modifier = modifier,
        mainAxisAlignment = FlowMainAxisAlignment.Start,
        mainAxisSpacing = 8.dp,
        crossAxisAlignment = FlowCrossAxisAlignment.Start,
        crossAxisSpacing = 8.dp,
        content = legends,
    )
}
