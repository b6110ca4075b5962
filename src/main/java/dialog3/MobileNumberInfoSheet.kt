/*
 * Fills an info bottom sheet with the shared title and bullet list from
 * OnboardingBottomSheetSingletons, and its done button calls navController.navigateUp() to leave
 * the sheet.
 */
package dialog3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.component.InfoBottomSheetContent

@Composable
fun MobileNumberInfoBottomSheetContent(
    modifier: Modifier = Modifier,
    navController: NavController
) {
    InfoBottomSheetContent(
        modifier = modifier,
        title = OnboardingBottomSheetSingletons.titleLambda,
        remark = OnboardingBottomSheetSingletons.infoLambda,
        cta = {
            gap()
            doneButton(
                onClick = { navController.navigateUp() }
            )
        }
    )
}
