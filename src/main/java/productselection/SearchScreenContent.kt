/*
 * Composable body of the search screen, laid out as a column with the app bar on top and a row
 * holding the search field below. Every held dependency is copied to a local and then threaded
 * into child callbacks. Those are SearchAppBarSlot for the back button, SearchFieldConfigurer for
 * the search key, QueryChangeHandler for typing, and SearchTextFieldDecorator for the field's
 * decoration. The column and row are each opened with startReusableNode and set up in a fixed
 * order. The two endNode calls at the end must close them, row first.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.call
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.o_2
import androidx.compose.ui.platform.q3_2
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope
import app.ui.component.MyShopAppBar
import app.ui.component.SearchBasicTextField
import app.ui.searchFieldBackground
import androidx.compose.ui.text.input.ImeAction
import domain.GetPayoutBankListUseCase
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import kotlin.jvm.internal.Lambda
import quanotix.ProductViewModel
import androidx.compose.ui.graphics.Color

internal class SearchScreenContent(
    private val useCase: GetPayoutBankListUseCase,
    private val keyboardController: q3_2?,
    private val viewModel: ProductViewModel,
    private val navController: NavController,
    private val focusRequester: o_2,
    private val query: MutableState<String>,
    private val analyticsTracker: AnalyticsTracker?,
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(2),
    Function2<l_2, Int, Unit> {
    override fun invoke(it: l_2, changed: Int) {
        // The body is skipped only when (changed and 0xb) equals exactly 2 and it.skipping is true. Any
        // other flag value runs it.
        if ((changed and 0xb) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.o_2.J()) {
                androidx.compose.runtime.o_2.S(
                    -532616280,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ProductSearchScreen.<anonymous>.<anonymous> (ProductSearchScreen.kt:162)"
                )
            }
            // modifierCompanion is the base that the column, row, field and padding modifiers are
            // all built from.
            val modifierCompanion = androidx.compose.ui.e_2.u_3
            val columnModifier = androidx.compose.animation.f_2.b(modifierCompanion, null, null, 3, null)
            val useCase = this.useCase
            val keyboardController = this.keyboardController
            val viewModel = this.viewModel
            val navController = this.navController
            val focusRequester = this.focusRequester
            val query = this.query
            val analyticsTracker = this.analyticsTracker
            val expanded = this.expanded

            // Column: app bar on top, search field row below
            val arrangement = androidx.compose.foundation.layout.d_2.a
            val verticalArrangement = arrangement.h()
            val alignment = Alignment.Companion
            // The column policy uses the arrangement's h() result with Start alignment.
            val columnMeasurePolicy = k_2.a(verticalArrangement, alignment.Start, it, 0)
            val columnCompositeKeyHash = j_2.a(it, 0)
            val columnLocalMap = it.currentCompositionLocalMap
            val columnMaterializedModifier = androidx.compose.ui.c_2.c(it, columnModifier)
            val nodeCompanion = p2.g_2.m0
            val columnNodeFactory = nodeCompanion.a()
            // j_2.c() is called when the applier is not an f_2. Node creation continues either
            // way.
            if (it.applier !is androidx.compose.runtime.f_2<*>) {
                j_2.c()
            }
            it.startReusableNode()
            // A new node is created only on first insertion; recompositions reuse the existing
            // one.
            if (it.inserting) {
                it.createNode(columnNodeFactory)
            } else {
                it.useNode()
            }
            val columnUpdater = c4_2.a(it)
            c4_2.c(columnUpdater, columnMeasurePolicy, nodeCompanion.e())
            c4_2.c(columnUpdater, columnLocalMap, nodeCompanion.g())
            val columnSetCompositeKeyHash = nodeCompanion.b()
            // The key hash is written for a new node, or when the stored hash differs from the
            // current one. Otherwise the call is skipped.
            if (columnUpdater.g() || columnUpdater.C() != columnCompositeKeyHash) {
                columnUpdater.s(columnCompositeKeyHash)
                columnUpdater.D(columnCompositeKeyHash, columnSetCompositeKeyHash)
            }
            c4_2.c(columnUpdater, columnMaterializedModifier, nodeCompanion.f())
            // The app bar's slot is wrapped under key 501522522 with SearchAppBarSlot, which
            // receives the back-button dependencies.
            @Suppress("UNCHECKED_CAST")
            it.call { MyShopAppBar(
                ProductSearchComposables.lambda1,
                null,
                0.0f,
                false,
                l1.c_2.e(
                    501522522,
                    true,
                    SearchAppBarSlot(useCase, keyboardController, viewModel, navController),
                    it,
                    54
                ) as Function3<AppBarNavScope, l_2, Int, Unit>,
                null,
                null,
                it,
                27654,
                102
            ) }
            // The row modifier paints Color.White behind the field row.
            val rowModifier = androidx.compose.foundation.b_2.d(modifierCompanion, Color.White, null, 2, null)
            // The row uses the arrangement's g() result with Top alignment. It goes through the
            // same node sequence as the column above.
            val rowMeasurePolicy = androidx.compose.foundation.layout.g0_2.b(arrangement.g(), alignment.Top, it, 0)
            val rowCompositeKeyHash = j_2.a(it, 0)
            val rowLocalMap = it.currentCompositionLocalMap
            val rowMaterializedModifier = androidx.compose.ui.c_2.c(it, rowModifier)
            val rowNodeFactory = nodeCompanion.a()
            if (it.applier !is androidx.compose.runtime.f_2<*>) {
                j_2.c()
            }
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(rowNodeFactory)
            } else {
                it.useNode()
            }
            val rowUpdater = c4_2.a(it)
            c4_2.c(rowUpdater, rowMeasurePolicy, nodeCompanion.e())
            c4_2.c(rowUpdater, rowLocalMap, nodeCompanion.g())
            val rowSetCompositeKeyHash = nodeCompanion.b()
            if (rowUpdater.g() || rowUpdater.C() != rowCompositeKeyHash) {
                rowUpdater.s(rowCompositeKeyHash)
                rowUpdater.D(rowCompositeKeyHash, rowSetCompositeKeyHash)
            }
            c4_2.c(rowUpdater, rowMaterializedModifier, nodeCompanion.f())
            // The current query is read once here and passed as the field's displayed text.
            val queryText = getQuery(query)
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
            // The fifth argument is onSearch, so only the search IME action triggers
            // SearchFieldConfigurer.
            val keyboardActions = KeyboardActions(
                null, null, null, null,
                SearchFieldConfigurer(query, useCase, keyboardController, viewModel, analyticsTracker, expanded),
                null
            )
            // The paddings work out to 16 at the start and end, 4 at the top and 8 at the bottom.
            // The field also gets 36 through j0_2.i.
            val horizontalPadding = 16f
            val startPadding = k3.h_2.g(horizontalPadding)
            // The 4 value is also reused as the corner radius of the RoundedCornerShape
            // background.
            val topPaddingAndRadius = 4f
            val topPadding = k3.h_2.g(topPaddingAndRadius)
            val bottomPadding = k3.h_2.g(8f)
            // The focus requester is attached last, so ClearQueryAction's g() call acts on this
            // field.
            val fieldModifier = androidx.compose.ui.focus.p_2.a(
                androidx.compose.foundation.b_2.c(
                    j0_2.h(
                        j0_2.i(
                            d0_2.l(modifierCompanion, startPadding, topPadding, k3.h_2.g(horizontalPadding), bottomPadding),
                            k3.h_2.g(36f)
                        ),
                        0.0f, 1, null
                    ),
                    searchFieldBackground,
                    RoundedCornerShape(k3.h_2.g(topPaddingAndRadius).dp)
                ),
                focusRequester
            )
            // The group has no keys, so QueryChangeHandler is built only when the slot holds
            // Composer.Empty. After that, the handler keeps the first query state it was given.
            it.startReplaceGroup(1700661791)
            var rememberedValue = it.rememberedValue()
            if (rememberedValue == Composer.Empty) {
                rememberedValue = QueryChangeHandler(query)
                it.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onQueryChange = rememberedValue as Function1<String, Unit>
            it.endReplaceGroup()
            // The decoration slot uses key -142495907, the same number SearchTextFieldDecorator
            // uses in its own invoke. That decorator receives every value it needs for the clear
            // and submit icons.
            @Suppress("UNCHECKED_CAST")
            SearchBasicTextField(
                fieldModifier,
                queryText,
                onQueryChange,
                false,
                false,
                null,
                keyboardOptions,
                keyboardActions,
                false,
                0,
                null,
                null,
                null,
                null,
                l1.c_2.e(
                    -142495907,
                    true,
                    SearchTextFieldDecorator(keyboardController, query, focusRequester, useCase, viewModel, analyticsTracker, expanded),
                    it,
                    54
                ) as Function3<Function2<l_2, Int, Unit>, l_2, Int, Unit>,
                it,
                1573248,
                24576,
                16184
            )
            // Closes the row opened before the field.
            it.endNode()
            // Closes the column, matching the first startReusableNode.
            it.endNode()
            if (androidx.compose.runtime.o_2.J()) {
                androidx.compose.runtime.o_2.R()
            }
        }
    }
}
