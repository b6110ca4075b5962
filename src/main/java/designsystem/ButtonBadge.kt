package designsystem

import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** A badge on a button (its count), dimmed while the button is off. */
@Composable
fun ButtonBadge(enabled: Boolean, content: @Composable () -> Unit) = Badge(
    containerColor = if (enabled) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.surfaceVariant,
) { content() }
