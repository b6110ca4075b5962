package y0

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.bottomSheet
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator

// Accompanist's navigation-material (bottom sheet destinations) under the decompiled code's short name.

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun a(): BottomSheetNavigator = rememberBottomSheetNavigator()

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun a(bottomSheetNavigator: BottomSheetNavigator, modifier: Modifier, sheetShape: Shape, scrimColor: Color, content: @Composable () -> Unit) =
    ModalBottomSheetLayout(bottomSheetNavigator, modifier, sheetShape = sheetShape, scrimColor = scrimColor, content = content)

/** A bottom sheet destination under its short name. */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun androidx.navigation.NavGraphBuilder.b(
    route: String,
    arguments: List<androidx.navigation.NamedNavArgument>,
    content: @Composable (androidx.navigation.NavBackStackEntry) -> Unit,
) = bottomSheet(route, arguments) { content(it) }

/** A bottom sheet destination under the name that the product editor's graph imports. */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun androidx.navigation.NavGraphBuilder.bottomSheet(
    route: String,
    arguments: List<androidx.navigation.NamedNavArgument> = emptyList(),
    content: @Composable androidx.compose.foundation.layout.ColumnScope.(androidx.navigation.NavBackStackEntry) -> Unit,
) = bottomSheet(route, arguments, content = content)
