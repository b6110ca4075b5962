package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.R

/** The banner that tells the device is offline, shown while [showBanner]. */
@Composable
fun NoticeBanner(showBanner: Boolean) {
    AnimatedVisibility(showBanner) {
        Row(
            modifier = Modifier.fillMaxWidth().background(Severity.Warning.color).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Icon(Icons.Filled.Warning, contentDescription = null, tint = Severity.Warning.iconColor)
            Text(stringResource(R.string.network_disconnected), color = Severity.Warning.contentColor)
        }
    }
}
