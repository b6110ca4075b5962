/*
 * Draws the important-notes icon at 20 dp square, serving as the title slot in
 * MessengerNoticeComposables.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import geolocation.picker.DrawableRes

internal object ImportantNotesTitleLambda {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(DrawableRes.importantNotesIcon),
            contentDescription = "Messenger Important Notes",
            modifier = Modifier.size(20.dp)
        )
    }
}
