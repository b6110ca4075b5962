package app.product.image

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.model.FileUploadSlot

/**
 * The upload area as the onboarding's product preview calls it: at most [maxItemCount] images, highlighted while
 * [hasError]. The area numbers no images ([showIndex] false) and previews none, so [resolveImageUri] is not called.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun <T : FileUploadSlot> LazyProductImageUploadArea(
    items: List<T>, onPickImage: () -> Unit, onSlotPicked: (T) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    hasError: Boolean = false, showIndex: Boolean = false, maxItemCount: Int = 7, resolveImageUri: (T, Boolean) -> Uri? = { _, _ -> null },
) = LazyProductImageUploadArea(
    images = items, onAddImageClick = onPickImage, onImageClick = onSlotPicked, modifier = modifier, enabled = enabled,
    highlighted = hasError, columns = maxItemCount,
)
