/*
 * Provides a composable that reads the product preview image guide strings and lays them out as a
 * top-aligned, start-aligned column of bullet rows.
 */
package dialog3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import res.OnboardingLists

object ProductPreviewSingletons {
    /**
     * Kept as an object property, so the lambda is created once. The string array is still read
     * through stringArrayResource each time it composes.
     */
    val LambdaItem: @Composable () -> Unit = {
        val bullets: Array<String> = stringArrayResource(OnboardingLists.productPreviewImageGuides)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row has an 8dp indent, then the dot, an 8dp gap and the text, all centred
            // vertically. With no entries, the column stays empty.
            bullets.forEach { bullet ->
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(8.dp))

                    // A small bullet dot
                    Text(text = "•")

                    // Add horizontal space
                    Spacer(modifier = Modifier.width(8.dp))

                    // Bullet text
                    Text(text = bullet)
                }
            }
        }
    }
}
