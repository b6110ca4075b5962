/*
 * Maps the paged product list's refresh and append load states onto two caller-owned flags, and
 * shows a short error toast when loading fails. It reads pagingItems.loadState once per call, so
 * it must run again each time that state changes to stay current.
 */
package productselection

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product

// Reflects the paging load state in the screen state; run from a LaunchedEffect.
internal suspend fun LoadStateEffect(
    pagingItems: LazyPagingItems<Product>,
    context: Context,
    hasLoading: MutableState<Boolean>,
    hasNotFound: MutableState<Boolean>
) {
    val loadState = pagingItems.loadState
    // The first matching branch wins. A refresh error goes to the third branch. An append error
    // reaches the last branch only when refresh is NotLoading, because the second branch excludes
    // that case.
    when {
        loadState.refresh is LoadState.Loading -> {
            hasLoading.value = true
        }

        loadState.refresh is LoadState.NotLoading && loadState.append !is LoadState.Error -> {
            hasLoading.value = false
            if (pagingItems.itemCount > 0) {
                hasNotFound.value = true
            }
        }

        loadState.refresh is LoadState.Error -> {
            hasLoading.value = false
            val error = (loadState.refresh as LoadState.Error).error
            // A not-found refresh error sets hasNotFound to false without a toast, and any other
            // refresh error leaves that flag as it was.
            if (error is Resources.NotFoundException) {
                hasNotFound.value = false
            } else {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.common_error_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Append errors only show the toast and leave both flags untouched.
        loadState.append is LoadState.Error -> {
            Toast.makeText(
                context,
                context.resources.getString(R.string.common_error_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
