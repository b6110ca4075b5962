/*
 * Builds parts of a Compose product search screen: a lazy-list section of recent searches, a
 * result-count label, and a switch on each found product that adds it to or removes it from a
 * selection. Click and check callbacks are small classes implementing function types; each
 * captures the state it needs and forwards to submitSearch or updateListOnClick. The caller owns
 * the selection list. updateListOnClick never changes the list it is given. It builds a new list
 * and passes it to onSelectionChange, and it flips the row's own selectedState so that switch
 * redraws.
 */
package productselection

import analytics.AnalyticsTracker
import analytics.analyticsEventOf
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import components.SearchSuggestionItem
import resources.R
import theme.AccentColor
import theme.AppFontFamily
import quanotix.ProductViewModel

@Composable
private fun ConstraintLayoutScope.SearchItemContent(
    viewModel: ProductViewModel,
) {
    // The two references go to the title and the clear label. The title is pinned top-start and
    // the label top-end of the same parent, so both sit on one row at opposite edges.
    val (ref, ref2) = createRefs()
    Text(
        text = stringResource(R.string.search_history_title).uppercase(),
        modifier = Modifier.constrainAs(ref) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        style = TextStyle(
            color = Color(0xFF7D8391),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            lineHeight = 22.sp
        )
    )
    // Clicking this label asks the view model to clear the history. The rows below come from the
    // suggestions list passed into searchResultsColumnBuilder, not from the view model.
    Text(
        text = stringResource(R.string.search_history_clear),
        modifier = Modifier
            .constrainAs(ref2) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
            .clickable { viewModel.clearSearchHistory() },
        style = TextStyle(
            color = Color(0xFF7D8391),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            lineHeight = 22.sp
        )
    )
}

@Composable
private fun SearchHeaderItem(viewModel: ProductViewModel) {
    ConstraintLayout(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
        SearchItemContent(viewModel)
    }
}

/**
 * Click handler for one suggestion row, holding that row's own text.
 */
class SearchItemClickHandler(
    private val query: String,
    private val queryState: MutableState<String>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: ProductViewModel,
    private val tracker: AnalyticsTracker?,
    private val selectedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The chosen suggestion is written into the query field first, so anything that reads
        // queryState during the search already sees it.
        queryState.value = query
        submitSearch(
            focusManager,
            keyboardController,
            viewModel,
            tracker,
            selectedState,
            queryState,
            query
        )
    }
}

/**
 * Produces the lazy-list content: one header item, then one row for each suggestion. Each row gets
 * its own SearchItemClickHandler bound to that row's text.
 */
private class SearchResultsColumnBuilder(
    private val viewModel: ProductViewModel,
    private val suggestions: State<List<String>>,
    private val queryState: MutableState<String>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val tracker: AnalyticsTracker?,
    private val selectedState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item { SearchHeaderItem(viewModel) }
        // A copy of the current suggestions is taken, so the items call walks a fixed list.
        val values = suggestions.value.toList()
        scope.items(values) { query ->
            SearchSuggestionItem(
                Modifier
                    .background(Color(0xFFFFFFFF))
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable(
                        onClick = SearchItemClickHandler(
                            query,
                            queryState,
                            focusManager,
                            keyboardController,
                            viewModel,
                            tracker,
                            selectedState
                        )
                    ),
                query
            )
        }
    }
}

@Composable
internal fun QuantityTextItem(context: Context, count: State<Int>) {
    // The first count picks the plural form and the second is formatted into the text. In English,
    // a count of 1 picks the singular form and 5 picks the plural, and both show the number.
    val quantityString =
        context.resources.getQuantityString(R.plurals.product_search_result_count, count.value, count.value)
    val modifier = Modifier.padding(16.dp).fillMaxWidth()
    Text(
        text = quantityString,
        modifier = modifier,
        style = TextStyle(
            color = Color(0xFF7D8391),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            lineHeight = 22.sp
        )
    )
}

// Stable list key for a product row.
private object ProductIdMatcher : (Product) -> Any {
    override fun invoke(it: Product): Any {
        return it.id
    }
}

/**
 * A no-argument form of the same toggle as SwitchCheckedHandler, for handlers such as clickable
 * that pass no value.
 */
internal class ToggleFavoriteAction(
    private val products: List<Product>,
    private val onSelectionChange: (List<Product>) -> Unit,
    private val tracker: AnalyticsTracker?,
    private val product: Product,
    private val selectedState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        updateListOnClick(products, onSelectionChange, tracker, product, selectedState)
    }
}

@Composable
private fun ProductSwitchContent(
    interactionSource: MutableInteractionSource,
    products: List<Product>,
    onSelectionChange: (List<Product>) -> Unit,
    tracker: AnalyticsTracker?,
    selectedProduct: Product,
    selectedState: MutableState<Boolean>,
) {
    // The switch shows selectedState. Its change handler toggles from that state instead of
    // applying the value the switch asks for.
    Switch(
        checked = selectedState.value,
        onCheckedChange = SwitchCheckedHandler(products, onSelectionChange, tracker, selectedProduct, selectedState),
        modifier = Modifier.scale(0.8f),
        interactionSource = interactionSource,
        colors = SwitchDefaults.colors(
            checkedThumbColor = AccentColor,
            checkedTrackColor = Color(0xFFD3D6DA),
            uncheckedThumbColor = Color(0xFFD3D6DA)
        )
    )
}

internal class SwitchCheckedHandler(
    private val products: List<Product>,
    private val onSelectionChange: (List<Product>) -> Unit,
    private val tracker: AnalyticsTracker?,
    private val product: Product,
    private val selectedState: MutableState<Boolean>,
) : (Boolean) -> Unit {

    // The new checked value is ignored; the selection is toggled from the current state.
    override fun invoke(isSelected: Boolean) {
        updateListOnClick(products, onSelectionChange, tracker, product, selectedState)
    }
}

/** The recent searches (a header, then one row each) as the search screen's list builds them. */
internal fun LazyListScope.searchResultsColumnBuilder(
    viewModel: ProductViewModel,
    suggestions: List<String>,
    query: MutableState<String>,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    tracker: AnalyticsTracker?,
    autocomplete: MutableState<Boolean>,
) = SearchResultsColumnBuilder(viewModel, mutableStateOf(suggestions), query, focusManager, keyboardController, tracker, autocomplete)
    .invoke(this)

/**
 * A found product's switch: it leaves or joins the selection, which holds at most 20 products (a product
 * past that is not added, and the attempt is tracked).
 */
internal fun updateListOnClick(
    products: List<Product>,
    onSelectionChange: (List<Product>) -> Unit,
    tracker: AnalyticsTracker?,
    product: Product,
    selectedState: MutableState<Boolean>,
) {
    // There are three cases. A selected product is removed. An unselected product is only tracked
    // when the list is full. Any other product is added.
    if (selectedState.value) {
        selectedState.value = false
        // Removal matches by id, so every entry with that id is dropped, whichever instance it is.
        // For example, a selection of A(1) and B(2) becomes just B(2) when A is clicked.
        onSelectionChange(products.filter { it.id != product.id })
    } else if (products.isPageFull()) {
        // In this case selectedState and the selection stay as they are, so the switch stays off
        // and only the event is sent.
        tracker?.track(analyticsEventOf("screen" to "coupon_limitation_product", "clickTarget" to "limitation_product_select_item_max"))
    } else {
        selectedState.value = true
        // Builds a new list with the product appended at the end. For example, B(2) plus A(1)
        // gives B(2), A(1).
        onSelectionChange(products + product)
        // The select event is sent only after the new selection has been passed to
        // onSelectionChange.
        tracker?.track(analyticsEventOf("screen" to "coupon_limitation_product", "clickTarget" to "limitation_product_select_item"))
    }
}

/** A found product's switch, in the quantity slot of its row. */
@Composable
internal fun itemQuantity(
    interactionSource: MutableInteractionSource,
    isSelected: MutableState<Boolean>,
    list: List<Product>,
    onChange: (List<Product?>) -> Unit,
    analytics: AnalyticsTracker?,
    product: Product,
) = ProductSwitchContent(interactionSource, list, { onChange(it) }, analytics, product, isSelected)
