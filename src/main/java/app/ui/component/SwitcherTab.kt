/*
 * Draws a segmented tab switcher: a clipped, fixed-height Material TabRow whose indicator is a
 * white, shadowed rounded pill inset within the selected tab's slot. Only SwitcherTabRow reads the
 * private dimensions, shapes, color and text style declared here. The caller supplies the selected
 * index and the tabs, which run with SwitcherTabRowScope as receiver under the shared text style.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.ui.AppColors
import app.ui.bodyFontFamily

/**
 * Height of both the row and the indicator's outer box that centers the pill.
 */
private val tabHeight: Dp = 40.dp
/**
 * Used as the pill's height, not as padding: centered in the 40dp box it leaves (40 - 32) / 2 =
 * 4dp above and below.
 */
private val tabVerticalPadding: Dp = 32.dp
/**
 * Used as the indicator's horizontal inset at the outer edges: with three tabs, index 0 gets 4dp
 * start padding, index 2 gets 4dp end padding, and index 1 gets none.
 */
private val tabIndicatorHeight: Dp = 4.dp

private val indicatorShape = RoundedCornerShape(4.dp)
private val tabShape = RoundedCornerShape(8.dp)

/**
 * 30% black, used as the spot color of the pill's 1dp shadow.
 */
private val indicatorColor: Color = Color.Black.copy(alpha = 0.3f)

/**
 * Adds the body font family and centered alignment to the 14sp, 22sp line-height settings.
 */
private val tabTextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = bodyFontFamily,
    textAlign = TextAlign.Center,
    lineHeight = 22.sp,
)

/**
 * Styled tab row that draws a rounded, shadowed indicator behind the selected tab.
 *
 * @param selectedTabIndex results in selection of the corresponding tab
 * @param modifier modifier that will be applied to the Tab row
 * @param tabs the tabs, called with [SwitcherTabRowScope] as receiver
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun SwitcherTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    tabs: @Composable SwitcherTabRowScope.() -> Unit,
) {
    // Providing null turns off press ripples for everything inside the row.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // selectedTabIndex must lie within the tab count, because the indicator indexes
        // tabPositions with it; the empty divider drops the default line under the tabs.
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier
                .height(tabHeight)
                .clip(tabShape)
                .focusGroup(),
            containerColor = AppColors.paletteColor9,
            indicator = { tabPositions ->
                Box(
                    modifier = Modifier
                        .zIndex(1f)
                        .tabIndicatorOffset(tabPositions[selectedTabIndex])
                        .fillMaxWidth()
                        .padding(
                            start = if (selectedTabIndex == 0) tabIndicatorHeight else 0.dp,
                            end = if (selectedTabIndex == tabPositions.lastIndex) tabIndicatorHeight else 0.dp
                        )
                        .height(tabHeight),
                ) {
                    // White background and shadow share indicatorShape, so the shadow follows the
                    // pill's rounded corners.
                    Box(
                        modifier = Modifier
                            .shadow(elevation = 1.dp, shape = indicatorShape, spotColor = indicatorColor)
                            .zIndex(1f)
                            .align(Alignment.Center)
                            .background(color = Color.White, shape = indicatorShape)
                            .fillMaxWidth()
                            .height(tabVerticalPadding),
                    )
                }
            },
            divider = {},
            tabs = {
                ProvideTextStyle(value = tabTextStyle) {
                    // Every tab inherits tabTextStyle unless it sets its own style.
                    SwitcherTabRowScope.tabs()
                }
            },
        )
    }
}
