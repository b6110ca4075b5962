package j5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

// navigation-compose's composable destination under the decompiled code's short name.

fun NavGraphBuilder.b(route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) = composable(route, content = content)
