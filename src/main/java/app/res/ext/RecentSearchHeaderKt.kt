/*
 * Lays out a full-width header row with a leading slot at the start and an optional trailing slot
 * at the end, both drawn under one shared heading text style.
 */
package app.res.ext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import theme.headingFontFamily
import theme.paletteColor3

@Composable
fun RecentSearchHeader(
    modifier: Modifier = Modifier,
    leading: @Composable RecentSearchHeaderScope.() -> Unit,
    trailing: @Composable RecentSearchHeaderScope.() -> Unit = {}
) {
    // SpaceBetween pushes leading to the start and trailing to the end; with the default empty
    // trailing, only leading shows.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProvideTextStyle(
            TextStyle(
                color = paletteColor3,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp,
                fontFamily = headingFontFamily
            )
        ) {
            // ProvideTextStyle merges with the current style, so this adds only start alignment
            // and keeps the outer color, size and font.
            ProvideTextStyle(
                TextStyle(textAlign = TextAlign.Start)
            ) {
                // Passing the object as receiver lets slot lambdas call its title and buttons
                // unqualified.
                leading(RecentSearchHeaderScope)
            }
            ProvideTextStyle(
                TextStyle(textAlign = TextAlign.End)
            ) {
                trailing(RecentSearchHeaderScope)
            }
        }
    }
}
