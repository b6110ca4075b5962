package designsystem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.Severity
import com.linecorp.renvizo.R

/** The kit's loading indicator (fades in after a second), under the package that the lists import it from. */
@Composable
fun LoadingIndicatorVisibility(visible: Boolean, modifier: Modifier = Modifier, body: @Composable () -> Unit) =
    app.ui.component.LoadingIndicatorVisibility(visible, modifier, body)

/** A banner over a list whose next page failed to load, with a retry. */
@Composable
fun BannerVisibility(visible: Boolean, onLoadRetry: () -> Unit) = AnimatedVisibility(visible) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Severity.Error.color).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.resources_strings_generic_error), color = Severity.Error.contentColor)
        TextButton(onClick = onLoadRetry) { Text(stringResource(R.string.retry)) }
    }
}
