package placeholder

/** The placeholder's icon-slot receiver (scope.PlaceholderScope) under the package the account list's slots import. */
typealias PlaceholderScope = scope.PlaceholderScope
