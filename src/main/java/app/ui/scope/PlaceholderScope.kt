package app.ui.scope

/** The placeholder's picture slot receiver under this package's name. */
typealias PlaceholderScope = scope.PlaceholderScope
