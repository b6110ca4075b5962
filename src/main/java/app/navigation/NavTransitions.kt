package app.navigation

import app.ui.navigation.defaultEnterTransition
import app.ui.navigation.defaultExitTransition
import app.ui.navigation.defaultPopEnterTransition
import app.ui.navigation.defaultPopExitTransition

// The nav hosts' transitions under the names that the inventory search's host reads.

val navEnterTransition = defaultEnterTransition
val navExitTransition = defaultExitTransition
val navPopEnterTransition = defaultPopEnterTransition
val navPopExitTransition = defaultPopExitTransition
