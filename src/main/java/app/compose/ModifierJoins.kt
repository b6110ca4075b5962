/*
 * Forwards the app's border, divider and network-status helpers under this package's names. It
 * also adds a plus operator that sums two PaddingValues edge by edge.
 */
package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.bottomBorder as appBottomBorder
import app.ui.collectAsStatusState as appCollectAsStatusState
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.Flow
import theme.bottomDivider as themeBottomDivider

// The app's modifiers and compose helpers under the package the screens import them from.

fun Modifier.bottomBorder(): Modifier = appBottomBorder()

/**
 * With the default of 0.dp, no indent is passed to the theme's divider.
 */
fun Modifier.bottomDivider(startIndent: Dp = 0.dp): Modifier = themeBottomDivider(startIndent)

@Composable
fun Flow<NetworkStatus>.collectAsStatusState(): State<NetworkStatus> = appCollectAsStatusState()

/** Both paddings added side by side. */
@Composable
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues {
    // Reading the layout direction is why this is composable: start and end resolve to physical
    // sides here, e.g. start 8.dp plus 4.dp gives 12.dp.
    val direction = LocalLayoutDirection.current
    return PaddingValues(
        start = calculateStartPadding(direction) + other.calculateStartPadding(direction),
        top = calculateTopPadding() + other.calculateTopPadding(),
        end = calculateEndPadding(direction) + other.calculateEndPadding(direction),
        bottom = calculateBottomPadding() + other.calculateBottomPadding(),
    )
}
