/*
 * Holds a fixed set of composable lambdas, each created once through composableLambdaInstance
 * under its own integer key. The small ones draw one icon or one line of text. The ones scoped to
 * CtaSpacerHolder write each text layout result back into scope.spacing through a remembered
 * callback, and the ones scoped to NoticeBannerScope place an icon button through scope.it. The
 * larger previews build row and column layout nodes by hand and pass this object's slot lambdas
 * into NoticeBanner or NoticeBannerCard, once per section and per Severity entry. Every body first
 * tests its changed bits to decide whether it may skip, and every node it opens is closed with
 * endNode in reverse order.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import app.ui.AppColors
import app.ui.R
import s0.o1_2
import s0.t1_2
import s0.z3_2

/**
 * Composable lambda singletons used by the notice banner composables and their previews.
 */
@Suppress("UNCHECKED_CAST")
internal object NoticeBannerSingletons {
    /**
     * Draws ic_notice_icon through o1_2.a with no content description and AppColors.paletteColor3.
     * The skip test masks changed with 0xb, which covers bits 0, 1 and 3. With changed = 2 the
     * result is 2, so a skipping composer jumps to the group end and keeps the earlier output.
     * With changed = 3 the result is 3, because bit 0 is set, and the icon is emitted again.
     */
    @JvmField
    val iconSlot: Function2<Composer, Int, Unit> = composableLambdaInstance(-1271593444, false) { it: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && it.skipping)
            it.skipToGroupEnd()
        else {
            // ComposerKt.S runs only when ComposerKt.J() returns true, and the matching
            // ComposerKt.R at the end is guarded by the same test. Keep the two guards paired
            // around the body so that an S call is never left without its R.
            if (ComposerKt.J())
                ComposerKt.S(-1271593444, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-1.<anonymous> (NoticeBanner.kt:356)")

            // The trailing 3128 and 4 go to o1_2.a together with the composer. The icons that pass
            // a content description string and a 0L colour use 56 and 12 instead, so change these
            // pairs together with the arguments they travel with.
            o1_2.a(PainterResources_androidKt.c(R.drawable.ic_notice_icon, it, 0), null, null, AppColors.paletteColor3, it, 3128, 4)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Identical to iconSlot except for the drawable, ic_notice_icon_preview. It has its own key,
     * so the two lambdas keep separate groups in the composition.
     */
    @JvmField
    val iconPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(-1379817843, false) { it: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(-1379817843, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-2.<anonymous> (NoticeBanner.kt:379)")

            o1_2.a(PainterResources_androidKt.c(R.drawable.ic_notice_icon_preview, it, 0), null, null, AppColors.paletteColor3, it, 3128, 4)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Emits one column node that holds NetworkDisconnectedBanner followed by
     * PaginationLoadErrorBanner. The order of the two calls inside the node is the order in which
     * the children are added.
     */
    @JvmField
    val columnPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(-872492961, false) { it: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(-872492961, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-3.<anonymous> (NoticeBanner.kt:391)")

            // Column layout node holding both banners
            val modifier = Modifier.Companion
            // The measure policy, the value from ComposablesKt.a, the composition locals and the
            // materialized modifier are all gathered before the node is opened. They are written
            // into the node only after createNode or useNode has positioned it.
            val columnPolicy = ColumnKt.a(Arrangement.h(), Alignment.Companion.k(), it, 0)
            val columnKeyHash = ComposablesKt.a(it, 0)
            val columnLocals = it.currentCompositionLocalMap
            val columnMaterialized = ComposedModifierKt.c(it, modifier)
            val node = ComposeUiNode.Companion
            val columnFactory = node.a()
            // ComposablesKt.c() runs only when the composer's applier fails the Applier<*> type
            // check. Otherwise it is passed over.
            if (it.applier !is Applier<*>)
                ComposablesKt.c()
            // startReusableNode must come before createNode or useNode. While the composer is
            // inserting, a new node is built from columnFactory; on later passes the node already
            // at this position is reused and only refreshed by the Updater calls below.
            it.startReusableNode()
            if (it.inserting)
                it.createNode(columnFactory)
            else
                it.useNode()
            // Updater.c is called three times: with the policy, the locals and the materialized
            // modifier, each paired with the value from node.e(), node.g() or node.f().
            val columnUpdater = Updater.a(it)
            Updater.c(columnUpdater, columnPolicy, node.e())
            Updater.c(columnUpdater, columnLocals, node.g())
            val columnSetKeyHash = node.b()
            // The value from ComposablesKt.a is passed to s and D only when columnUpdater.g() is
            // true or the value from columnUpdater.C() differs from it. An unchanged value on a
            // reused node skips both calls.
            if (columnUpdater.g() || columnUpdater.C() != columnKeyHash) {
                columnUpdater.s(columnKeyHash)
                columnUpdater.D(columnKeyHash, columnSetKeyHash)
            }
            Updater.c(columnUpdater, columnMaterialized, node.f())

            // This call sits between the Updater block and endNode, so the banner becomes a child
            // of this column rather than of the caller's layout.
            it.call { NetworkDisconnectedBanner(null, false, it, 0, 3) }

            // The empty lambda makes the banner's action do nothing here. The flag word is 384,
            // where the banner above passes 0.
            it.call { PaginationLoadErrorBanner(null, false, {

            }, it, 384, 3) }

            // Closes the column opened by startReusableNode. Any group emitted after a missing
            // endNode would be nested inside this column.
            it.endNode()

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Draws ic_blocked with the description "Blocked" and a 0L colour. sectionsPreview2 passes it
     * as the first argument to NoticeBanner. Its body matches blockedPreview, but the keys differ.
     */
    @JvmField
    val blockedText: Function2<Composer, Int, Unit> = composableLambdaInstance(281968651, false) { it: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(281968651, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-4.<anonymous> (NoticeBanner.kt:426)")

            o1_2.a(PainterResources_androidKt.c(R.drawable.ic_blocked, it, 0), "Blocked", null, 0L, it, 56, 12)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Bits 1 to 3 of changed describe the scope. When they are 0, it.changed(scope) is asked and 4
     * (different) or 2 (same) is ORed into dirty. The skip mask 0x5b covers bits 0, 1, 3, 4 and 6
     * and must equal 18. For example, dirty = 2 or 16 = 18 skips while the composer is skipping,
     * but dirty = 4 or 16 = 20 masks to 16 and runs the body.
     */
    @JvmField
    val titleFieldSlot: Function3<CtaSpacerHolder, Composer, Int, Unit> = composableLambdaInstance(1444774869, false) { scope: CtaSpacerHolder, it: Composer, changed: Int ->
        var dirty = changed
        if ((changed and 0xe) == 0)
            dirty = dirty or (if (it.changed(scope)) 4 else 2)

        if ((dirty and 0x5b) == 18 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(1444774869, dirty, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-5.<anonymous> (NoticeBanner.kt:433)")

            // Layout callback is remembered per scope
            it.startReplaceGroup(-310956496)
            // True only when the scope bits are exactly 4, meaning the scope differs from the last
            // call. The callback captures scope, so it has to be rebuilt then, or it would keep
            // writing spacing into the previous holder.
            val scopeChanged = (dirty and 0xe) == 4
            var onTextLayout = it.rememberedValue()
            // The stored value is compared by identity with Composer.Companion.a(). When it
            // matches, or when the scope changed, a new lambda is built and stored with
            // updateRememberedValue. Otherwise the stored instance is reused.
            if (scopeChanged || onTextLayout === Composer.Companion.a()) {
                // Every layout of the text writes layoutResult.o() into scope.spacing. The holder
                // is therefore updated as a side effect of text layout, not during composition.
                onTextLayout = { layoutResult: TextLayoutResult ->
                    scope.spacing = layoutResult.o()
                }
                it.updateRememberedValue(onTextLayout)
            }
            it.endReplaceGroup()

            // Flag 6 accompanies a string literal; the resource-based texts further down pass 0.
            // 98302 is 131070 with bit 15 (32768) cleared, and argument position 15 is the one
            // slot where onTextLayout is passed instead of null. The set bits line up with the
            // positions that receive placeholders.
            z3_2.b("Type your title here, lectus vestibulum mattis ullamcorper velit sed.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, onTextLayout as Function1<TextLayoutResult, Unit>, null, it, 6, 0, 98302)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function3<CtaSpacerHolder, Composer, Int, Unit>

    /**
     * The mask 0x51 covers only bits 0, 4 and 6, and 16 means only bit 4 is set. The ColumnScope
     * bits 1 to 3 are neither checked nor computed, because scope is never read in this body.
     */
    @JvmField
    val loremText: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(272282169, false) { scope: ColumnScope, it: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(272282169, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-6.<anonymous> (NoticeBanner.kt:441)")

            // 131070 sets bits 1 through 16 and leaves bit 0 clear, matching the one supplied
            // argument, the text, with placeholders in every later position.
            z3_2.b(" Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131070)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Uses the same dirty computation as titleFieldSlot, because scope is read here: the button is
     * emitted through scope.it.
     */
    @JvmField
    val chipSlot: Function3<NoticeBannerScope, Composer, Int, Unit> = composableLambdaInstance(649910802, false) { scope: NoticeBannerScope, it: Composer, changed: Int ->
        var dirty = changed
        if ((changed and 0xe) == 0)
            dirty = dirty or (if (it.changed(scope)) 4 else 2)

        if ((dirty and 0x5b) == 18 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(649910802, dirty, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-7.<anonymous> (NoticeBanner.kt:446)")

            // (dirty shl 12) and 0xe000 moves the scope bits 1 to 3 up to bits 13 to 15. For dirty
            // = 20, 20 shl 12 = 0x14000, masked to 0x4000, then ORed with 0xc00 to give 0x4c00
            // (19456). The click lambda is empty.
            scope.it.call { ChevronIconButton(null, false, null, {

            }, it, ((dirty shl 12) and 0xe000) or 0xc00, 7) }

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function3<NoticeBannerScope, Composer, Int, Unit>

    /**
     * Lays out three sections side by side in a row. Each section is a column with a label over a
     * list of NoticeBanner calls, one per Severity entry, and each section leaves out a different
     * text slot.
     */
    @JvmField
    val sectionsPreview2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1146974249, false) { it: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(-1146974249, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-8.<anonymous> (NoticeBanner.kt:403)")

            // Row layout node holding one column per section
            val modifier = Modifier.Companion
            // 24f is used twice: once as the row's outer padding and once as the bottom padding
            // under each section label. Changing it moves both.
            val padding = 24f
            val rowModifier = SizeKt.h(PaddingKt.i(modifier, Dp.g(padding)), 0.0F, 1, null)
            // The row policy takes the 16 dp value through Arrangement.o and passes flag 6. It is
            // built before the row node opens, following the same order as the column in
            // columnPreview.
            val rowPolicy = RowKt.b(Arrangement.o(Dp.g(16f)), Alignment.Companion.l(), it, 6)
            val rowKeyHash = ComposablesKt.a(it, 0)
            val rowLocals = it.currentCompositionLocalMap
            val rowMaterialized = ComposedModifierKt.c(it, rowModifier)
            val rowNode = ComposeUiNode.Companion
            val rowFactory = rowNode.a()
            if (it.applier !is Applier<*>)
                ComposablesKt.c()
            it.startReusableNode()
            if (it.inserting)
                it.createNode(rowFactory)
            else
                it.useNode()
            val rowUpdater = Updater.a(it)
            Updater.c(rowUpdater, rowPolicy, rowNode.e())
            Updater.c(rowUpdater, rowLocals, rowNode.g())
            val rowSetKeyHash = rowNode.b()
            if (rowUpdater.g() || rowUpdater.C() != rowKeyHash) {
                rowUpdater.s(rowKeyHash)
                rowUpdater.D(rowKeyHash, rowSetKeyHash)
            }
            Updater.c(rowUpdater, rowMaterialized, rowNode.f())
            // rowScope is used only to build each section column's modifier through RowScope.b.
            val rowScope = RowScopeInstance

            // This replace group wraps the whole loop and is closed after it. The loop therefore
            // composes as one group, even though it emits three section nodes.
            it.startReplaceGroup(-1827633553)
            var index = 0
            // index selects the section. At 0 both the title and the message slot are passed, at 1
            // only the title, and at 2 only the message, which matches the labels chosen below.
            while (index < 3) {
                // Column layout node for one section
                val itemModifier = Modifier.Companion
                // Every section column gets RowScope.b with 1.0F, so all three columns receive the
                // same value.
                val columnModifier = RowScope.b(rowScope, itemModifier, 1.0F, false, 2, null)
                val arrangement = Arrangement
                val columnTop = arrangement.h()
                val alignment = Alignment.Companion
                val columnPolicy = ColumnKt.a(columnTop, alignment.k(), it, 0)
                val columnKeyHash = ComposablesKt.a(it, 0)
                val columnLocals = it.currentCompositionLocalMap
                val columnMaterialized = ComposedModifierKt.c(it, columnModifier)
                val node = ComposeUiNode.Companion
                val columnFactory = node.a()
                if (it.applier !is Applier<*>)
                    ComposablesKt.c()
                it.startReusableNode()
                if (it.inserting)
                    it.createNode(columnFactory)
                else
                    it.useNode()
                val columnUpdater = Updater.a(it)
                Updater.c(columnUpdater, columnPolicy, node.e())
                Updater.c(columnUpdater, columnLocals, node.g())
                val columnSetKeyHash = node.b()
                if (columnUpdater.g() || columnUpdater.C() != columnKeyHash) {
                    columnUpdater.s(columnKeyHash)
                    columnUpdater.D(columnKeyHash, columnSetKeyHash)
                }
                Updater.c(columnUpdater, columnMaterialized, node.f())

                // The when covers exactly the indices 0 to 2 that the loop produces. If the loop
                // bound is raised without adding a label, the else branch throws. Flag 48 is
                // passed, and 65532 leaves bits 0 and 1 clear for the text and modifier and bit 16
                // clear for the supplied t1_2 style argument.
                z3_2.b(
                    when (index) {
                        0 -> "Title & message"
                        1 -> "Title only"
                        2 -> "Message only"
                        else -> error("Unknown")
                    },
                    PaddingKt.m(itemModifier, 0.0F, 0.0F, 0.0F, Dp.g(padding), 7, null),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    t1_2.a.c(it, t1_2.b).f(),
                    it,
                    48,
                    0,
                    65532
                )

                // Column layout node listing one banner per severity
                val listPolicy = ColumnKt.a(arrangement.h(), alignment.k(), it, 0)
                val listKeyHash = ComposablesKt.a(it, 0)
                val listLocals = it.currentCompositionLocalMap
                // The list column uses the plain itemModifier, not columnModifier, so the
                // RowScope.b value applies only to the outer section column.
                val listMaterialized = ComposedModifierKt.c(it, itemModifier)
                val listFactory = node.a()
                if (it.applier !is Applier<*>)
                    ComposablesKt.c()
                it.startReusableNode()
                if (it.inserting)
                    it.createNode(listFactory)
                else
                    it.useNode()
                val listUpdater = Updater.a(it)
                Updater.c(listUpdater, listPolicy, node.e())
                Updater.c(listUpdater, listLocals, node.g())
                val listSetKeyHash = node.b()
                if (listUpdater.g() || listUpdater.C() != listKeyHash) {
                    listUpdater.s(listKeyHash)
                    listUpdater.D(listKeyHash, listSetKeyHash)
                }
                Updater.c(listUpdater, listMaterialized, node.f())

                // A second replace group wraps the Severity loop inside each section. The section
                // therefore holds one group for all of its banners.
                it.startReplaceGroup(894703980)
                // Each section emits one banner per Severity entry, so the whole preview emits 3 ×
                // Severity.entries.size banners.
                for (element in Severity.entries) {
                    val singletons = NoticeBannerSingletons
                    // The null in the third position and the per-index nulls for the title or
                    // message are what differ between the three sections. The flags 196614
                    // (0x30006) and 4 stay the same on every call.
                    NoticeBanner(
                        singletons.blockedText,
                        if (index != 2) singletons.titleFieldSlot else null,
                        null,
                        if (index != 1) singletons.loremText else null,
                        element,
                        singletons.chipSlot,
                        it,
                        196614,
                        4
                    )
                }
                it.endReplaceGroup()
                // The first endNode closes the list column and the second closes the section
                // column, the reverse of the order in which they were opened. The row stays open
                // for the next iteration.
                it.endNode()
                it.endNode()

                ++index
            }

            it.endReplaceGroup()
            // Closes the row after all three sections, once the loop's replace group has ended.
            it.endNode()

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same drawing as blockedText, under a different key. sectionsPreview passes it into
     * NoticeBannerCard.
     */
    @JvmField
    val blockedPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(1348095135, false) { it: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(1348095135, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-9.<anonymous> (NoticeBanner.kt:485)")

            o1_2.a(PainterResources_androidKt.c(R.drawable.ic_blocked, it, 0), "Blocked", null, 0L, it, 56, 12)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Follows the same pattern as titleFieldSlot, with its own replace-group key and a different
     * literal text. Every layout of this text also writes layoutResult.o() into scope.spacing.
     */
    @JvmField
    val titleMessageSlot: Function3<CtaSpacerHolder, Composer, Int, Unit> = composableLambdaInstance(2113373673, false) { scope: CtaSpacerHolder, it: Composer, changed: Int ->
        var dirty = changed
        if ((changed and 0xe) == 0)
            dirty = dirty or (if (it.changed(scope)) 4 else 2)

        if ((dirty and 0x5b) == 18 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(2113373673, dirty, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-10.<anonymous> (NoticeBanner.kt:492)")

            // Layout callback is remembered per scope
            it.startReplaceGroup(111005368)
            // The callback is rebuilt only for a changed scope or when the stored value is the
            // Composer.Companion.a() object. Otherwise the instance created on first composition
            // is kept.
            val scopeChanged = (dirty and 0xe) == 4
            var onTextLayout = it.rememberedValue()
            if (scopeChanged || onTextLayout === Composer.Companion.a()) {
                onTextLayout = { layoutResult: TextLayoutResult ->
                    scope.spacing = layoutResult.o()
                }
                it.updateRememberedValue(onTextLayout)
            }
            it.endReplaceGroup()

            z3_2.b("พิมพ์หัวข้อของคุณที่นี่ ถ้าขึ้นบรรทัดที่สอง ก็จะประมาณนี้", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, onTextLayout as Function1<TextLayoutResult, Unit>, null, it, 6, 0, 98302)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function3<CtaSpacerHolder, Composer, Int, Unit>

    /**
     * Shows a literal message line. As in loremText, the ColumnScope receiver is not read, so only
     * bits 0, 4 and 6 of changed decide the skip.
     */
    @JvmField
    val messageOnlyText: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(629320525, false) { scope: ColumnScope, it: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(629320525, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-11.<anonymous> (NoticeBanner.kt:500)")

            z3_2.b("สามารถพิมพ์ข้อความได้ที่นี่ ถ้าขึ้นบรรทัดที่สอง ก็จะประมาณนี้", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131070)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Same structure as chipSlot, but it emits DismissIconButton through scope.it with an empty
     * click lambda. The scope bits are shifted into 13 to 15 the same way.
     */
    @JvmField
    val actionButtonSlot: Function3<NoticeBannerScope, Composer, Int, Unit> = composableLambdaInstance(-1541783322, false) { scope: NoticeBannerScope, it: Composer, changed: Int ->
        var dirty = changed
        if ((changed and 0xe) == 0)
            dirty = dirty or (if (it.changed(scope)) 4 else 2)

        if ((dirty and 0x5b) == 18 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(-1541783322, dirty, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-12.<anonymous> (NoticeBanner.kt:504)")

            scope.it.call { DismissIconButton(null, false, null, {

            }, it, ((dirty shl 12) and 0xe000) or 0xc00, 7) }

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function3<NoticeBannerScope, Composer, Int, Unit>

    /**
     * Builds the same three-section row as sectionsPreview2, but fills it with NoticeBannerCard
     * and this object's second set of slots, and adds spacing between the items of each list.
     */
    @JvmField
    val sectionsPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(-2053654469, false) { it: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(-2053654469, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-13.<anonymous> (NoticeBanner.kt:462)")

            // Row layout node holding one column per section
            val modifier = Modifier.Companion
            val padding = 24f
            val rowModifier = SizeKt.h(PaddingKt.i(modifier, Dp.g(padding)), 0.0F, 1, null)
            val rowArrangement = Arrangement
            // spacing (16f) sets both the gap between the row's section columns and the gap
            // between the cards within each list column.
            val spacing = 16f
            val rowPolicy = RowKt.b(rowArrangement.o(Dp.g(spacing)), Alignment.Companion.l(), it, 6)
            val rowKeyHash = ComposablesKt.a(it, 0)
            val rowLocals = it.currentCompositionLocalMap
            val rowMaterialized = ComposedModifierKt.c(it, rowModifier)
            val rowNode = ComposeUiNode.Companion
            val rowFactory = rowNode.a()
            if (it.applier !is Applier<*>)
                ComposablesKt.c()
            it.startReusableNode()
            if (it.inserting)
                it.createNode(rowFactory)
            else
                it.useNode()
            val rowUpdater = Updater.a(it)
            Updater.c(rowUpdater, rowPolicy, rowNode.e())
            Updater.c(rowUpdater, rowLocals, rowNode.g())
            val rowSetKeyHash = rowNode.b()
            if (rowUpdater.g() || rowUpdater.C() != rowKeyHash) {
                rowUpdater.s(rowKeyHash)
                rowUpdater.D(rowKeyHash, rowSetKeyHash)
            }
            Updater.c(rowUpdater, rowMaterialized, rowNode.f())
            val rowScope = RowScopeInstance

            it.startReplaceGroup(-1405671732)
            var index = 0
            // The bound of 3 must stay in step with the three labels in the when below. Index 1
            // drops the message slot and index 2 drops the title slot.
            while (index < 3) {
                // Column layout node for one section
                val itemModifier = Modifier.Companion
                val columnModifier = RowScope.b(rowScope, itemModifier, 1.0F, false, 2, null)
                val arrangement = Arrangement
                val columnTop = arrangement.h()
                val alignment = Alignment.Companion
                val columnPolicy = ColumnKt.a(columnTop, alignment.k(), it, 0)
                val columnKeyHash = ComposablesKt.a(it, 0)
                val columnLocals = it.currentCompositionLocalMap
                val columnMaterialized = ComposedModifierKt.c(it, columnModifier)
                val node = ComposeUiNode.Companion
                val columnFactory = node.a()
                if (it.applier !is Applier<*>)
                    ComposablesKt.c()
                it.startReusableNode()
                if (it.inserting)
                    it.createNode(columnFactory)
                else
                    it.useNode()
                val columnUpdater = Updater.a(it)
                Updater.c(columnUpdater, columnPolicy, node.e())
                Updater.c(columnUpdater, columnLocals, node.g())
                val columnSetKeyHash = node.b()
                if (columnUpdater.g() || columnUpdater.C() != columnKeyHash) {
                    columnUpdater.s(columnKeyHash)
                    columnUpdater.D(columnKeyHash, columnSetKeyHash)
                }
                Updater.c(columnUpdater, columnMaterialized, node.f())

                z3_2.b(
                    when (index) {
                        0 -> "Title & message"
                        1 -> "Title only"
                        2 -> "Message only"
                        else -> error("Unknown")
                    },
                    PaddingKt.m(itemModifier, 0.0F, 0.0F, 0.0F, Dp.g(padding), 7, null),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    t1_2.a.c(it, t1_2.b).f(),
                    it,
                    48,
                    0,
                    65532
                )

                // Spaced column layout node listing one card per severity
                val listPolicy = ColumnKt.a(arrangement.o(Dp.g(spacing)), alignment.k(), it, 6)
                // Unlike sectionsPreview2, the list policy above passes arrangement.o with the 16
                // dp spacing and flag 6, instead of arrangement.h with flag 0.
                val listKeyHash = ComposablesKt.a(it, 0)
                val listLocals = it.currentCompositionLocalMap
                val listMaterialized = ComposedModifierKt.c(it, itemModifier)
                val listFactory = node.a()
                if (it.applier !is Applier<*>)
                    ComposablesKt.c()
                it.startReusableNode()
                if (it.inserting)
                    it.createNode(listFactory)
                else
                    it.useNode()
                val listUpdater = Updater.a(it)
                Updater.c(listUpdater, listPolicy, node.e())
                Updater.c(listUpdater, listLocals, node.g())
                val listSetKeyHash = node.b()
                if (listUpdater.g() || listUpdater.C() != listKeyHash) {
                    listUpdater.s(listKeyHash)
                    listUpdater.D(listKeyHash, listSetKeyHash)
                }
                Updater.c(listUpdater, listMaterialized, node.f())

                it.startReplaceGroup(1035544572)
                // One card per Severity entry, in the order of Severity.entries, wrapped in its
                // own replace group that is ended before the two endNode calls.
                for (element in Severity.entries) {
                    val singletons = NoticeBannerSingletons
                    // Receives blockedPreview, titleMessageSlot, messageOnlyText and
                    // actionButtonSlot. The index tests on the title and message slots match the
                    // sectionsPreview2 loop.
                    NoticeBannerCard(
                        singletons.blockedPreview,
                        if (index != 2) singletons.titleMessageSlot else null,
                        null,
                        if (index != 1) singletons.messageOnlyText else null,
                        element,
                        singletons.actionButtonSlot,
                        it,
                        196614,
                        4
                    )
                }
                it.endReplaceGroup()
                // Closes the list column, then the section column. Reversing these two calls would
                // leave the nodes mismatched with their openings.
                it.endNode()
                it.endNode()

                ++index
            }

            it.endReplaceGroup()
            it.endNode()

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Draws ic_blocked with the description "Blocked" tinted with AppColors.paletteColor3. It
     * therefore uses the 3128 and 4 flags of the tinted icons rather than the 56 and 12 of
     * blockedText.
     */
    @JvmField
    val blockedIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(911786057, false) { it: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(911786057, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-14.<anonymous> (NoticeBanner.kt:522)")

            o1_2.a(PainterResources_androidKt.c(R.drawable.ic_blocked, it, 0), "Blocked", null, AppColors.paletteColor3, it, 3128, 4)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Reads notice_title from resources and shows it with the same spacing callback as the other
     * CtaSpacerHolder slots that take a callback.
     */
    @JvmField
    val titleSlot: Function3<CtaSpacerHolder, Composer, Int, Unit> = composableLambdaInstance(1197076664, false) { scope: CtaSpacerHolder, it: Composer, changed: Int ->
        var dirty = changed
        if ((changed and 0xe) == 0)
            dirty = dirty or (if (it.changed(scope)) 4 else 2)

        if ((dirty and 0x5b) == 18 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(1197076664, dirty, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-15.<anonymous> (NoticeBanner.kt:529)")

            // The string lookup stays outside the replace group. The group then holds only the
            // remembered callback, and its slot layout does not depend on the resource call.
            val title = StringResources_androidKt.c(R.string.notice_title, it, 0)

            // Layout callback is remembered per scope
            it.startReplaceGroup(1878180682)
            val scopeChanged = (dirty and 0xe) == 4
            var onTextLayout = it.rememberedValue()
            if (scopeChanged || onTextLayout === Composer.Companion.a()) {
                onTextLayout = { layoutResult: TextLayoutResult ->
                    scope.spacing = layoutResult.o()
                }
                it.updateRememberedValue(onTextLayout)
            }
            it.endReplaceGroup()

            // Flag 0 here, where the literal-text slots pass 6. The 98302 mask is the same because
            // onTextLayout again fills position 15.
            z3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, onTextLayout as Function1<TextLayoutResult, Unit>, null, it, 0, 0, 98302)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function3<CtaSpacerHolder, Composer, Int, Unit>

    /**
     * Shows the notice_message resource string. The ColumnScope receiver is ignored, as in the
     * other message slots.
     */
    @JvmField
    val messageText: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-957048164, false) { scope: ColumnScope, it: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(-957048164, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-16.<anonymous> (NoticeBanner.kt:533)")

            z3_2.b(StringResources_androidKt.c(R.string.notice_message, it, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Draws ic_no_network with its content description and AppColors.paletteColor19, using the
     * same 3128 and 4 flags as the other tinted icons.
     */
    @JvmField
    val noNetworkPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(-1124947834, false) { it: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(-1124947834, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-17.<anonymous> (NoticeBanner.kt:549)")

            o1_2.a(PainterResources_androidKt.c(R.drawable.ic_no_network, it, 0), "No network connection", null, AppColors.paletteColor19, it, 3128, 4)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Although typed with CtaSpacerHolder, this slot never sets scope.spacing and passes null in
     * place of a layout callback. For that reason its skip test uses 0x51 and leaves out the scope
     * bits.
     */
    @JvmField
    val titleTextSlot: Function3<CtaSpacerHolder, Composer, Int, Unit> = composableLambdaInstance(-870873609, false) { scope: CtaSpacerHolder, it: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(-870873609, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-18.<anonymous> (NoticeBanner.kt:557)")

            z3_2.b(StringResources_androidKt.c(R.string.notice_title_text, it, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function3<CtaSpacerHolder, Composer, Int, Unit>

    /**
     * Draws ic_blocked_preview with no description, tinted with AppColors.paletteColor19.
     */
    @JvmField
    val blockedPreviewIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(-1941249677, false) { it: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(-1941249677, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-19.<anonymous> (NoticeBanner.kt:573)")

            o1_2.a(PainterResources_androidKt.c(R.drawable.ic_blocked_preview, it, 0), null, null, AppColors.paletteColor19, it, 3128, 4)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same as titleSlot, except that the text comes from notice_field_title. The replace-group key
     * 1618559807 keeps its remembered callback apart from those of the other slots.
     */
    @JvmField
    val textFieldSlot: Function3<CtaSpacerHolder, Composer, Int, Unit> = composableLambdaInstance(632448420, false) { scope: CtaSpacerHolder, it: Composer, changed: Int ->
        var dirty = changed
        if ((changed and 0xe) == 0)
            dirty = dirty or (if (it.changed(scope)) 4 else 2)

        if ((dirty and 0x5b) == 18 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(632448420, dirty, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-20.<anonymous> (NoticeBanner.kt:580)")

            val title = StringResources_androidKt.c(R.string.notice_field_title, it, 0)

            // Layout callback is remembered per scope
            it.startReplaceGroup(1618559807)
            // The rebuild happens only when dirty's scope bits are exactly 4. A value of 2 (same
            // scope) keeps the stored callback.
            val scopeChanged = (dirty and 0xe) == 4
            var onTextLayout = it.rememberedValue()
            if (scopeChanged || onTextLayout === Composer.Companion.a()) {
                onTextLayout = { layoutResult: TextLayoutResult ->
                    scope.spacing = layoutResult.o()
                }
                it.updateRememberedValue(onTextLayout)
            }
            it.endReplaceGroup()

            z3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, onTextLayout as Function1<TextLayoutResult, Unit>, null, it, 0, 0, 98302)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function3<CtaSpacerHolder, Composer, Int, Unit>

    /**
     * Shows the notice_button_label resource as plain text inside a ButtonRowScope. The scope is
     * not read, so changed is tested with 0x51 against 16.
     */
    @JvmField
    val textButtonSlot: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(-1413409340, false) { scope: ButtonRowScope, it: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && it.skipping)
            it.skipToGroupEnd()
        else {
            if (ComposerKt.J())
                ComposerKt.S(-1413409340, changed, -1, "com.example.app.core.ui.component.ComposableSingletons\$NoticeBannerKt.lambda-21.<anonymous> (NoticeBanner.kt:590)")

            z3_2.b(StringResources_androidKt.c(R.string.notice_button_label, it, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070)

            if (ComposerKt.J())
                ComposerKt.R()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>
}
