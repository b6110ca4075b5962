package product.editor.form

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.route2.ProductRoute
import app.toast.ToastHelper
import com.linecorp.renvizo.core.common.result.Result

@Composable
fun FormSubmissionResultEffect(
    context             : Context,
    navController       : NavController,
    deleteResultState: State<Result<Unit>>,
) {
    // Once the deletion succeeded, confirm it and leave the editor screen
    LaunchedEffect(getUnitResult(deleteResultState)) {
        // The effect also starts for initial and failed values, so only a success shows the toast.
        if (getUnitResult(deleteResultState) is Result.Success) {
            ToastHelper.instance.makeText(context, "Product deleted!", Toast.LENGTH_LONG).show()
            // Inclusive pop removes the editor destination itself, not only screens above it.
            navController.popBackStack(ProductRoute.EditorRoute.route, true)
        }
    }
}

/** The editor's submission result handled on a screen of its gifting wizard (the terms): the editor's view model from its graph's entry. */
@Composable
fun SubmissionResultEffect(navController: NavController) {
    val entry = androidx.compose.runtime.remember { navController.getBackStackEntry("product/{productId}") }
    HandleSubmissionResult(org.koin.androidx.compose.koinViewModel(viewModelStoreOwner = entry), navController) {}
}
