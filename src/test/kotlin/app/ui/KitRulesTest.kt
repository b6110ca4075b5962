package app.ui

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.ui.model.ListingViewState
import compose.SortingState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KitRulesTest {

    @Test
    fun sortingCyclesThroughTheOrdersAndAnotherAttributeStartsOver() {
        val sorting = SortingState<String>(SortingOrder.Unspecified, null)
        sorting.toggleAttribute("price")
        assertEquals("price" to SortingOrder.Descending, sorting.attributeFlow.value to sorting.orderFlow.value)
        sorting.toggleAttribute("price")
        assertEquals(SortingOrder.Ascending, sorting.orderFlow.value)
        sorting.toggleAttribute("stock")
        assertEquals("stock" to SortingOrder.Descending, sorting.attributeFlow.value to sorting.orderFlow.value)
        sorting.toggleAttribute("stock")
        sorting.toggleAttribute("stock")
        // Back at Unspecified, no attribute stays selected.
        assertEquals(null to SortingOrder.Unspecified, sorting.attributeFlow.value to sorting.orderFlow.value)
    }

    @Test
    fun listingShowsLoadingEmptyErrorOrTheList() {
        fun states(refresh: LoadState) = LoadStates(refresh, LoadState.NotLoading(false), LoadState.NotLoading(false))
            .let { CombinedLoadStates(refresh, it.prepend, it.append, it) }
        assertEquals(ListingViewState.Loading, ListingViewState.viewStateOf(states(LoadState.Loading), 0))
        assertEquals(ListingViewState.List, ListingViewState.viewStateOf(states(LoadState.Loading), 3))
        val notFound = LoadState.Error(android.content.res.Resources.NotFoundException())
        assertEquals(ListingViewState.Empty, ListingViewState.viewStateOf(states(notFound), 3))
        val failed = LoadState.Error(IllegalStateException())
        assertEquals(ListingViewState.RefreshError, ListingViewState.viewStateOf(states(failed), 0))
        // A failed refresh keeps the items already shown.
        assertEquals(ListingViewState.List, ListingViewState.viewStateOf(states(failed), 3))
    }
}
