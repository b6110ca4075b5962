package animation

// The nav hosts' default transitions (app.ui.navigation's), under the names that the onboarding wizard's host reads.

val defaultEnterTransition get() = app.ui.navigation.defaultEnterTransition
val defaultExitTransition get() = app.ui.navigation.defaultExitTransition
val defaultPopEnterTransition get() = app.ui.navigation.defaultPopEnterTransition
val defaultPopExitTransition get() = app.ui.navigation.defaultPopExitTransition
