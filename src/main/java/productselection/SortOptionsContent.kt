/*
 * Lays out a sort header inside a constraint layout scope, with three elements, each placed by its
 * own reference from layoutScope.f(). The elements are a localized label, a row that shows the
 * current sort field name and an icon for the current sort order, and a title supplied by the
 * caller. The row is emitted as one layout node with the text and icon as its children, and its
 * modifier wraps a SortHeaderAction built from the tracker, coroutine scope, sheet state and
 * platform context. sortField and sortOrder are State values read here, so a change to either
 * recomposes this content. The value of sortStateHolder.b() is compared before and after
 * composing, and onSortSelected runs when it differs.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.d0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.q3_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import resources.R
import androidx.compose.material.ModalBottomSheetState
import s0.o1_2
import s0.z3_2
import s2.i_2
import sort.SortField
import listing.model.SortOrder
import theme.AppFonts
import w2.t0_2
import androidx.compose.ui.graphics.Color

class SortOptionsContent(private val sortStateHolder: ConstraintLayoutScope, private val changedFlags: Int, private val onSortSelected: () -> Unit, private val sortTitle: String, private val tracker: AnalyticsTracker?, private val scope: CoroutineScope, private val sheetState: ModalBottomSheetState, private val platformContext: q3_2?, private val sortField: State<SortField>, private val sortOrder: State<SortOrder>) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // When no input changed and the composer may skip, the previous content is kept.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This is read before any child is composed, so the comparison at the end shows whether
        // composing them changed it.
        val helpersHashCode = this.sortStateHolder.b()
        this.sortStateHolder.c()
        val layoutScope = this.sortStateHolder
        composer.startReplaceGroup(1405432825)
        // The three references taken from this set give one reference for each element placed
        // below.
        val refs = layoutScope.f()
        val labelRef = refs.a()
        val sortRef = refs.b()
        val titleRef = refs.c()
        // The label uses the shared LabelConstraints object, which takes no reference; the row's
        // constraints, by contrast, depend on labelRef.
        val labelModifier = layoutScope.d(Modifier, labelRef, LabelConstraints)
        val label = i_2.c(R.string.sort_label, composer, 0)
        val labelFont = AppFonts.fontFamily()
        val fontWeights = FontWeight.Companion
        val labelWeight = fontWeights.Medium
        val labelLineHeight = 22.sp
        val labelColor = Color(4280693063L)
        val labelSize = 14.sp
        z3_2.b(label, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            t0_2(labelColor, labelSize, labelWeight, null, null, labelFont, null, 0L, null, null, null, 0L, null, null, null, 0, 0, labelLineHeight,
                null, null, null, 0, 0, null, 16646104, null), composer, 0, 0, 65532)
        composer.startReplaceGroup(1405434042)
        val labelRefChanged = composer.changed(labelRef)
        var rememberedConstraints = composer.rememberedValue()
        // SortRowConstraints captures labelRef, so it is rebuilt only when that reference changes
        // and is otherwise reused from the slot table.
        if (labelRefChanged || rememberedConstraints == Composer.Empty) {
            rememberedConstraints = SortRowConstraints(labelRef)
            composer.updateRememberedValue(rememberedConstraints)
        }
        val sortRowConstraints = rememberedConstraints as SortRowConstraints
        composer.endReplaceGroup()
        val sortRowModifier = androidx.compose.foundation.d_2.d(layoutScope.d(Modifier, sortRef, sortRowConstraints), false, null, null,
            SortHeaderAction(this.tracker, this.scope, this.sheetState, this.platformContext), 7, null)
        val verticalAlignment = Alignment.CenterVertically
        // The row's children are centered vertically.
        val rowMeasurePolicy = androidx.compose.foundation.layout.g0_2.b(androidx.compose.foundation.layout.d_2.a.g(), verticalAlignment, composer,
            48)
        val compositeKeyHash = j_2.a(composer, 0)
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materializedModifier = androidx.compose.ui.c_2.c(composer, sortRowModifier)
        val nodeCompanion = p2.g_2.m0
        val nodeFactory = nodeCompanion.a()
        if (composer.applier !is Applier<*>) {
            j_2.c()
        }
        // The existing node is reused on recomposition; a new one is created through nodeFactory
        // only while inserting.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val updater = c4_2.a(composer)
        c4_2.c(updater, rowMeasurePolicy, nodeCompanion.e())
        c4_2.c(updater, localMap, nodeCompanion.g())
        val setKeyHash = nodeCompanion.b()
        // The key hash is written only on insert or when it differs from the stored value, so an
        // unchanged hash is not set again on each recomposition.
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            updater.updateRememberedValue(compositeKeyHash)
            updater.apply(compositeKeyHash, setKeyHash)
        }
        c4_2.c(updater, materializedModifier, nodeCompanion.f())
        val rowScope = c0.m0_2.a
        val sortFieldModifier = d0_2.m(Modifier, k3.h_2.g(4f), 0.0f, 0.0f, 0.0f, 14, null)
        // currentSortField's nameStringRes picks the row text, and currentSortOrder's iconRes
        // below picks the icon; both are re-read on every composition.
        val sortFieldName = i_2.c(currentSortField(this.sortField).nameStringRes, composer, 0)
        val sortFieldFont = AppFonts.fontFamily()
        val sortFieldWeight = fontWeights.Medium
        val sortFieldLineHeight = 22.sp
        val sortFieldColor = Color(4286415761L)
        val sortFieldSize = 14.sp
        z3_2.b(sortFieldName, sortFieldModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            t0_2(sortFieldColor, sortFieldSize, sortFieldWeight, null, null, sortFieldFont, null, 0L, null, null, null, 0L, null, null, null, 0, 0, sortFieldLineHeight,
                null, null, null, 0, 0, null, 16646104, null), composer, 48, 0, 65532)
        o1_2.a(s2.e_2.c(currentSortOrder(this.sortOrder).iconRes, composer, 0), "Sort By", d0_2.m(Modifier, k3.h_2.g(6f), 0.0f, 0.0f, 0.0f, 14, null),
            Color(4286415761L), composer, 3512, 0)
        // This closes the row node, so the title after it is a sibling in the constraint layout,
        // not a child of the row.
        composer.endNode()
        val titleModifier = layoutScope.d(Modifier, titleRef, TitleConstraints)
        val titleFont = AppFonts.fontFamily()
        val titleWeight = fontWeights.Medium
        val titleLineHeight = 22.sp
        val titleColor = Color(4286415761L)
        val titleSize = 14.sp
        val titleStyle = t0_2(titleColor, titleSize, titleWeight, null, null, titleFont, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
            titleLineHeight, null, null, null, 0, 0, null, 16646104, null)
        // sortTitle is shown as given, in the same color value, size, weight and line height as
        // the sort field text.
        z3_2.b(this.sortTitle, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532)
        composer.endReplaceGroup()
        // onSortSelected is the second value that SortSectionItem gets from j_2.f; it runs only
        // when b() changed during this composition.
        if (this.sortStateHolder.b() != helpersHashCode) {
            this.onSortSelected.invoke()
        }
    }
}
