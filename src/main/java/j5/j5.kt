/*
 * Adapters that take Navigation Compose's NavGraphBuilder.composable and NavHost in a flattened
 * call form, where nullable parameters stand for arguments left out. Each null is replaced before
 * the real call: lists become empty, pop transitions fall back to the enter or exit transition,
 * and the host's missing transitions fall back to the app's defaults.
 */
package j5

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.runtime.call

/**
 * The transition lambdas as NavHost and composable take them, scoped to the animated transition
 * between back stack entries.
 */
private typealias EnterSpec = androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition
private typealias ExitSpec = androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition

/** NavGraphBuilderKt: b is composable(...) in the decompiled call form (`mask` marks the arguments left out). */
object l_2 {
    /**
     * For example, an enterTransition with a null popEnterTransition plays that same enter
     * transition when the screen is popped back to. The content is invoked with the current
     * composer and 0 as its changed flags.
     */
    fun b(
        builder: NavGraphBuilder, route: String, arguments: List<androidx.navigation.NamedNavArgument>?,
        deepLinks: List<androidx.navigation.NavDeepLink>?, enterTransition: EnterSpec?, exitTransition: ExitSpec?,
        popEnterTransition: EnterSpec?, popExitTransition: ExitSpec?,
        sizeTransform: (androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>.() -> androidx.compose.animation.SizeTransform?)?,
        content: Function4<AnimatedContentScope, NavBackStackEntry, androidx.compose.runtime.Composer, Int, Any?>, mask: Int, marker: Any?,
    ) = builder.composable(
        route, arguments.orEmpty(), deepLinks.orEmpty(), enterTransition, exitTransition, popEnterTransition ?: enterTransition,
        popExitTransition ?: exitTransition, sizeTransform,
    ) { entry -> content(this, entry, androidx.compose.runtime.currentComposer, 0) }
}

/** NavHostKt: c is NavHost(...) on a start destination's route in the decompiled call form. */
object n_2 {
    fun c(
        navController: androidx.navigation.NavHostController, startDestination: String, modifier: androidx.compose.ui.Modifier?,
        contentAlignment: androidx.compose.ui.Alignment?, route: String?, enterTransition: EnterSpec?, exitTransition: ExitSpec?,
        popEnterTransition: EnterSpec?, popExitTransition: ExitSpec?,
        sizeTransform: (androidx.compose.animation.AnimatedContentTransitionScope<NavBackStackEntry>.() -> androidx.compose.animation.SizeTransform?)?,
        builder: (NavGraphBuilder) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.call {
        // A null transition takes the app's default first, so the pop fallbacks below inherit that
        // default as well.
        val enter = enterTransition ?: app.ui.navigation.defaultEnterTransition
        val exit = exitTransition ?: app.ui.navigation.defaultExitTransition
        // A null modifier becomes the empty Modifier and a null alignment becomes TopStart.
        androidx.navigation.compose.NavHost(
            navController, startDestination, modifier ?: androidx.compose.ui.Modifier, contentAlignment ?: androidx.compose.ui.Alignment.TopStart,
            route, enter, exit, popEnterTransition ?: enter, popExitTransition ?: exit, sizeTransform, builder,
        )
    }
}
