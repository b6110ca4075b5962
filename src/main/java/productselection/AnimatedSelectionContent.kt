/*
 * Shows caller content with a fade-in and fade-out, and only while the given product equals the
 * current value of the shared selection state.
 */
package productselection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import listing.model.ProductField

/**
 * The returned lambda passes its Float argument to content unchanged.
 */
internal fun ProductSelectionAnimatedContent(
    product: ProductField,
    isSelectedState: State<ProductField>,
    content: @Composable AnimatedVisibilityScope.(Float) -> Unit,
): @Composable (Float) -> Unit = { value ->
    AnimatedVisibility(
        visible = product == isSelectedState.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        content(value)
    }
}
