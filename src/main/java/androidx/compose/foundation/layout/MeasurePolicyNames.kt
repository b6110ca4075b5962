@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

// The measure policies and scopes of Box, Column and Row (BoxKt, ColumnKt, RowKt, BoxScopeInstance), as
// the decompiled code calls them when it lays these out inline.

/** BoxKt: h is the (cached) box measure policy. */
object h_2 {
    fun h(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        h(alignment, propagateMinConstraints)

    /** Box(modifier) with no content. */
    fun a(modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) = composer.call { Box(modifier) }
}

/** ColumnKt: a is the column measure policy. */
object k_2 {
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.call { androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) }

    fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        a(verticalArrangement, horizontalAlignment, composer, changed)
}

/** RowKt: b is the row measure policy. */
object g0_2 {
    fun b(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.call { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}

/** RowKt's row measure policy in its compiled form, with the composer handed over (the kit's menu header calls it so). */
fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    g0_2.b(horizontalArrangement, verticalAlignment, composer, changed)

/** BoxScopeInstance: a (INSTANCE) is the library's box scope (its own object). */
object j_2 {
    val a: BoxScope = Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope

    val INSTANCE: BoxScope get() = a
}

typealias BoxKt = h_2

typealias ColumnKt = k_2

typealias PaddingKt = d0_2

typealias SizeKt = j0_2

/** The column measure policy in the decompiled call form (the composer handed over). */
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int) =
    k_2.a(verticalArrangement, horizontalAlignment, composer, changed)
