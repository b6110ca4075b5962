package appbar

/** The receiver of the composable slots that its callers fill (app bar title, sheet and selector content); they read no member of it. */
interface AppBarScope
