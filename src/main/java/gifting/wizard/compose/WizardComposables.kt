package gifting.wizard.compose

import androidx.compose.runtime.Composable
import app.product.di.TextIds
import app.ui.component.ButtonRowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

// Text content for the wizard's app bar title and its buttons.
object WizardComposables {
    /**
     * Takes an ColumnScope receiver, unlike the ButtonRowScope lambdas below, so it fits only the title
     * slot.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(TextIds.appBarTitle))
    }

    /**
     * Needs a ButtonRowScope receiver, as do lambdas 3 to 5.
     */
    val lambda2: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(TextIds.buttonText))
    }

    val lambda3: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(TextIds.outlinedButtonText))
    }

    val lambda4: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(TextIds.filledButtonText))
    }

    val lambda5: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(TextIds.bottomButtonText))
    }
}
