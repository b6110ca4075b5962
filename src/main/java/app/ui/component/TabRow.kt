/*
 * Wraps Material's ScrollableTabRow with a 48dp height, a transparent background and no divider. A
 * rounded bar along the bottom of the selected tab serves as the indicator. Callers supply the
 * tabs as a lambda with TabRowItem as receiver, and the tabs render under one shared semibold 16sp
 * text style. The row is a focus group.
 */
package app.ui.component

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import theme.defaultFontFamily
import theme.tabIndicatorColor

private val tabHeight = 48.dp
private val verticalPadding = 4.dp
/**
 * Inset for the indicator, applied only at the first tab's start and the last tab's end. At 0dp
 * the indicator keeps the full tab width.
 */
private val horizontalPadding = 0.dp
/**
 * Only the top corners are rounded, with the bar's own 4dp height as radius, so the bar's flat
 * bottom sits on the row edge.
 */
private val indicatorShape = RoundedCornerShape(topStart = verticalPadding, topEnd = verticalPadding)

private val tabTextStyle = TextStyle(
    fontFamily = defaultFontFamily,
    textAlign = TextAlign.Center,
    fontWeight = FontWeight.SemiBold,
    fontSize = 16.sp,
    lineHeight = 24.sp,
)

@Composable
fun ScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    tabs: @Composable TabRowItem.() -> Unit
) {
    // selectedTabIndex must be a valid index, because the indicator reads
    // tabPositions[selectedTabIndex]. An index of 3 with three tabs throws.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.height(tabHeight).focusGroup(),
        backgroundColor = Color.Transparent,
        edgePadding = 8.dp,
        indicator = { tabPositions ->
            // Full-height slot over the selected tab with the bar drawn at its bottom
            Box(
                modifier = Modifier
                    .zIndex(1f)
                    .tabIndicatorOffset(tabPositions[selectedTabIndex])
                    .fillMaxWidth()
                    .padding(
                        start = if (selectedTabIndex == 0) horizontalPadding else 0.dp,
                        end = if (selectedTabIndex == tabPositions.lastIndex) horizontalPadding else 0.dp
                    )
                    .height(tabHeight)
            ) {
                // Pinned to the bottom of the 48dp slot and 4dp tall.
                Box(
                    modifier = Modifier
                        .zIndex(1f)
                        .align(Alignment.BottomCenter)
                        .background(tabIndicatorColor, indicatorShape)
                        .fillMaxWidth()
                        .height(verticalPadding)
                )
            }
        },
        divider = {},
        tabs = {
            ProvideTextStyle(value = tabTextStyle) {
                // The lambda runs with the TabRowItem object as receiver and tabTextStyle as the
                // ambient text style.
                tabs.invoke(TabRowItem)
            }
        }
    )
}
