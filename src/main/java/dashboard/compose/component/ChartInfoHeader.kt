/*
 * Builds one header row for a chart, with a leading slot, a content slot and an optional trailing
 * slot, vertically centered and spaced 4dp apart. The leading and content slots each get a bold
 * bodyMedium text style in a different palette color. withPadding switches the outer padding
 * between 16dp and none.
 */
package dashboard.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.AppColors

@Composable
fun ChartInfoHeader(
    leading: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    withPadding: Boolean = true,
    divider: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Row(
        modifier =
            modifier
                .padding(if (withPadding) 16.dp else 0.dp)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only sets the default style, so Text inside leading that passes its own style or color
        // keeps it.
        ProvideTextStyle(
            value =
                MaterialTheme.typography.bodyMedium.copy(
                    color = AppColors.getPaletteColor1(),
                    fontWeight = FontWeight.ExtraBold,
                ),
        ) {
            leading()
        }

        // Same base style as leading; only the palette color differs.
        ProvideTextStyle(
            value =
                MaterialTheme.typography.bodyMedium.copy(
                    color = AppColors.getPaletteColor3(),
                    fontWeight = FontWeight.ExtraBold,
                ),
        ) {
            content()
        }

        // Optional trailing slot, pushed to the end of the row
        divider?.let {
            // The weight takes all leftover width, so the slot ends at the right edge. With a null
            // divider no spacer is emitted, and leading and content stay packed at the start.
            Spacer(modifier = Modifier.weight(1f))
            it()
        }
    }
}
