package productselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import scope.AppBarScope
import scope.PlaceholderScope

/**
 * Public access to the internal lambdas. Each property is read once from a top-level value, so
 * callers always get the same lambda instance for the same slot.
 */
object ProductSearchComposables {

    /**
     * App Bar composable.
     */
    val appBarLambda: @Composable AppBarScope.() -> Unit = AppBarLambda

    /**
     * Clear Button icon composable.
     */
    val clearButtonLambda: @Composable () -> Unit = ClearButtonLambda

    /**
     * Search Button icon composable.
     */
    val searchButtonLambda: @Composable () -> Unit = SearchButtonLambda

    /**
     * Loading indicator list item composable.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = ItemLambda

    /**
     * Placeholder composable for the empty state.
     */
    val placeholderLambda: @Composable PlaceholderScope.() -> Unit = PlaceholderLambda

    /**
     * TextField placeholder composable.
     */
    val textFieldLambda: @Composable () -> Unit = TextFieldLambda

    /** The same slots under the names that the decompiled search bar reads: the title, the clear icon, the search icon. */
    val lambda1 get() = appBarLambda
    val lambda2 get() = clearButtonLambda
    val lambda3 get() = searchButtonLambda
}
