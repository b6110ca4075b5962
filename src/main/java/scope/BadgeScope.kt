package scope

/** The receiver of a badge's content: the badge's row. */
typealias BadgeScope = androidx.compose.foundation.layout.RowScope
