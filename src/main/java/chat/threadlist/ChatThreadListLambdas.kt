/*
 * Holds the composable lambdas used by the chat thread list as fields of one object, so each is
 * built once when the object initialises and every caller shares that same instance. Each lambda
 * is wrapped by l1.c_2.c with its own integer key and a false flag, then cast to its function
 * type. Most bodies follow one pattern: test the change bits in the trailing Int against
 * composer.skipping, wrap the content in a trace start and end pair when tracing is on, emit the
 * content, or else call skipToGroupEnd. Some pass AccountStrings or StyleIds resources on to other
 * calls; the rest build shimmering blank text, random tags and a clipped circle.
 */
package chat.threadlist

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.resources2.AccountStrings
import app.resources2.StyleIds
import app.ui.AppColors
import app.ui.component.CoreTag
import app.ui.component.PaddingModifiers
import app.ui.component.SizeValue
import app.ui.component.ToolbarTextStyles
import app.ui.shimmerPlaceholder

/** Composable lambda singletons used by the chat thread list screen. */
internal object ChatThreadListLambdas {

    /**
     * Ignores its String argument; the output depends only on AccountStrings.listItemIcon and
     * AppColors.paletteColor3, so every call with a given composer produces the same content.
     */
    @JvmField
    val stringIconLambda: (String, Composer, Int) -> Unit = l1.c_2.c(
        -361664374,
        false
    ) { it: String,
        composer: Composer,
        i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            // This branch runs when i and 81 differs from 16 or the composer cannot skip. For
            // example, i = 16 with skipping on falls to the else branch, while i = 17 gives 17 and
            // 81 = 17, which is not 16, so the body always runs.
            if (isTraceInProgress()) {
                traceEventStart(
                    -361664374, i, -1,
                    "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-1.<anonymous> (ChatThreadList.kt:417)"
                )
            }
            // The two null slots and the trailing 56 and 4 are fixed, so neither it nor i reaches
            // this call.
            s0.o1_2.a(
                s2.e_2.c(AccountStrings.listItemIcon, composer, 0),
                null,
                null,
                AppColors.paletteColor3,
                composer,
                56,
                4
            )
            // Closes the trace section opened before the content, under the same isTraceInProgress
            // check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps the group's earlier output in place instead of running the body again.
            composer.skipToGroupEnd()
        }
    } as (String, Composer, Int) -> Unit

    /**
     * Shows Icons.Filled.Menu with the String as its second argument; the PaddingModifiers
     * argument is never read.
     */
    @JvmField
    val navIconTintLambda: (PaddingModifiers, String, Composer, Int) -> Unit =
        l1.c_2.c(
            -1600655548,
            false
        ) { paddingModifiers: PaddingModifiers,
            it: String,
            composer: Composer,
            i: Int ->
            var i2: Int
            // When bits 16 to 112 of i are all clear, the caller has not stated whether the String
            // changed, so composer.changed is asked. A changed value ORs in 32 and an unchanged
            // one ORs in 16. For example, i = 0 with an unchanged String gives i2 = 16.
            if ((i and 112) == 0) {
                i2 = i or if (composer.changed(it)) 32 else 16
            } else {
                i2 = i
            }
            // With i2 = 16, 16 and 721 = 16, which is not 144, so the body runs. With i = 128 and
            // an unchanged String, i2 = 144 matches and the else branch is taken if the composer
            // is skipping.
            if ((i2 and 721) != 144 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1600655548, i2, -1,
                        "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-2.<anonymous> (ChatThreadList.kt:435)"
                    )
                }
                // Only i2 and 112, the String's change bits, is forwarded, so the callee sees
                // whether its second argument changed.
                s0.o1_2.b(
                    Icons.Filled.Menu,
                    it,
                    null,
                    0L,
                    composer,
                    i2 and 112,
                    12
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (PaddingModifiers, String, Composer, Int) -> Unit

    /**
     * Same flow as navIconTintLambda, except that the first argument is resolved from
     * AccountStrings.navIcon through s2.e_2.c and the call goes to s0.o1_2.a.
     */
    @JvmField
    val navIconLambda: (PaddingModifiers, String, Composer, Int) -> Unit =
        l1.c_2.c(
            929111778,
            false
        ) { paddingModifiers: PaddingModifiers,
            it: String,
            composer: Composer,
            i: Int ->
            var i2: Int
            if ((i and 112) == 0) {
                i2 = i or if (composer.changed(it)) 32 else 16
            } else {
                i2 = i
            }
            if ((i2 and 721) != 144 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        929111778, i2, -1,
                        "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-3.<anonymous> (ChatThreadList.kt:444)"
                    )
                }
                // Kotlin infix calls share one precedence and group left to right, so this reads
                // as (i2 and 112) or 8. For i2 = 144 that gives 16 or 8 = 24, and 8 is always set.
                s0.o1_2.a(
                    s2.e_2.c(AccountStrings.navIcon, composer, 0), it, null,
                    0L, composer, i2 and 112 or 8, 12
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (PaddingModifiers, String, Composer, Int) -> Unit

    /**
     * Takes no arguments besides the composer and i. It uses mask 11 against 2, so i = 2 while
     * skipping skips, and i = 3 forces the body because 3 and 11 = 3.
     */
    @JvmField
    val iconPainterLambda: (Composer, Int) -> Unit = l1.c_2.c(
        313618625,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    313618625, i, -1,
                    "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-4.<anonymous> (ChatThreadList.kt:554)"
                )
            }
            s0.o1_2.b(
                v0.g_2.a(Icons.Filled),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Unlike the other lambdas, this one has no skip test. The body runs on every invocation and
     * never calls skipToGroupEnd; the t.e_2 argument is never read.
     */
    @JvmField
    val animatedVisibilityLambda: (t.e_2, Composer, Int) -> Unit =
        l1.c_2.c(
            1121269056,
            false
        ) { animatedVisibilityScope: t.e_2,
            composer: Composer,
            i: Int ->
            if (isTraceInProgress()) {
                traceEventStart(
                    1121269056, i, -1,
                    "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-5.<anonymous> (ChatThreadList.kt:700)"
                )
            }
            // Passes the resource from AccountStrings.indicatorIcon with AppColors.paletteColor14,
            // so the only difference from stringIconLambda's call is the resource and colour.
            s0.o1_2.a(
                s2.e_2.c(AccountStrings.indicatorIcon, composer, 0), null, null, AppColors.paletteColor14, composer,
                56, 4
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (t.e_2, Composer, Int) -> Unit

    /**
     * The BoxScope receiver is never read. The body passes the AccountStrings.placeholderImage
     * resource and a modifier built from ToolbarTextStyles.fieldMinHeight to v.c0_2.a.
     */
    @JvmField
    val placeholderIconLambda: (BoxScope, Composer, Int) -> Unit =
        l1.c_2.c(
            -1177177316,
            false
        ) { placeholderScope: BoxScope,
            composer: Composer,
            i: Int ->
            if ((i and 81) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1177177316, i, -1,
                        "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-6.<anonymous> (ChatThreadList.kt:771)"
                    )
                }
                // The null slots, the 0.0f and the trailing 56 and 120 stay fixed. Only the
                // resource and the height-based modifier carry data.
                v.c0_2.a(
                    s2.e_2.c(AccountStrings.placeholderImage, composer, 0),
                    null,
                    androidx.compose.foundation.layout.j0_2.t(Modifier, ToolbarTextStyles.fieldMinHeight),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (BoxScope, Composer, Int) -> Unit

    /**
     * Hands the string resolved from StyleIds.placeholderText to s0.z3_2.b, with every other slot
     * fixed.
     */
    @JvmField
    val placeholderTextLambda: (Composer, Int) -> Unit = l1.c_2.c(
        596166279,
        false
    ) { composer: Composer,
        i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    596166279, i, -1,
                    "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-7.<anonymous> (ChatThreadList.kt:778)"
                )
            }
            // Passes 131070 last, the value used wherever these text calls pass null for their
            // second argument.
            s0.z3_2.b(
                s2.i_2.c(StyleIds.placeholderText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Identical to placeholderIconLambda except for its key, so both give the same output from the
     * same inputs.
     */
    @JvmField
    val placeholderAvatarLambda: (BoxScope, Composer, Int) -> Unit =
        l1.c_2.c(
            -261434733,
            false
        ) { placeholderScope: BoxScope,
            composer: Composer,
            i: Int ->
            if ((i and 81) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -261434733, i, -1,
                        "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-8.<anonymous> (ChatThreadList.kt:784)"
                    )
                }
                v.c0_2.a(
                    s2.e_2.c(AccountStrings.placeholderImage, composer, 0),
                    null,
                    androidx.compose.foundation.layout.j0_2.t(Modifier, ToolbarTextStyles.fieldMinHeight),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (BoxScope, Composer, Int) -> Unit

    /**
     * Same as placeholderTextLambda except that the text comes from StyleIds.placeholderLabel.
     */
    @JvmField
    val placeholderLabelLambda: (Composer, Int) -> Unit = l1.c_2.c(
        -1180256450,
        false
    ) { composer: Composer,
        i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1180256450, i, -1,
                    "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-9.<anonymous> (ChatThreadList.kt:791)"
                )
            }
            s0.z3_2.b(
                s2.i_2.c(StyleIds.placeholderLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * The modifier chain clips to CircleShape before shimmerPlaceholder is applied, so the shimmer
     * is drawn inside the circle. Reversing the order would apply the shimmer before the clip.
     */
    @JvmField
    val listItemLambda: (BoxScope, Composer, Int) -> Unit =
        l1.c_2.c(
            1115470571,
            false
        ) { listItemScope: BoxScope,
            composer: Composer,
            i: Int ->
            if ((i and 81) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1115470571, i, -1,
                        "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-10.<anonymous> (ChatThreadList.kt:839)"
                    )
                }
                // Circular shimmering placeholder for the avatar slot
                androidx.compose.foundation.layout.h_2.a(
                    androidx.compose.foundation.layout.j0_2.f(
                        Modifier.clip(CircleShape),
                        0.0f, 1, null
                    ).shimmerPlaceholder(true),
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
     * Passes a fixed string of 30 spaces, so nothing but the shimmer is visible. The string's
     * length sets the size of the shimmering block.
     */
    @JvmField
    val spacerTextLambda: (Composer, Int) -> Unit =
        l1.c_2.c(1239605249, false) { composer: Composer, i: Int ->
            if ((i and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1239605249, i, -1,
                        "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-11.<anonymous> (ChatThreadList.kt:847)"
                    )
                }
                // Passes 131068 last rather than 131070; the calls that supply a Modifier in the
                // second slot use this value.
                s0.z3_2.b(
                    " ".repeat(30),
                    Modifier.shimmerPlaceholder(true),
                    0L, 0L,
                    null, null, null,
                    0L,
                    null, null,
                    0L, 0,
                    false,
                    0, 0,
                    null, null, composer, 0, 0, 131068
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Same as spacerTextLambda except that a modifier step built with k3.h_2.g(2) comes before
     * shimmerPlaceholder in the chain.
     */
    @JvmField
    val spacerPaddedLambda: (Composer, Int) -> Unit =
        l1.c_2.c(1107281504, false) { composer: Composer, i: Int ->
            if ((i and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1107281504, i, -1,
                        "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-12.<anonymous> (ChatThreadList.kt:853)"
                    )
                }
                // The extra step sits ahead of shimmerPlaceholder, so the shimmer applies to the
                // result of that step.
                s0.z3_2.b(
                    " ".repeat(30),
                    androidx.compose.foundation.layout.d0_2.m(
                        Modifier, 0.0f, k3.h_2.g(2), 0.0f, 0.0f, 13, null
                    ).shimmerPlaceholder(true),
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
                    131068
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Used as the content of each CoreTag in listItemsLambda. Note that the text here carries no
     * shimmer modifier of its own.
     */
    @JvmField
    val tagLambda: (RowScope, Composer, Int) -> Unit =
        l1.c_2.c(
            333261463,
            false
        ) { tagScope: RowScope,
            composer: Composer,
            i: Int ->
            if ((i and 81) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        333261463, i, -1,
                        "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-13.<anonymous> (ChatThreadList.kt:869)"
                    )
                }
                // IntRange(10, 30) includes both ends, so the string has 10 to 30 spaces. A new
                // length is drawn each time the body runs, so a tag's width can change on every
                // recomposition.
                s0.z3_2.b(
                    " ".repeat(IntRange(10, 30).random()),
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
            } else {
                composer.skipToGroupEnd()
            }
        } as (RowScope, Composer, Int) -> Unit

    /**
     * Emits between 3 and 12 CoreTag placeholders. The count is drawn once per run of the body and
     * can differ from one run to the next.
     */
    @JvmField
    val listItemsLambda: (FlowRowScope, Composer, Int) -> Unit =
        l1.c_2.c(-274267003, false) { columnScope: FlowRowScope, composer: Composer, i: Int ->
            if ((i and 81) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -274267003, i, -1,
                        "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-14.<anonymous> (ChatThreadList.kt:863)"
                    )
                }
                // A random number of shimmering placeholder tags
                for (i2 in 0 until IntRange(3, 12).random()) {
                    // Each tag gets an empty click lambda, a shimmering modifier,
                    // SizeValue.Display and tagLambda as its content. The fixed 805330950 and 492
                    // go with these arguments.
                    CoreTag(
                        {},
                        Modifier.shimmerPlaceholder(true),
                        false,
                        false,
                        SizeValue.Display,
                        null,
                        null,
                        null,
                        null,
                        ChatThreadListLambdas.tagLambda,
                        composer,
                        805330950,
                        492
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (FlowRowScope, Composer, Int) -> Unit

    /**
     * The ColumnScope receiver is never read. The body emits a single shimmering text of 20
     * spaces, shorter than the 30-space ones above.
     */
    @JvmField
    val listItemTextLambda: (ColumnScope, Composer, Int) -> Unit =
        l1.c_2.c(252183306, false) { columnScope: ColumnScope, composer: Composer, i: Int ->
            if ((i and 81) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        252183306, i, -1,
                        "com.example.chatapp.thread.presentation.compose.ComposableSingletons\$ChatThreadListKt.lambda-15.<anonymous> (ChatThreadList.kt:874)"
                    )
                }
                // Uses the same argument pattern as spacerTextLambda, including 131068 for a
                // supplied modifier. Only the string length differs.
                s0.z3_2.b(
                    " ".repeat(20),
                    Modifier.shimmerPlaceholder(true),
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
                    131068
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (ColumnScope, Composer, Int) -> Unit
}
