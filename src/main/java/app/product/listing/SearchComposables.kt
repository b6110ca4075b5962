package app.product.listing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds

object SearchComposables {
    /**
     * Receiver lambda, so it can only be invoked within a ColumnScope scope.
     */
    val appBarIconComposable: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(TextIds.searchAppBarTitle))
    }
    val searchBodyComposable: @Composable () -> Unit = {
        Text(stringResource(TextIds.searchBodyText))
    }
}
