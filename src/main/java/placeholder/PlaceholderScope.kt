package placeholder

import app.ui.shimmerPlaceholder

/** The placeholder's icon-slot receiver (scope.PlaceholderScope) under the package the account list's slots import. */
typealias PlaceholderScope = scope.PlaceholderScope

/** The kit's shimmering placeholder under the name that the product rows' placeholders use. */
fun androidx.compose.ui.Modifier.placeholder(visible: Boolean): androidx.compose.ui.Modifier = shimmerPlaceholder(visible)
