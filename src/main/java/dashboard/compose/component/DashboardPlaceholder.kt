/*
 * Draws the empty states for statistics tables and charts. Each is a centred column with an
 * illustration above a caption, and both use the same no-data string. The two functions differ
 * only in the drawable they show. Padding and text styling are identical, so a change to one
 * usually needs the same change in the other.
 */
package dashboard.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.resources.set2.R
import app.ui.TextSecondary
import app.ui.getHeadingFontFamily

/**
 * Placeholder used when a statistics table has no data to show.
 */
@Composable
fun TableEmptyPlaceholder(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and the padding is added after it. Any background or size
    // the caller sets therefore covers the 24 dp by 40 dp inset rather than sitting inside it.
    Column(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The string is read once and used for both the image's content description and the
        // caption, so the two always carry the same words.
        val text = stringResource(R.string.statistics_no_data)
        Image(
            painter = painterResource(R.drawable.statistics_table_empty),
            contentDescription = text,
        )
        // TextAlign.Center centres each wrapped line. The column's CenterHorizontally only centres
        // the text block as a whole.
        Text(
            text = text,
            color = TextSecondary,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = getHeadingFontFamily(),
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
            ),
        )
    }
}

/**
 * Placeholder used when a statistics chart has no data to show.
 */
@Composable
fun ChartEmptyPlaceholder(
    modifier: Modifier = Modifier,
) {
    // This layout matches TableEmptyPlaceholder step for step.
    Column(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val text = stringResource(R.string.statistics_no_data)
        // The chart illustration is the only difference from the table placeholder.
        Image(
            painter = painterResource(R.drawable.statistics_chart_empty),
            contentDescription = text,
        )
        Text(
            text = text,
            color = TextSecondary,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = getHeadingFontFamily(),
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
            ),
        )
    }
}
