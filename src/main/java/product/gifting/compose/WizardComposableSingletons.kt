/*
 * Holds shared composable lambdas used as slot content: text labels for column and button-row
 * slots taken from the product text ids, plus a full-size progress indicator. Each field is
 * created once, together with the object.
 */
package product.gifting.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text

@Suppress("unused")
object WizardComposableSingletons {
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Text(text = stringResource(id = TextIds.appBarAction))
    }
    /**
     * Same content as lambda1; both show the app bar action label.
     */
    val lambda2: @Composable ColumnScope.() -> Unit = {
        Text(text = stringResource(id = TextIds.appBarAction))
    }
    /**
     * lambda3 and lambda4 label the first and second outlined buttons.
     */
    val lambda3: @Composable ButtonRowScope.() -> Unit = {
        Text(text = stringResource(id = TextIds.outlinedButtonFirst))
    }

    val lambda4: @Composable ButtonRowScope.() -> Unit = {
        Text(text = stringResource(id = TextIds.outlinedButtonSecond))
    }

    /**
     * The fully qualified TextIds here is the same class as the imported one.
     */
    val lambda5: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(id = app.product.di.TextIds.buttonLabel)
        )
    }

    /**
     * Same spinner as in EffectComposableSingletons.
     */
    val lambda6: @Composable () -> Unit = {
        app.ui.component.CircularProgressIndicator(
            useMaxSize = true
        )
    }
}
