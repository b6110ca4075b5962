package app.product.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import app.common2.UploadProgression

// The variant editor's images section calls these in the decompiled form: slots as composable lambda objects, then the
// composer and the flags (bit n of `default` leaves parameter n at its default).

@Suppress("UNCHECKED_CAST")
fun ProductVariantMainEditorItem(image: Any, title: Any, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.call {
        ProductVariantMainEditorItem(image as @Composable () -> Unit, title as @Composable () -> Unit, modifier ?: Modifier)
    }

fun ProductVariantImageUploadSlot(
    progress: UploadProgression, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, isError: Boolean,
    imageUrl: Any?, onToggle: ((Boolean) -> Unit)?, interactionSource: Any?, content: Any?,
    composer: Composer, changed: Int, default: Int,
) = composer.call {
    ProductVariantImageUploadSlot(
        progress, onClick, modifier ?: Modifier,
        enabled = default and 8 != 0 || enabled,
        isError = if (default and 16 != 0) progress is UploadProgression.Error else isError,
        imageUrl = imageUrl,
        onToggle = onToggle,
    )
}
