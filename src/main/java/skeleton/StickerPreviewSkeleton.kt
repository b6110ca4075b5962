package skeleton

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The sticker preview's place while no sticker is picked: empty, so the preview takes no room. */
@Composable
fun StickerPreviewSkeleton(modifier: Modifier) = Box(modifier)
