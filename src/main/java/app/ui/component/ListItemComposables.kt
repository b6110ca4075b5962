/*
 * Defines composable lambdas that fill the slots of ListItem calls and build a LazyColumn of
 * sample rows. Each lambda is created once and kept as a field of one object. listItemLambda21 is
 * the root: its LazyColumn content asks for items from lambdas 3, 7, 12, 16, 17 and 20. Those item
 * lambdas pass title, subtitle, box, trailing and column lambdas into ListItem. Every lambda
 * follows the same protocol: it reads the changed bits it was given, skips its body when the
 * composer is skipping and nothing it reads has changed, and wraps the body in trace start and end
 * calls only while tracing is active. Lambdas 22 to 25 build blank text under placeholder, and
 * they cache their strings in the composer's remembered-value slots.
 */
package app.ui.component

import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.ui.insetItemDecoration
import app.ui.itemDecoration
import app.ui.placeholder
import androidx.compose.foundation.layout.ColumnScope
import c0.n0_2
import d0.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import d0.x_2
import androidx.compose.foundation.shape.CircleShape
import app.compose.internal.composableLambdaInstance
import app.compose.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import s0.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

/**
 * Holds no mutable state. Each field is built once when the object initializes, so every call site
 * gets the same lambda instance on every composition instead of a new one. Fields refer to each
 * other only inside lambda bodies, so those references are read during composition, after
 * initialization has finished.
 */
internal object ListItemComposables {
    /**
     * Trailing content that calls ChevronIcon with no modifier. The first argument to
     * composableLambdaInstance is a fixed key, and traceEventStart repeats it. Every field-level
     * lambda here passes false as the second argument, while the nested per-row lambdas pass true.
     */
    val listItemLambda1: (ListItemTrailingScope, Composer, Int) -> Unit = composableLambdaInstance(
        289452026,
        false
    ) { listTrailingScope: ListItemTrailingScope, composer: Composer, changed: Int ->
        var i = changed
        // The bits under mask 14 describe the receiver scope. Zero means the caller gave no
        // information, so the composer is asked directly and 4 (changed) or 2 (unchanged) is
        // merged in. Example: changed = 0 with an unchanged scope gives i = 2.
        if ((i and 14) == 0) {
            i = i or if (composer.changed(listTrailingScope)) 4 else 2
        }
        // The body is skipped only when the masked bits equal exactly 18 and the composer is
        // skipping. Mask 91 covers bit 0 plus the bits of the first two slots, and 18 is 2 (scope
        // unchanged) plus 16 for the second slot. So i = 18 jumps to skipToGroupEnd. With i = 4
        // (scope changed), 4 and 91 is 0, not 18, so the chevron is called again.
        if ((i and 91) != 18 || !composer.skipping) {
            // The trace label repeats the lambda's key. The matching traceEventEnd below is
            // guarded by the same isTraceInProgress check.
            if (isTraceInProgress()) {
                traceEventStart(
                    289452026,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-1.<anonymous> (ListItem.kt:86)"
                )
            }
            // Shifting i left by 3 and masking with 112 moves the scope's bits up one slot for
            // ChevronIcon. An unchanged scope (2) arrives as 16, and a changed one (4) arrives as
            // 32. The trailing 1 marks ChevronIcon's first parameter as defaulted, matching the
            // null passed for it.
            listTrailingScope.ChevronIcon(
                null,
                composer,
                i shl 3 and 112,
                1
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipped, the body does not run and the composer jumps past this lambda's group
            // to its end.
            composer.skipToGroupEnd()
        }
    } as (ListItemTrailingScope, Composer, Int) -> Unit

    /**
     * Works like lambda 1 but passes a modifier aligned to TopCenter through the scope, so the
     * final default mask is 0. Lambda 3's rows use it as their twelfth ListItem argument.
     */
    val listItemLambda2: (ListItemTrailingScope, Composer, Int) -> Unit = composableLambdaInstance(
        -282069647,
        false
    ) { listTrailingScope: ListItemTrailingScope, composer: Composer, changed: Int ->
        var i = changed
        if ((i and 14) == 0) {
            i = i or if (composer.changed(listTrailingScope)) 4 else 2
        }
        if ((i and 91) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -282069647,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-2.<anonymous> (ListItem.kt:250)"
                )
            }
            // align is called on the scope with the bare Modifier companion, so the chevron's only
            // modifier is the TopCenter alignment.
            listTrailingScope.ChevronIcon(
                listTrailingScope.align(Modifier, Alignment.TopCenter),
                composer,
                i shl 3 and 112,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (ListItemTrailingScope, Composer, Int) -> Unit

    /**
     * Item content for the first group of three rows. It receives the row index i, which feeds
     * both the text and the selected flag, so a changed index must make the row recompose.
     */
    val listItemLambda3: (LazyItemScope, Int, Composer, Int) -> Unit = composableLambdaInstance(
        -599562220,
        false
    ) { lazyItemScope: LazyItemScope, i: Int, composer: Composer, changed: Int ->
        var i2 = changed
        // Mask 112 covers the index's slot, the position right after the item scope. When that
        // slot is empty, composer.changed(i) picks 32 (changed) or 16 (same). Example: index 2
        // seen again gives 16.
        if ((i2 and 112) == 0) {
            i2 = i2 or if (composer.changed(i)) 32 else 16
        }
        // Mask 721 leaves out the item scope's slot, because the scope is never read; it keeps bit
        // 0, the index slot and the composer slot. An unchanged index (16) plus 128 gives 144, the
        // only value that allows skipping. A changed index (32) is dropped by the mask, leaving
        // 128, which is not 144, so the row recomposes.
        if ((i2 and 721) != 144 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -599562220,
                    i2,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-3.<anonymous> (ListItem.kt:244)"
                )
            }
            // Mask 7 sets bits 0 to 2, so itemDecoration treats its first three arguments as
            // defaulted.
            val modifier = itemDecoration(Modifier, 0.0f, 0.0f, null, 7, null)
            // Only index 1, the second of the three rows, passes true here; indices 0 and 2 pass
            // false.
            val selected = i == 1
            // Built during composition rather than as a field because it captures i, so each row
            // shows its own index. Example: index 2 shows "Title: 2". The key, -876682894, also
            // appears in its trace label.
            val titleContent = rememberComposableLambda(
                -876682894,
                true,
                { composer: Composer, changed: Int ->
                    if ((changed and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -876682894,
                                changed,
                                -1,
                                "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-3.<anonymous>.<anonymous> (ListItem.kt:246)"
                            )
                        }
                        // Only the string is supplied. Mask 131070 has bits 1 to 16 set and bit 0
                        // clear, so every argument after the text is defaulted. The changed value
                        // is 0 for this interpolated string, while literal strings elsewhere pass
                        // 6.
                        Text(
                            "Title: $i", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                },
                composer,
                54
            ) as (Composer, Int) -> Unit
            // Subtitle for the same row. It also captures i, so index 0 shows "Subtitle: 0".
            val subtitleContent = rememberComposableLambda(
                -1389869047,
                true,
                { composer: Composer, changed: Int ->
                    if ((changed and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1389869047,
                                changed,
                                -1,
                                "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-3.<anonymous>.<anonymous> (ListItem.kt:247)"
                            )
                        }
                        Text(
                            "Subtitle: $i", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                },
                composer,
                54
            ) as (Composer, Int) -> Unit
            // An empty click handler: clicking a row runs nothing.
            val onClick = {}
            // Arguments go by position: title, click handler, modifier, selected flag, then fixed
            // values. subtitleContent and listItemLambda2 fill the eleventh and twelfth positions,
            // and the tenth and thirteenth get null. The last mask, 5104, has bits 9 and 12 set
            // for those two null positions, so both are defaulted.
            ListItem(
                titleContent,
                onClick,
                modifier,
                selected,
                false,
                0.0f,
                null,
                0L,
                null,
                null,
                subtitleContent,
                listItemLambda2,
                null,
                composer,
                54,
                54,
                5104
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    } as (LazyItemScope, Int, Composer, Int) -> Unit

    /**
     * Box-scoped content. Lambda 7 passes it as the tenth ListItem argument. The scope is not
     * read, so mask 81 covers only bit 0 and the composer's bits, and skipping requires exactly 16
     * there.
     */
    val listItemLambda4: (BoxScope, Composer, Int) -> Unit = composableLambdaInstance(
        564483017,
        false
    ) { textScope: BoxScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    564483017,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-4.<anonymous> (ListItem.kt:263)"
                )
            }
            // Passes a chain built from Modifier, 32f and Color.LightGray to h_2.a. Lambdas 9 and
            // 18 repeat the same call as separate instances, so editing one leaves the others
            // unchanged.
            h_2.a(
                b_2.d(j0_2.t(Modifier, k3.h_2.g(32f)), Color.LightGray, null, 2, null),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (BoxScope, Composer, Int) -> Unit

    /**
     * Behaves like lambda 2 but is a separate instance with its own key. It is the twelfth
     * ListItem argument for lambda 7's rows.
     */
    val listItemLambda5: (ListItemTrailingScope, Composer, Int) -> Unit = composableLambdaInstance(
        -661116248,
        false
    ) { listTrailingScope: ListItemTrailingScope, composer: Composer, changed: Int ->
        var i = changed
        if ((i and 14) == 0) {
            i = i or if (composer.changed(listTrailingScope)) 4 else 2
        }
        if ((i and 91) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -661116248,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-5.<anonymous> (ListItem.kt:270)"
                )
            }
            listTrailingScope.ChevronIcon(
                listTrailingScope.align(Modifier, Alignment.TopCenter),
                composer,
                i shl 3 and 112,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (ListItemTrailingScope, Composer, Int) -> Unit

    /**
     * Column content showing the literal "Value". Lambda 7 passes it as the thirteenth ListItem
     * argument. The ColumnScope receiver is not read, so it is left out of mask 81.
     */
    val listItemLambda6: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        1418264754,
        false
    ) { appBarScope: ColumnScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1418264754,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-6.<anonymous> (ListItem.kt:273)"
                )
            }
            // Changed value 6 goes with the literal string; compare the 0 passed with interpolated
            // strings.
            Text(
                "Value", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (ColumnScope, Composer, Int) -> Unit

    /**
     * Item content for the second group of two rows. It uses the same index check as lambda 3, and
     * its titles carry a suffix.
     */
    val listItemLambda7: (LazyItemScope, Int, Composer, Int) -> Unit = composableLambdaInstance(
        -828800885,
        false
    ) { lazyItemScope: LazyItemScope, i: Int, composer: Composer, changed: Int ->
        var i2 = changed
        if ((i2 and 112) == 0) {
            i2 = i2 or if (composer.changed(i)) 32 else 16
        }
        if ((i2 and 721) != 144 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -828800885,
                    i2,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-7.<anonymous> (ListItem.kt:257)"
                )
            }
            // Mask 9 is 8 + 1, bits 0 and 3, so the first float and the null are defaulted. The
            // two 16f values in the middle are used.
            val modifier = insetItemDecoration(Modifier, 0.0f, k3.h_2.g(16f), k3.h_2.g(16f), null, 9, null)
            // Captures i, so index 1 shows "Title: 1 (with leading icon)".
            val titleContent = rememberComposableLambda(
                -853796247,
                true,
                { composer: Composer, changed: Int ->
                    if ((changed and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -853796247,
                                changed,
                                -1,
                                "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-7.<anonymous>.<anonymous> (ListItem.kt:259)"
                            )
                        }
                        Text(
                            "Title: $i (with leading icon)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                },
                composer,
                54
            ) as (Composer, Int) -> Unit
            val subtitleContent = rememberComposableLambda(
                -104450240,
                true,
                { composer: Composer, changed: Int ->
                    if ((changed and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -104450240,
                                changed,
                                -1,
                                "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-7.<anonymous>.<anonymous> (ListItem.kt:260)"
                            )
                        }
                        Text(
                            "Subtitle: $i", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                },
                composer,
                54
            ) as (Composer, Int) -> Unit
            val onClick = {}
            // Unlike lambda 3, positions ten to thirteen are all filled (4, subtitle, 5, 6), so
            // the last mask, 504, has none of bits 9 to 12 set. The fourth argument is false, so
            // neither row is selected.
            ListItem(
                titleContent,
                onClick,
                modifier,
                false,
                false,
                0.0f,
                null,
                0L,
                null,
                listItemLambda4,
                subtitleContent,
                listItemLambda5,
                listItemLambda6,
                composer,
                805306422,
                438,
                504
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (LazyItemScope, Int, Composer, Int) -> Unit

    /**
     * Literal title for the single row built by lambda 12. It captures nothing, so it can live as
     * a field.
     */
    val listItemLambda8: (Composer, Int) -> Unit = composableLambdaInstance(
        1867466665,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1867466665,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-8.<anonymous> (ListItem.kt:281)"
                )
            }
            Text(
                "Title (with leading icon)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Works like lambda 4 with its own key. Lambda 12 passes it as the tenth argument.
     */
    val listItemLambda9: (BoxScope, Composer, Int) -> Unit = composableLambdaInstance(
        1276578057,
        false
    ) { textScope: BoxScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1276578057,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-9.<anonymous> (ListItem.kt:284)"
                )
            }
            h_2.a(
                b_2.d(j0_2.t(Modifier, k3.h_2.g(32f)), Color.LightGray, null, 2, null),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (BoxScope, Composer, Int) -> Unit

    /**
     * Trailing content for lambda 12's row, with the same TopCenter-aligned chevron as lambda 2.
     */
    val listItemLambda10: (ListItemTrailingScope, Composer, Int) -> Unit = composableLambdaInstance(
        204485416,
        false
    ) { listTrailingScope: ListItemTrailingScope, composer: Composer, changed: Int ->
        var i = changed
        if ((i and 14) == 0) {
            i = i or if (composer.changed(listTrailingScope)) 4 else 2
        }
        if ((i and 91) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    204485416,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-10.<anonymous> (ListItem.kt:291)"
                )
            }
            listTrailingScope.ChevronIcon(
                listTrailingScope.align(Modifier, Alignment.TopCenter),
                composer,
                i shl 3 and 112,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (ListItemTrailingScope, Composer, Int) -> Unit

    /**
     * Column content showing "Value" in the thirteenth position of lambda 12's row.
     */
    val listItemLambda11: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        718592178,
        false
    ) { appBarScope: ColumnScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    718592178,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-11.<anonymous> (ListItem.kt:294)"
                )
            }
            Text(
                "Value", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (ColumnScope, Composer, Int) -> Unit

    /**
     * Content for a single item, so it takes no index and needs no index check. Every slot it
     * fills comes from lambdas 8 to 11.
     */
    val listItemLambda12: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        466906955,
        false
    ) { lazyItemScope: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    466906955,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-12.<anonymous> (ListItem.kt:279)"
                )
            }
            // Same inset modifier and mask 9 as lambda 7, but called directly in this single item
            // with no index captured.
            val modifier = insetItemDecoration(Modifier, 0.0f, k3.h_2.g(16f), k3.h_2.g(16f), null, 9, null)
            val onClick = {}
            // Compared with lambda 7's call, the eleventh position is null here, which turns on
            // bit 10: 504 + 1024 = 1528.
            ListItem(
                listItemLambda8,
                onClick,
                modifier,
                false,
                false,
                0.0f,
                null,
                0L,
                null,
                listItemLambda9,
                null,
                listItemLambda10,
                listItemLambda11,
                composer,
                805306422,
                432,
                1528
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (LazyItemScope, Composer, Int) -> Unit

    val listItemLambda13: (Composer, Int) -> Unit = composableLambdaInstance(
        -835989792,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -835989792,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-13.<anonymous> (ListItem.kt:302)"
                )
            }
            Text(
                "Title (with leading icon)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    val listItemLambda14: (ListItemTrailingScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1233135969,
        false
    ) { listTrailingScope: ListItemTrailingScope, composer: Composer, changed: Int ->
        var i = changed
        if ((i and 14) == 0) {
            i = i or if (composer.changed(listTrailingScope)) 4 else 2
        }
        if ((i and 91) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1233135969,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-14.<anonymous> (ListItem.kt:305)"
                )
            }
            listTrailingScope.ChevronIcon(
                listTrailingScope.align(Modifier, Alignment.TopCenter),
                composer,
                i shl 3 and 112,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (ListItemTrailingScope, Composer, Int) -> Unit

    val listItemLambda15: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1097776727,
        false
    ) { appBarScope: ColumnScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1097776727,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-15.<anonymous> (ListItem.kt:308)"
                )
            }
            Text(
                "Value", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (ColumnScope, Composer, Int) -> Unit

    /**
     * Single row with no box content and no subtitle. It uses itemDecoration rather than the inset
     * call.
     */
    val listItemLambda16: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        1845859842,
        false
    ) { lazyItemScope: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1845859842,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-16.<anonymous> (ListItem.kt:300)"
                )
            }
            val modifier = itemDecoration(Modifier, 0.0f, 0.0f, null, 7, null)
            val onClick = {}
            // Both the tenth and eleventh positions are null, adding bit 9 to lambda 12's mask:
            // 1528 + 512 = 2040.
            ListItem(
                listItemLambda13,
                onClick,
                modifier,
                false,
                false,
                0.0f,
                null,
                0L,
                null,
                null,
                null,
                listItemLambda14,
                listItemLambda15,
                composer,
                54,
                432,
                2040
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (LazyItemScope, Composer, Int) -> Unit

    /**
     * Single item placed between lambda 16's row and the last three rows. It passes a chain built
     * from Modifier and 16f to n0_2.a and does not call ListItem.
     */
    val listItemLambda17: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        -239982973,
        false
    ) { lazyItemScope: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -239982973,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-17.<anonymous> (ListItem.kt:313)"
                )
            }
            n0_2.a(
                j0_2.i(Modifier, k3.h_2.g(16f)),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (LazyItemScope, Composer, Int) -> Unit

    /**
     * Same call as lambda 4 with its own key. Lambda 20 uses it in the tenth position.
     */
    val listItemLambda18: (BoxScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1521359798,
        false
    ) { textScope: BoxScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1521359798,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-18.<anonymous> (ListItem.kt:324)"
                )
            }
            h_2.a(
                b_2.d(j0_2.t(Modifier, k3.h_2.g(32f)), Color.LightGray, null, 2, null),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (BoxScope, Composer, Int) -> Unit

    /**
     * Trailing content for lambda 20's rows, matching lambdas 2, 5, 10 and 14.
     */
    val listItemLambda19: (ListItemTrailingScope, Composer, Int) -> Unit = composableLambdaInstance(
        1548008233,
        false
    ) { listTrailingScope: ListItemTrailingScope, composer: Composer, changed: Int ->
        var i = changed
        if ((i and 14) == 0) {
            i = i or if (composer.changed(listTrailingScope)) 4 else 2
        }
        if ((i and 91) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1548008233,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-19.<anonymous> (ListItem.kt:331)"
                )
            }
            listTrailingScope.ChevronIcon(
                listTrailingScope.align(Modifier, Alignment.TopCenter),
                composer,
                i shl 3 and 112,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (ListItemTrailingScope, Composer, Int) -> Unit

    /**
     * Item content for the last group of three rows. These rows use their own spacing chain and a
     * nonzero sixth ListItem argument.
     */
    val listItemLambda20: (LazyItemScope, Int, Composer, Int) -> Unit = composableLambdaInstance(
        1380323596,
        false
    ) { lazyItemScope: LazyItemScope, i: Int, composer: Composer, changed: Int ->
        var i2 = changed
        if ((i2 and 112) == 0) {
            i2 = i2 or if (composer.changed(i)) 32 else 16
        }
        if ((i2 and 721) != 144 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1380323596,
                    i2,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-20.<anonymous> (ListItem.kt:316)"
                )
            }
            // The inner call supplies only its fourth value, 8f, since mask 7 defaults the first
            // three. The outer call supplies its first value, 8f, and mask 2 defaults the second.
            val modifier = d0_2.k(
                d0_2.m(
                    Modifier,
                    0.0f,
                    0.0f,
                    0.0f,
                    k3.h_2.g(8f),
                    7,
                    null
                ),
                k3.h_2.g(8f),
                0.0f,
                2,
                null
            )
            // Passed in the sixth ListItem position, where every other row passes 0.0f.
            val borderWidth = k3.h_2.g(1f)
            // Same captured-index title as lambda 7. Example: index 0 shows "Title: 0 (with
            // leading icon)".
            val titleContent = rememberComposableLambda(
                1355328234,
                true,
                { composer: Composer, changed: Int ->
                    if ((changed and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1355328234,
                                changed,
                                -1,
                                "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-20.<anonymous>.<anonymous> (ListItem.kt:320)"
                            )
                        }
                        Text(
                            "Title: $i (with leading icon)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                },
                composer,
                54
            ) as (Composer, Int) -> Unit
            val subtitleContent = rememberComposableLambda(
                2104674241,
                true,
                { composer: Composer, changed: Int ->
                    if ((changed and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                2104674241,
                                changed,
                                -1,
                                "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-20.<anonymous>.<anonymous> (ListItem.kt:321)"
                            )
                        }
                        Text(
                            "Subtitle: $i", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                },
                composer,
                54
            ) as (Composer, Int) -> Unit
            val onClick = {}
            // The sixth position is supplied here, so bit 5 is clear in 4568. The thirteenth
            // position is null, so bit 12 is set.
            ListItem(
                titleContent,
                onClick,
                modifier,
                false,
                false,
                borderWidth,
                null,
                0L,
                null,
                listItemLambda18,
                subtitleContent,
                listItemLambda19,
                null,
                composer,
                805503414,
                54,
                4568
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (LazyItemScope, Int, Composer, Int) -> Unit

    /**
     * Root content and the only lambda here that calls LazyColumn, so it is what ties the item
     * lambdas together.
     */
    val listItemLambda21: (Composer, Int) -> Unit = composableLambdaInstance(
        -679343433,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -679343433,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-21.<anonymous> (ListItem.kt:242)"
                )
            }
            // Mask 255 sets bits 0 to 7, marking the eight leading nulls and falses as defaulted;
            // only the content lambda is supplied.
            LazyColumn(
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                { scope: x_2 ->
                    scope.items(3, itemContent = listItemLambda3)
                    // Rows are requested in call order: three from lambda 3, two from lambda 7,
                    // single items from 12, 16 and 17, then three from lambda 20.
                    scope.items(2, itemContent = listItemLambda7)
                    scope.item(content = listItemLambda12)
                    scope.item(content = listItemLambda16)
                    scope.item(content = listItemLambda17)
                    scope.items(3, itemContent = listItemLambda20)
                },
                composer,
                100663296,
                255
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Column content with two blank text lines, each cached in its own remembered slot.
     */
    val listItemLambda22: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        1432361360,
        false
    ) { appBarScope: ColumnScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1432361360,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-22.<anonymous> (ListItem.kt:375)"
                )
            }
            // Each replace group has a distinct key (730013764 here and 730013943 below), so the
            // two strings sit in separate remembered slots.
            composer.startReplaceGroup(730013764)
            val remembered = composer.rememberedValue()
            val companion = Composer.Companion
            // On first composition the slot holds Composer.Empty, so a three-space string is built
            // and stored. Later compositions find that string and reuse it. The cast to String
            // holds only while nothing else is stored in this slot.
            val str = if (remembered === companion.Empty) {
                " ".repeat(3).also { composer.updateRememberedValue(it) }
            } else {
                remembered
            } as String
            composer.endReplaceGroup()
            // source goes into Text's modifier position. Mask 131068 differs from 131070 by 2, the
            // bit for that position, so the modifier is used rather than defaulted.
            val source = placeholder(Modifier, true, 0L, 0L, null, 14, null)
            Text(
                str, source, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131068
            )
            // Same caching as the first line, under its own key, for the second three-space
            // string.
            composer.startReplaceGroup(730013943)
            val remembered2 = composer.rememberedValue()
            val str2 = if (remembered2 === companion.Empty) {
                " ".repeat(3).also { composer.updateRememberedValue(it) }
            } else {
                remembered2
            } as String
            composer.endReplaceGroup()
            Text(
                str2, placeholder(Modifier, true, 0L, 0L, null, 14, null), 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (ColumnScope, Composer, Int) -> Unit

    /**
     * Box content. It clips Modifier to CircleShape, applies j0_2.t with 32f, then placeholder,
     * and passes the result to h_2.a with changed 0.
     */
    val listItemLambda23: (BoxScope, Composer, Int) -> Unit = composableLambdaInstance(
        -117409074,
        false
    ) { textScope: BoxScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -117409074,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-23.<anonymous> (ListItem.kt:389)"
                )
            }
            h_2.a(
                placeholder(
                    j0_2.t(Modifier.clip(CircleShape), k3.h_2.g(32f)),
                    true,
                    0L,
                    0L,
                    null,
                    14,
                    null
                ),
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (BoxScope, Composer, Int) -> Unit

    /**
     * One blank line of 50 spaces; the string's length sets how wide the Text measures.
     */
    val listItemLambda24: (Composer, Int) -> Unit = composableLambdaInstance(
        1286321620,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1286321620,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-24.<anonymous> (ListItem.kt:353)"
                )
            }
            // Caches the 50-space string the same way lambda 22 does, under its own group key.
            composer.startReplaceGroup(-281104271)
            val remembered = composer.rememberedValue()
            val str = if (remembered === Composer.Empty) {
                " ".repeat(50).also { composer.updateRememberedValue(it) }
            } else {
                remembered
            } as String
            composer.endReplaceGroup()
            Text(
                str, placeholder(Modifier, true, 0L, 0L, null, 14, null), 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Same as lambda 24 with 35 spaces. Its group key, -786662692, differs from lambda 24's, so
     * the two never share a remembered slot.
     */
    val listItemLambda25: (Composer, Int) -> Unit = composableLambdaInstance(
        -1511970325,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1511970325,
                    i,
                    -1,
                    "com.example.app.core.ui.component.ComposableSingletons\$ListItemKt.lambda-25.<anonymous> (ListItem.kt:359)"
                )
            }
            composer.startReplaceGroup(-786662692)
            val remembered = composer.rememberedValue()
            val str = if (remembered === Composer.Empty) {
                " ".repeat(35).also { composer.updateRememberedValue(it) }
            } else {
                remembered
            } as String
            composer.endReplaceGroup()
            Text(
                str, placeholder(Modifier, true, 0L, 0L, null, 14, null), 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
}
