package app.ui.placeholder

/** The placeholder's icon-slot receiver under the package that the quick reply list's slots import it from. */
typealias PlaceholderScope = scope.PlaceholderScope
