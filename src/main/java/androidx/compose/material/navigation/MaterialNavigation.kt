/*
 * Offers the bottom-sheet navigation API under androidx.compose.material.navigation by handing
 * each call straight to accompanist's navigation-material. BottomSheetNavigator is only an alias,
 * so the navigator returned by rememberBottomSheetNavigator is the same object that
 * ModalBottomSheetLayout takes. A screen remembers the navigator first, then wraps its navigation
 * content in the layout, and registers sheet destinations with bottomSheet.
 */
@file:OptIn(ExperimentalMaterialNavigationApi::class)

package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet as accompanistBottomSheet

// Compose's material navigation (bottom sheets as navigation destinations) under the names the screens
// import; the registry serves it as accompanist's navigation-material, which these join.

typealias BottomSheetNavigator = com.google.accompanist.navigation.material.BottomSheetNavigator

/**
 * Returns accompanist's remembered navigator as it is; the alias keeps its type.
 */
@Composable
fun rememberBottomSheetNavigator(): BottomSheetNavigator = com.google.accompanist.navigation.material.rememberBottomSheetNavigator()

/**
 * Only the shape and scrim are passed on, and their defaults are read from MaterialTheme and
 * ModalBottomSheetDefaults when the layout is called.
 */
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    sheetShape: Shape = MaterialTheme.shapes.large,
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    content: @Composable () -> Unit,
) = com.google.accompanist.navigation.material.ModalBottomSheetLayout(
    bottomSheetNavigator, modifier, sheetShape = sheetShape, scrimColor = scrimColor, content = content,
)

/**
 * Content is passed by name, so any other parameters of accompanist's bottomSheet keep their own
 * defaults.
 */
fun NavGraphBuilder.bottomSheet(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) = accompanistBottomSheet(route, arguments, content = content)
