/*
 * Exposes a shared tab text style: 14sp normal-weight text on a 22sp line height, with no font
 * family set.
 */
package app.ui.component

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

public object TabTextStyles {

    public val tabTextStyle: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 22.sp,
    )
}
