/*
 * Draws one row of a recent-search list: a grey search icon and the search name side by side, then
 * a full-width 1dp divider below. The outer Column takes the caller's modifier, so the caller
 * controls outer size and clicks while inner spacing stays fixed. Stacking items gives a list
 * where each entry ends in its own divider.
 */
package recentsearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.headingFontFamily
import app.myshop.DrawableResources

@Composable
fun RecentSearchItem(
    modifier: Modifier = Modifier,
    name: String
) {
    // Only this Column uses the caller's modifier; children start from a fresh Modifier so caller
    // padding is not applied twice.
    Column(modifier = modifier) {
        // The row takes the height of its taller child. A one-line name is 16+24+16 = 56dp at font
        // scale 1, against 16+20+16 = 52dp for the icon, so the icon is centred with 2dp spare
        // above and below.
        Row(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // End padding is 0 because the 12dp gap comes from the text's start padding. The
            // "Search Icon" description is what screen readers announce.
            Icon(
                painter = painterResource(id = DrawableResources.searchIcon),
                contentDescription = "Search Icon",
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
                    .size(20.dp),
                tint = Color(0xFF7D8391)
            )
            // fillMaxWidth takes all width left after the icon, so long names wrap and the row
            // grows taller.
            Text(
                text = name,
                modifier = Modifier
                    .padding(start = 12.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    color = Color(0xFF263147),
                    fontSize = 16.0.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = headingFontFamily,
                    lineHeight = 24.0.sp
                )
            )
        }
        // With startIndent at 0 the line also runs under the icon, edge to edge.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFE9EAEC),
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }
}
