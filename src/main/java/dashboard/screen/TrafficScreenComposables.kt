/*
 * Provides the composable content pieces of the monthly traffic acquisition screen. Each piece is
 * an object wrapped once in a ComposableLambda under a fixed integer key and exposed as a field of
 * TrafficScreenComposables. Five of them render one TrafficAcquisitionEntry as a table cell: four
 * format a count with integerFormat, and one formats the conversion amount with bahtFormat. One
 * builds the lazy list of column descriptions from MonthlyTrafficAcquisitionColumns, and the rest
 * pass string or drawable resources to z3_2.b, o1_2.a or TableColumnHeader. All but
 * AnimatedVisibilityLambda follow the same order: widen the changed mask with composer.changed
 * where needed, return at once when the mask shows nothing changed on a skipping pass, and
 * otherwise open a trace section, emit content and close the section. Nested content is built with
 * rememberComposableLambda, so it is kept in the composition under its own key.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope
import app.ui.component.PaddingModifiers
import formatting.bahtFormat
import formatting.integerFormat
import dashboard.metrics.TrafficAcquisitionEntry
import resources.DrawableIds
import resources.StringIds
import s0.o1_2
import s0.z3_2
import table.TableCell
import table.TableColumnHeader
import dashboard.compose.component.TableColumnInfo
import table.TableColumnInfoLazyList
import app.ui.AppColors
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

// Composable lambda singletons of the monthly traffic acquisition screen.
object TrafficScreenComposables {
    /**
     * Wraps AppBarTitleLambda in a non-tracked composable lambda under key -920352420, the same
     * key its invoke passes to traceEventStart. The cast exposes it as a plain function of the
     * ColumnScope receiver, the Composer and the changed mask. Being a val of an object, the
     * instance is created once and shared by every caller.
     */
    val appBarTitleLambda: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
        -920352420, false, AppBarTitleLambda
    ) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Table body entry point: the PaddingValues given by the caller become padding around the
     * column-description list that TableHeaderLambda builds.
     */
    val tableHeaderLambda: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(1166924324, false, TableHeaderLambda) as Function3<PaddingValues, Composer, Int, Unit>

    /**
     * Content with an AnimatedVisibilityScope receiver; its body draws one drawable tinted with
     * paletteColor14 through o1_2.a.
     */
    val animatedVisibilityLambda: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(154853261, false, AnimatedVisibilityLambda) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    /**
     * Takes a PaddingModifiers value and a String besides the composer and mask; the body draws
     * the navigation drawable and reads neither argument.
     */
    val navIconLambda: Function4<PaddingModifiers, String, Composer, Int, Unit> =
        composableLambdaInstance(-1862443482, false, NavIconLambda) as Function4<PaddingModifiers, String, Composer, Int, Unit>

    /**
     * Parameterless content that emits the header cell for the SourceName column only.
     */
    val chipRowLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2005585885, false, ChipRowLambda) as Function2<Composer, Int, Unit>

    /**
     * Parameterless content that passes the tinted drawable with paletteColor3 to o1_2.a.
     */
    val iconTextLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1784986255, false, IconTextLambda) as Function2<Composer, Int, Unit>

    /**
     * Cell factory taking the row index and an entry; its cell text is item.totalVisitor formatted
     * with integerFormat, whatever the field name suggests.
     */
    val amountRowLambda: Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit> =
        composableLambdaInstance(937271475, false, AmountRowLambda) as Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit>

    /**
     * Cell factory whose text is item.totalVisit formatted with integerFormat.
     */
    val dateRowLambda: Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit> =
        composableLambdaInstance(-99738926, false, DateRowLambda) as Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit>

    /**
     * Cell factory whose text is item.totalAddToCart formatted with integerFormat.
     */
    val rateRowLambda: Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1136749327, false, RateRowLambda) as Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit>

    /**
     * Cell factory whose text is item.totalOrder formatted with integerFormat.
     */
    val sourceRowLambda: Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit> =
        composableLambdaInstance(2121207568, false, SourceRowLambda) as Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit>

    /**
     * Cell factory whose text is totalConversionValue.getAmount() formatted with bahtFormat, the
     * only cell here that shows a money amount.
     */
    val footerRowLambda: Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit> =
        composableLambdaInstance(1084197167, false, FooterRowLambda) as Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit>

    /**
     * Emits the app bar title string through z3_2.b; it takes no data, so only the changed mask
     * decides whether it can skip.
     */
    object AppBarTitleLambda : Function3<ColumnScope, Composer, Int, Unit> {
        override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
            // 81 covers bits 0, 4 and 6, and the body is skipped only when the masked value is
            // exactly 16, that is bit 4 set with bits 0 and 6 clear, on a pass where the composer
            // reports skipping. Example: changed = 17 gives 17 and 81 = 17, not 16, so the set
            // force bit makes the title compose again.
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // Tracing is opened only while a trace is being recorded, and the traceEventEnd below
            // is guarded by the same check, so start and end calls stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -920352420,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-1.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:175)"
                )
            }
            // The title is resolved from StringIds.appBarTitle during composition. The remaining
            // arguments to z3_2.b are fixed nulls, zeros and false, ending with the masks 0, 0 and
            // 131070, so nothing here depends on screen data.
            z3_2.b(
                stringResource(StringIds.appBarTitle, composer, 0),
                null,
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
                null,
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Builds one table cell showing the entry's totalOrder count. The row index argument plays no
     * part in the output, so only the entry's slot of the changed mask is examined.
     */
    object SourceRowLambda : Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit> {
        override fun invoke(index: Int, item: TrafficAcquisitionEntry, composer: Composer, index2: Int) {
            // The parameter is shadowed by a mutable local because the mask is widened below with
            // the result of composer.changed(item).
            var index2: Int = index2
            // Record whether the entry changed so the cell can be skipped.
            if ((index2 and 112) == 0) {
                // 112 selects bits 4 to 6, the entry's slot. When the caller left them all zero,
                // the composer compares item with the value it stored last time and sets 32 on a
                // difference or 16 when equal. Example: on first composition nothing is stored
                // yet, so the result is 32.
                index2 = index2 or (if (composer.changed(item)) 32 else 16)
            }
            // 721 covers bits 0, 4, 6, 7 and 9, and 144 is bits 4 and 7. Skipping therefore needs
            // the entry reported unchanged (16) and bit 7 set, with bits 0, 6 and 9 clear.
            // Example: a mask of just 16 gives 16, not 144, so the cell is rebuilt; a mask of 144
            // on a skipping pass returns at once.
            if ((index2 and 721) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // The key 2121207568 is the same one used for sourceRowLambda's instance, so trace
            // output for this call can be tied to that field.
            if (isTraceInProgress()) {
                traceEventStart(
                    2121207568,
                    index2,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-10.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:610)"
                )
            }
            // TableCell receives null, false and the d_2.a.c() value. It then gets a content
            // lambda remembered under key -30716274 with mask 54, followed by the composer and the
            // masks 3456 and 3. The other four row cells use the same layout and differ only in
            // keys and the field shown.
            TableCell(
                null,
                false,
                d_2.a.c(),
                rememberComposableLambda(
                    -30716274,
                    true,
                    object :
                        Function2<Composer, Int, Unit> {
                        override
                        fun invoke(composer: Composer, index: Int) {
                            // The inner content has no parameters of its own, so its skip test
                            // looks only at bits 0, 1 and 3 and returns early when the masked
                            // value is 2. Example: masks 2 and 6 both skip on a skipping pass,
                            // while mask 3, with the force bit set, runs the body.
                            if ((index and 11) == 2 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return
                            }
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    -30716274,
                                    index,
                                    -1,
                                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-10.<anonymous>.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:611)"
                                )
                            }
                            // The entry captured from the enclosing invoke is read when this
                            // content runs. integerFormat converts totalOrder into the string
                            // passed as the first argument of z3_2.b.
                            z3_2.b(
                                integerFormat.format(
                                    item.totalOrder
                                ),
                                null,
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
                                null,
                                composer,
                                0,
                                0,
                                131070
                            )
                            // Closes only the inner trace section for key -30716274; the outer one
                            // is closed after TableCell returns.
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    }, composer, 54),
                composer,
                3456,
                3
            )
            // Ends the outer section for key 2121207568, after the inner section has been ended
            // inside the content lambda, so the two nest properly.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Same cell layout and mask handling as SourceRowLambda, but the text is a currency amount
     * rather than an integer count.
     */
    object FooterRowLambda : Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit> {
        override fun invoke(index: Int, item: TrafficAcquisitionEntry, composer: Composer, index2: Int) {
            var index2: Int = index2
            // Uses the same entry-slot check as the other row cells: when bits 4 to 6 are empty,
            // the caller has not decided, so composer.changed(item) sets 32 or 16.
            if ((index2 and 112) == 0) {
                index2 = index2 or (if (composer.changed(item)) 32 else 16)
            }
            // Example: a caller passing mask 144 for an unchanged entry on a skipping pass returns
            // here without touching the cell. Any mask with bit 0 set, such as 145, gives 145
            // after masking and forces the body.
            if ((index2 and 721) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    1084197167,
                    index2,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-11.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:638)"
                )
            }
            TableCell(
                null,
                false,
                d_2.a.c(),
                rememberComposableLambda(
                    -1067726675,
                    true,
                    object :
                        Function2<Composer, Int, Unit> {
                        override
                        fun invoke(composer: Composer, index: Int) {
                            if ((index and 11) == 2 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return
                            }
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    -1067726675,
                                    index,
                                    -1,
                                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-11.<anonymous>.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:639)"
                                )
                            }
                            // getAmount() is called each time this content runs, and its result
                            // goes through bahtFormat. The formatted text is the first argument of
                            // z3_2.b; the other arguments are fixed as in the count cells.
                            z3_2.b(
                                bahtFormat.format(
                                    item.totalConversionValue.getAmount()
                                ),
                                null,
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
                                null,
                                composer,
                                0,
                                0,
                                131070
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    }, composer, 54),
                composer,
                3456,
                3
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Places TableColumnInfoLazyList inside the padding handed in by the caller, with
     * TableColumnsLambda declaring its rows.
     */
    object TableHeaderLambda : Function3<PaddingValues, Composer, Int, Unit> {
        override fun invoke(it: PaddingValues, composer: Composer, index: Int) {
            // The mask is copied so the padding's changed state can be merged in before the skip
            // test.
            var index2 = index
            // 14 selects bits 1 to 3, the slot of the padding argument. If the caller left it
            // empty, composer.changed(it) sets 4 for changed padding or 2 for unchanged.
            if ((index2 and 14) == 0) {
                index2 = index2 or if (composer.changed(it)) 4 else 2
            }
            // 91 covers bits 0, 1, 3, 4 and 6, and 18 is bits 1 and 4. Example: unchanged padding
            // sets 2; with bit 4 also set by the caller, the masked value is 18, so a skipping
            // pass returns here. Changed padding sets 4 instead, bit 1 stays clear, and the list
            // is composed again with the new insets.
            if ((index2 and 91) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    1166924324,
                    index2,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-2.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:191)"
                )
            }
            // Modifier.padding(it) is rebuilt on each run, so the list takes the latest insets.
            // TableColumnsLambda is a singleton object, so the same function instance is passed
            // each time, along with the masks 48 and 0.
            TableColumnInfoLazyList(
                Modifier.padding(it),
                TableColumnsLambda,
                composer,
                48,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        /**
         * Declares one lazy-list item per MonthlyTrafficAcquisitionColumns entry. It runs inside
         * LazyListScope rather than in composition, and only registers the item count, content
         * type and item content.
         */
        object TableColumnsLambda :
            Function1<LazyListScope, Unit> {
            override
            fun invoke(scope: LazyListScope) {
                // entries keeps declaration order, so row i always shows entries[i] and the rows
                // follow the order the columns are declared in.
                val list = MonthlyTrafficAcquisitionColumns.entries
                // The key argument is null, so the lazy list identifies items by position;
                // reordering the columns changes which column each row position shows.
                scope.items(
                    list.size,
                    null,
                    {
                        // The content type lambda looks up the column at the index and hands it to
                        // EmptyKeyLambda, which gives every column the same type.
                        EmptyKeyLambda.invoke(
                            list[it]
                        )
                    },
                    composableLambdaInstance(
                        -632812321,
                        true,
                        object :
                            Function4<LazyItemScope, Int,
                                    Composer, Int, Unit> {
                            // Composes one column row. The item scope and the index are the two
                            // parameters that feed the skip test.
                            override
                            fun invoke(
                                itemScope: LazyItemScope,
                                index: Int,
                                composer: Composer,
                                index2: Int
                            ) {
                                var changed: Int
                                // 6 covers bits 1 and 2, the item scope's slot; when the caller
                                // left them clear, composer.changed(itemScope) sets 4 or 2.
                                if ((index2 and 6) == 0) {
                                    changed =
                                        index2 or if (composer.changed(itemScope)) 4 else 2
                                } else {
                                    changed = index2
                                }
                                // 48 covers bits 4 and 5, the index slot. The test reads the
                                // incoming index2, while the result is or-ed into changed, so the
                                // scope result from the step above is kept.
                                if ((index2 and 48) == 0) {
                                    changed = changed or if (composer.changed(index)) 32 else 16
                                }
                                // 147 covers bits 0, 1, 4 and 7, and 146 is bits 1, 4 and 7. Both
                                // the scope and the index must be reported unchanged (2 and 16),
                                // with bit 7 set and the force bit clear. Example: a different
                                // index sets 32 instead of 16, the masked value loses bit 4, and
                                // the row recomposes.
                                if ((changed and 147) == 146 && composer.skipping) {
                                    composer.skipToGroupEnd()
                                    return
                                }
                                if (isTraceInProgress()) {
                                    traceEventStart(
                                        -632812321,
                                        changed,
                                        -1,
                                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                                    )
                                }
                                // index lies in 0 until list.size because items was given
                                // list.size as its count, so this lookup stays in range.
                                val column =
                                    list[index]
                                // The replace group keyed -2107636152 wraps this row's content.
                                // There is no return between here and endReplaceGroup, so the
                                // group is always closed.
                                composer.startReplaceGroup(-2107636152)
                                // animateItem is only reachable with a LazyItemScope receiver, so
                                // the modifier is built inside with(itemScope). It lets the list
                                // animate this row when it appears, disappears or moves.
                                val modifier = with(itemScope) { Modifier.animateItem() }
                                // TableColumnInfo receives two remembered content lambdas, first
                                // the column's full name and then its description, followed by the
                                // animated modifier and the masks 54 and 0.
                                composer.call { TableColumnInfo(
                                    rememberComposableLambda(
                                        -712422468,
                                        true,
                                        object :
                                            Function2<Composer, Int, Unit> {
                                            override
                                            fun invoke(composer: Composer, index: Int) {
                                                if ((index and 11) == 2 && composer.skipping) {
                                                    composer.skipToGroupEnd()
                                                    return
                                                }
                                                if (isTraceInProgress()) {
                                                    traceEventStart(
                                                        -712422468,
                                                        index,
                                                        -1,
                                                        "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-2.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:195)"
                                                    )
                                                }
                                                // getFullName is called with the composer and mask
                                                // 0, so the name is resolved during composition;
                                                // ChipRowLambda calls the same method with mask 6.
                                                z3_2.b(
                                                    column.getFullName(composer, 0),
                                                    null,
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
                                                    null,
                                                    composer,
                                                    0,
                                                    0,
                                                    131070
                                                )
                                                if (isTraceInProgress()) {
                                                    traceEventEnd()
                                                }
                                            }
                                        }, composer, 54),
                                    rememberComposableLambda(
                                        -398972837,
                                        true,
                                        object :
                                            Function2<Composer, Int, Unit> {
                                            // Description content, remembered under key
                                            // -398972837, uses the same skip test on bits 0, 1 and
                                            // 3 as the name content above.
                                            override
                                            fun invoke(composer: Composer, index: Int) {
                                                if ((index and 11) == 2 && composer.skipping) {
                                                    composer.skipToGroupEnd()
                                                    return
                                                }
                                                if (isTraceInProgress()) {
                                                    traceEventStart(
                                                        -398972837,
                                                        index,
                                                        -1,
                                                        "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-2.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:196)"
                                                    )
                                                }
                                                // column.getDescription supplies the second text;
                                                // like the name, it comes from the column captured
                                                // for this row index.
                                                z3_2.b(
                                                    column.getDescription(composer, 0),
                                                    null,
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
                                                    null,
                                                    composer,
                                                    0,
                                                    0,
                                                    131070
                                                )
                                                if (isTraceInProgress()) {
                                                    traceEventEnd()
                                                }
                                            }
                                        }, composer, 54),
                                    modifier,
                                    composer,
                                    54,
                                    0
                                ) }
                                // Closes the replace group opened before the modifier was built,
                                // keeping the composer's groups balanced for the following rows.
                                composer.endReplaceGroup()
                                if (isTraceInProgress()) {
                                    traceEventEnd()
                                }
                            }
                        })
                )
            }
        }

        // Content type of a column row; always null.
        object EmptyKeyLambda : Function1<Any, Any?> {
            /**
             * Because every row gets the same null type, the lazy list may reuse one row's
             * composition for any other column row.
             */
            override fun invoke(it: Any): Any? {
                return null
            }
        }
    }

    /**
     * Draws DrawableIds.visibilityIcon tinted with AppColors.paletteColor14 through o1_2.a.
     */
    object AnimatedVisibilityLambda : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
        override fun invoke(BannerVisibility: AnimatedVisibilityScope, composer: Composer, index: Int) {
            // Unlike the other singletons, this one has no skip test, so every invocation runs the
            // trace and drawing steps; traceEventStart receives the raw mask.
            if (isTraceInProgress()) {
                traceEventStart(
                    154853261,
                    index,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-3.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:231)"
                )
            }
            // painterResource loads the drawable during composition. The other arguments are two
            // nulls, the color, the composer and the masks 56 and 4, the same masks IconTextLambda
            // uses.
            o1_2.a(
                painterResource(DrawableIds.visibilityIcon, composer, 0),
                null,
                null,
                AppColors.paletteColor14,
                composer,
                56,
                4
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Draws DrawableIds.navigationIcon through o1_2.a; the PaddingModifiers and String arguments
     * do not affect what is drawn.
     */
    object NavIconLambda : Function4<PaddingModifiers, String, Composer, Int, Unit> {
        override fun invoke(modifier: PaddingModifiers, str: String, composer: Composer, index: Int) {
            // 641 covers bits 0, 7 and 9, and 128 is bit 7 alone. Neither the PaddingModifiers
            // slot nor the string slot is tested, so a change in either does not by itself block a
            // skip. Example: mask 128 on a skipping pass returns here, while mask 129, with the
            // force bit set, draws again.
            if ((index and 641) == 128 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1862443482,
                    index,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-4.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:352)"
                )
            }
            // The navigation drawable is passed with 0L as the color argument and 12 as the last
            // mask, where the tinted icons pass a palette color and 4.
            o1_2.a(
                painterResource(DrawableIds.navigationIcon, composer, 0),
                null,
                null,
                0L,
                composer,
                56,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Emits a TableColumnHeader for the SourceName column, with that column's full name as the
     * header content.
     */
    object ChipRowLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, index: Int) {
            // Example: mask 2 skips on a skipping pass, since 2 and 11 is 2, while mask 1 or 3
            // runs the body because the force bit survives the mask.
            if ((index and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -2005585885,
                    index,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-5.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:472)"
                )
            }
            // The column is fixed to SourceName, so the header text does not depend on any entry
            // data.
            val column =
                MonthlyTrafficAcquisitionColumns.SourceName
            // TableColumnHeader gets null, the d_2.a.g() value, null and false, then the
            // remembered content, the composer and the masks 24624 and 13; the row cells use
            // d_2.a.c() in the matching position.
            TableColumnHeader(
                null,
                d_2.a.g(),
                null,
                false,
                rememberComposableLambda(
                    1157578529,
                    true,
                    object :
                        Function2<Composer, Int, Unit> {
                        override
                        fun invoke(composer: Composer, index: Int) {
                            if ((index and 11) == 2 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return
                            }
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    1157578529,
                                    index,
                                    -1,
                                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-5.<anonymous>.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:474)"
                                )
                            }
                            // getFullName is called here with mask 6 rather than the 0 used in the
                            // column list, and the resulting text is the first argument of z3_2.b.
                            z3_2.b(
                                column.getFullName(composer, 6),
                                null,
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
                                null,
                                composer,
                                0,
                                0,
                                131070
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    }, composer, 54),
                composer,
                24624,
                13
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Draws DrawableIds.tintedIcon tinted with AppColors.paletteColor3 through o1_2.a.
     */
    object IconTextLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, index: Int) {
            // Example: masks 2 and 6 both skip on a skipping pass, since each gives 2 after and
            // 11, but mask 10 gives 10 and draws again.
            if ((index and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1784986255,
                    index,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-6.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:489)"
                )
            }
            // Same call shape as AnimatedVisibilityLambda; only the drawable and the palette color
            // differ.
            o1_2.a(
                painterResource(DrawableIds.tintedIcon, composer, 0),
                null,
                null,
                AppColors.paletteColor3,
                composer,
                56,
                4
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Builds one table cell showing the entry's totalVisitor count, with the same mask steps as
     * the other count cells.
     */
    object AmountRowLambda : Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit> {
        override fun invoke(index: Int, item: TrafficAcquisitionEntry, composer: Composer, index2: Int) {
            var index2: Int = index2
            // An empty entry slot is filled from composer.changed(item): 32 when the entry differs
            // from last time, 16 when it matches.
            if ((index2 and 112) == 0) {
                index2 = index2 or (if (composer.changed(item)) 32 else 16)
            }
            // Returns early only for a masked value of 144, an unchanged entry with bit 7 set, and
            // only on a skipping pass.
            if ((index2 and 721) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    937271475,
                    index2,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-7.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:526)"
                )
            }
            TableCell(
                null,
                false,
                d_2.a.c(),
                rememberComposableLambda(
                    -1214652367,
                    true,
                    object :
                        Function2<Composer, Int, Unit> {
                        override
                        fun invoke(composer: Composer, index: Int) {
                            if ((index and 11) == 2 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return
                            }
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    -1214652367,
                                    index,
                                    -1,
                                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-7.<anonymous>.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:527)"
                                )
                            }
                            // totalVisitor is formatted with integerFormat each time the content
                            // runs and passed as the text argument of z3_2.b.
                            z3_2.b(
                                integerFormat.format(
                                    item.totalVisitor
                                ),
                                null,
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
                                null,
                                composer,
                                0,
                                0,
                                131070
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    }, composer, 54),
                composer,
                3456,
                3
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Builds one table cell showing the entry's totalVisit count; apart from keys and field, it
     * matches the other count cells.
     */
    object DateRowLambda : Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit> {
        override fun invoke(index: Int, item: TrafficAcquisitionEntry, composer: Composer, index2: Int) {
            var index2: Int = index2
            // Example: an incoming mask of 0 with an entry equal to the stored one becomes 16,
            // which still fails the 144 test below, so the cell composes.
            if ((index2 and 112) == 0) {
                index2 = index2 or (if (composer.changed(item)) 32 else 16)
            }
            if ((index2 and 721) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -99738926,
                    index2,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-8.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:554)"
                )
            }
            TableCell(
                null,
                false,
                d_2.a.c(),
                rememberComposableLambda(
                    2043304528,
                    true,
                    object :
                        Function2<Composer, Int, Unit> {
                        override
                        fun invoke(composer: Composer, index: Int) {
                            if ((index and 11) == 2 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return
                            }
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    2043304528,
                                    index,
                                    -1,
                                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-8.<anonymous>.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:555)"
                                )
                            }
                            // totalVisit is formatted with integerFormat and shown through z3_2.b,
                            // in the same argument positions as the other cells.
                            z3_2.b(
                                integerFormat.format(
                                    item.totalVisit
                                ),
                                null,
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
                                null,
                                composer,
                                0,
                                0,
                                131070
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    }, composer, 54),
                composer,
                3456,
                3
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Builds one table cell showing the entry's totalAddToCart count, with the same skip and trace
     * steps as the other count cells.
     */
    object RateRowLambda : Function4<Int, TrafficAcquisitionEntry, Composer, Int, Unit> {
        override fun invoke(index: Int, item: TrafficAcquisitionEntry, composer: Composer, index2: Int) {
            var index2: Int = index2
            if ((index2 and 112) == 0) {
                index2 = index2 or (if (composer.changed(item)) 32 else 16)
            }
            // Example: 144 and 721 is 144, so a caller mask of 144 skips, while 176 gives 176
            // because bit 5 marks the entry as changed.
            if ((index2 and 721) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1136749327,
                    index2,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-9.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:582)"
                )
            }
            TableCell(
                null,
                false,
                d_2.a.c(),
                rememberComposableLambda(
                    1006294127,
                    true,
                    object :
                        Function2<Composer, Int, Unit> {
                        override
                        fun invoke(composer: Composer, index: Int) {
                            if ((index and 11) == 2 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return
                            }
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    1006294127,
                                    index,
                                    -1,
                                    "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons${'$'}MonthlyTrafficAcquisitionScreenKt.lambda-9.<anonymous>.<anonymous> (MonthlyTrafficAcquisitionScreen.kt:583)"
                                )
                            }
                            // totalAddToCart is formatted with integerFormat when this content
                            // runs and passed as the text argument of z3_2.b.
                            z3_2.b(
                                integerFormat.format(
                                    item.totalAddToCart
                                ),
                                null,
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
                                null,
                                composer,
                                0,
                                0,
                                131070
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    }, composer, 54),
                composer,
                3456,
                3
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
