package placeholder

import app.ui.shimmerPlaceholder
import androidx.compose.ui.unit.dp

/** The placeholder's icon-slot receiver (scope.PlaceholderScope) under the package the account list's slots import. */
typealias PlaceholderScope = scope.PlaceholderScope

/** The kit's shimmering placeholder under the name that the product rows' placeholders use. */
fun androidx.compose.ui.Modifier.placeholder(visible: Boolean): androidx.compose.ui.Modifier = shimmerPlaceholder(visible)

/** The same placeholder under the kit's own name, as the location picker's rows import it. */
fun androidx.compose.ui.Modifier.shimmerPlaceholder(enabled: Boolean): androidx.compose.ui.Modifier = shimmerPlaceholder(enabled, shape = androidx.compose.foundation.shape.RoundedCornerShape(4.dp))


