package layout

/** The receiver of the composable slots that its callers fill (app bar title, sheet and selector content); they read no member of it. */
interface AppBarScope

/** The content scope of a button's row (the date picker's button labels). */
typealias RowContentScope = androidx.compose.foundation.layout.RowScope

/** The box scope of the app bar's empty slots. */
typealias BoxScope = androidx.compose.foundation.layout.BoxScope
