package imageupload

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.onboarding.ProductPreviewViewModel
import dialog3.ProductPreviewImageUploadSection

/** The product preview's image section; [onImageClick] gets the number of the image being added. */
@Composable
internal fun PreviewImageUploadSection(modifier: Modifier = Modifier, viewModel: ProductPreviewViewModel, onImageClick: (Int) -> Unit) =
    ProductPreviewImageUploadSection(modifier = modifier, viewModel = viewModel, onIndexSelected = onImageClick)
