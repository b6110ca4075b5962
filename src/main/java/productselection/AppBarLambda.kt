package productselection

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import res.StringResources
import scope.AppBarScope

/**
 * App Bar composable.
 */
internal val AppBarLambda: @Composable AppBarScope.() -> Unit = {
    Text(
        text = stringResource(StringResources.productSearchTitle)
    )
}
