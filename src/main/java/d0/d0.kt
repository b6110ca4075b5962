/*
 * Adapts callers that hand over a composer, changed flags and a bitmask of defaulted parameters to
 * Compose's LazyColumn. b_2.a turns each null or masked argument into LazyColumn's own default,
 * runs the list inside composer.call, and passes content an x_2 that forwards to the real
 * LazyListScope. That lets the content use item and items forms that take lambdas with explicit
 * composer arguments. The companion's d and b do the same for item and items when the content
 * arrives untyped.
 */
package d0

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Compose foundation's lazy list under the decompiled code's short names: x_2 is LazyListScope with its
// item/items calls, b_2 LazyDslKt (a is LazyColumn).

fun LazyColumn(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean, content: (x_2) -> Unit, composer: Composer, changed: Int, default: Int,
) = b_2.a(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, default)

/** LazyListScope; its companion holds the `$default` forms of item (d) and items (b). */
interface x_2 : LazyListScope {
    /** items and item with their content as the decompiled composable lambdas (the kit's previews). */
    fun items(count: Int, itemContent: (LazyItemScope, Int, Composer, Int) -> Unit) =
        items(count) { index -> itemContent(this, index, currentComposer, 0) }

    // No key, so the item is identified by its position.
    fun item(content: (LazyItemScope, Composer, Int) -> Unit) = item { content(this, currentComposer, 0) }

    companion object {
        /**
         * mask and marker go unused; content that is not a three-argument function throws
         * ClassCastException here.
         */
        @Suppress("UNCHECKED_CAST")
        fun d(scope: x_2, key: Any?, contentType: Any?, content: Any, mask: Int, marker: Any?) =
            scope.item(key, contentType) { (content as (LazyItemScope, Composer, Int) -> Unit)(this, currentComposer, 0) }

        /**
         * A missing contentType becomes a lambda giving null, meaning no content type.
         */
        @Suppress("UNCHECKED_CAST")
        fun b(scope: x_2, count: Int, key: ((Int) -> Any)?, contentType: ((Int) -> Any?)?, itemContent: Any, mask: Int, marker: Any?) =
            scope.items(count, key, contentType ?: { null }) { index ->
                (itemContent as (LazyItemScope, Int, Composer, Int) -> Unit)(this, index, currentComposer, 0)
            }
    }
}

/** LazyDslKt: a is LazyColumn; `default` marks the parameters left at their defaults. */
object b_2 {
    fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: (x_2) -> Unit, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        // Bit 8 marks reverseLayout as defaulted: default = 8 with reverseLayout = true still
        // gives false.
        val reverse = default and 8 == 0 && reverseLayout
        // With no arrangement given, reversed lists pack at the bottom; bit 128 forces scrolling
        // on whatever userScrollEnabled says; a missing state is remembered here, out of the
        // caller's reach.
        LazyColumn(
            modifier ?: Modifier, state ?: androidx.compose.foundation.lazy.rememberLazyListState(), contentPadding ?: PaddingValues(),
            reverse, verticalArrangement ?: if (reverse) Arrangement.Bottom else Arrangement.Top,
            horizontalAlignment ?: Alignment.Start, flingBehavior ?: ScrollableDefaults.flingBehavior(),
            default and 128 != 0 || userScrollEnabled,
        ) {
            // Captured because inside the object expression this would be the wrapper itself.
            val scope = this
            content(object : x_2, LazyListScope by scope {})
        }
    }
}
