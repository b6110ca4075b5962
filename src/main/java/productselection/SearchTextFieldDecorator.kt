/*
 * Decoration composable for the search text field. It draws an outer centered box with an inner
 * box that holds the placeholder and the field's text, and puts a trailing icon on the end. The
 * query's length picks the content. An empty query shows the placeholder and a submit icon wired
 * to SearchFieldRefreshAction. Any text shows a clear icon wired to a remembered ClearQueryAction.
 * The two startReusableNode calls and their endNode calls must stay paired in the same order.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.e_2
import androidx.compose.ui.focus.o_2
import androidx.compose.ui.platform.q3_2
import app.ui.appFontFamily
import androidx.compose.ui.text.font.FontWeight
import domain.GetPayoutBankListUseCase
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import quanotix.ProductViewModel
import resources.StringResources
import s0.n1_2
import s0.z3_2
import s2.i_2
import w2.t0_2
import androidx.compose.ui.graphics.Color

internal class SearchTextFieldDecorator(
    private val keyboardController: q3_2?,
    private val query: MutableState<String>,
    private val focusRequester: o_2,
    private val useCase: GetPayoutBankListUseCase,
    private val viewModel: ProductViewModel,
    private val analyticsTracker: AnalyticsTracker?,
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(3),
    Function3<Function2<l_2, Int, Unit>, l_2, Int, Unit> {
    override fun invoke(innerTextField: Function2<l_2, Int, Unit>, it: l_2, changed: Int) {
        var dirty = changed
        // Example: with changed=0 and a new innerTextField instance, dirty becomes 4, and 4 and
        // 0x5b is not 18, so the body runs.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (it.changedInstance(innerTextField)) 4 else 2)
        }
        if ((dirty and 0x5b) != 18 || !it.skipping) {
            if (androidx.compose.runtime.o_2.J()) {
                androidx.compose.runtime.o_2.S(
                    -142495907,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ProductSearchScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductSearchScreen.kt:194)"
                )
            }
            val modifierCompanion = e_2.u_3
            // The outer box's modifier applies 12 through d0_2.k and then j0_2.h, on top of
            // modifierCompanion.
            val innerModifier = j0_2.h(d0_2.k(modifierCompanion, k3.h_2.g(12f), 0f, 2, null), 0f, 1, null)
            val alignment = Alignment.Companion
            val contentAlignment = alignment.Center
            val keyboardController = this.keyboardController
            val query = this.query
            val focusRequester = this.focusRequester
            val useCase = this.useCase
            val viewModel = this.viewModel
            val analyticsTracker = this.analyticsTracker
            val expanded = this.expanded

            // Outer box holding the text field and the trailing icon
            val measurePolicy = h_2.h(contentAlignment, false)
            val compositeKeyHash = j_2.a(it, 0)
            val localMap = it.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(it, innerModifier)
            val nodeCompanion = p2.g_2.m0
            val nodeFactory = nodeCompanion.a()
            // Node setup keeps this order: type check, it.startReusableNode(), create with nodeFactory or reuse,
            // then measure policy, local map, key hash and modifier. Each it.startReusableNode() is closed by a
            // later it.endNode().
            if (it.applier !is androidx.compose.runtime.f_2<*>) {
                j_2.c()
            }
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(nodeFactory)
            } else {
                it.useNode()
            }
            val updater = c4_2.a(it)
            c4_2.c(updater, measurePolicy, nodeCompanion.e())
            c4_2.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            if (updater.g() || updater.C() != compositeKeyHash) {
                updater.s(compositeKeyHash)
                updater.D(compositeKeyHash, setCompositeKeyHash)
            }
            c4_2.c(updater, materializedModifier, nodeCompanion.f())
            // boxScope is captured here because both icon branches align through its h() with
            // CenterEnd.
            val boxScope = androidx.compose.foundation.layout.j_2.a

            // Inner box leaving room on the end for the icon
            val textBoxModifier = j0_2.h(d0_2.m(modifierCompanion, 0f, 0f, k3.h_2.g(22f), 0f, 11, null), 0f, 1, null)
            val textMeasurePolicy = h_2.h(alignment.TopStart, false)
            val textCompositeKeyHash = j_2.a(it, 0)
            val textLocalMap = it.currentCompositionLocalMap
            val textMaterializedModifier = androidx.compose.ui.c_2.c(it, textBoxModifier)
            val textNodeFactory = nodeCompanion.a()
            if (it.applier !is androidx.compose.runtime.f_2<*>) {
                j_2.c()
            }
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(textNodeFactory)
            } else {
                it.useNode()
            }
            val textUpdater = c4_2.a(it)
            c4_2.c(textUpdater, textMeasurePolicy, nodeCompanion.e())
            c4_2.c(textUpdater, textLocalMap, nodeCompanion.g())
            val textSetCompositeKeyHash = nodeCompanion.b()
            if (textUpdater.g() || textUpdater.C() != textCompositeKeyHash) {
                textUpdater.s(textCompositeKeyHash)
                textUpdater.D(textCompositeKeyHash, textSetCompositeKeyHash)
            }
            c4_2.c(textUpdater, textMaterializedModifier, nodeCompanion.f())
            // Opens a group closed by the it.endReplaceGroup() after the placeholder. This keeps the optional
            // placeholder in its own group whether or not it is shown.
            it.startReplaceGroup(-1745267561)
            // Length 0 covers only the empty string. A query of spaces has a length above 0, so it
            // hides the placeholder.
            if (getQuery(query).length == 0) {
                // Placeholder shown while the query is empty
                val placeholder = i_2.c(StringResources.searchPlaceholder, it, 0)
                val fontSize = 16.sp
                // The placeholder style sets only color, 16.sp size, the app font family and
                // Normal weight. The other arguments keep their defaults.
                val placeholderColor = Color(4286415761L)
                val fontFamily = appFontFamily
                val fontWeight = FontWeight.Normal
                z3_2.b(
                    placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    t0_2(
                        placeholderColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L,
                        null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null
                    ),
                    it, 0, 0, 65534
                )
            }
            it.endReplaceGroup()
            // innerTextField gets only dirty's low three bits. For example, dirty=6 passes 6 and
            // 0xe = 6.
            innerTextField.invoke(it, dirty and 0xe)
            // Closes the inner box. The final it.endNode() closes the outer box, so content moved across
            // either call lands in a different box.
            it.endNode()
            // Query length picks exactly one icon: clear for non-empty text, submit for empty
            // text. Both branches use the same 20-size modifier aligned by alignment.CenterEnd.
            if (getQuery(query).length > 0) {
                // The two branches use different group keys. Switching between empty and non-empty
                // text therefore replaces the icon's stored state instead of reusing it.
                it.startReplaceGroup(-297151099)
                val iconModifier = boxScope.h(j0_2.t(modifierCompanion, k3.h_2.g(20f)), alignment.CenterEnd)
                it.startReplaceGroup(-297150831)
                // Only a change of keyboardController forces a new ClearQueryAction. The
                // focusRequester and query captured first stay in use otherwise.
                val changedKeyboard = it.changed(keyboardController)
                var rememberedValue = it.rememberedValue()
                if (changedKeyboard || rememberedValue == Composer.Empty) {
                    rememberedValue = ClearQueryAction(focusRequester, keyboardController, query)
                    it.updateRememberedValue(rememberedValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onClear = rememberedValue as Function0<Unit>
                it.endReplaceGroup()
                // Emits the clear icon with onClear, the aligned 20-size modifier and
                // ProductSearchComposables.lambda2 as its content.
                n1_2.a(
                    onClear,
                    iconModifier,
                    false,
                    null,
                    ProductSearchComposables.lambda2,
                    it,
                    24576,
                    12
                )
                it.endReplaceGroup()
            } else {
                it.startReplaceGroup(-297150087)
                val iconModifier = boxScope.h(j0_2.t(modifierCompanion, k3.h_2.g(20f)), alignment.CenterEnd)
                // Unlike the clear action, SearchFieldRefreshAction is not remembered. A new
                // instance is built on every run of this branch.
                n1_2.a(
                    SearchFieldRefreshAction(query, useCase, keyboardController, viewModel, analyticsTracker, expanded),
                    iconModifier,
                    false,
                    null,
                    ProductSearchComposables.lambda3,
                    it,
                    24576,
                    12
                )
                it.endReplaceGroup()
            }
            // Closes the outer box. Its startReusableNode came before the inner box's.
            it.endNode()
            if (androidx.compose.runtime.o_2.J()) {
                androidx.compose.runtime.o_2.R()
            }
        } else {
            it.skipToGroupEnd()
        }
    }
}
