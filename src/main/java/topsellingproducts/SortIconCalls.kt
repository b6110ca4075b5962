package topsellingproducts

import androidx.compose.runtime.Composable
import compose.SortingState

/** SortingState.SortIconFor under the name that the performance table's column headers call it by. */
@Composable
fun <T> SortingState<T>.SortIcon(attribute: T?) = SortIconFor(attribute)
