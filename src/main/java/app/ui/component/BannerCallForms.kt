package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.R

// The listings' banners in the form their app bars call them: shown while isVisible.

/** The offline banner (NoticeBanner), shown while [isVisible]. */
@Composable
fun NetworkDisconnectedBanner(isVisible: Boolean, modifier: Modifier = Modifier) =
    androidx.compose.foundation.layout.Box(modifier) { NoticeBanner(showBanner = isVisible) }

/** A page of the list that failed to load, with a retry button, shown while [isVisible]. */
@Composable
fun PaginationLoadErrorBanner(isVisible: Boolean, onRetry: () -> Unit) {
    AnimatedVisibility(isVisible) {
        Row(
            modifier = Modifier.fillMaxWidth().background(Severity.Error.color).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.Warning, contentDescription = null, tint = Severity.Error.iconColor)
            Text(stringResource(R.string.pagination_load_error), Modifier.weight(1f), color = Severity.Error.contentColor)
            TextButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
        }
    }
}
