/*
 * Shows the product images part of the editor form: it collects the view model's form state, draws
 * the images field with its error, and opens the system photo picker when an image is added. A
 * picked image clears the images error and is queued for upload through the view model. While a
 * slot is being moved, the local uri state holds that image and a full-screen preview dialog shows
 * it.
 */
package product.editor.section

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.common2.FileUploadScheduler
import app.common2.UploadProgression
import app.product.image.ProductImageUploadArea
import app.product.viewmodel.ProductEditorViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.linecorp.renvizo.core.common.result.collectAsState
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.data.product.form.ProductForm
import app.product.form2.errorMap
import feature.product.util.errorStringOf
import time.DateTime
import time.toEpochMillis
import ui.form.FormField
import ui.form.FormSection

@Composable
fun ImageUploadSection(
    viewModel: ProductEditorViewModel,
    navController: NavController,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // productForm is null whenever the result holds no value, so the error flag and error text
    // below fall back to no error map.
    val formState by viewModel.formState.collectAsState()
    val productForm = formState.valueOrNull
    val productField = ProductForm.KnownField.Images

    // The images error is removed before the null check, so even a cancelled pick clears the
    // field's error.
    val pickMedia = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
    ) { uri ->
        formState.valueOrNull
            ?.errorMap
            ?.remove(productField)

        // The job id is the pick time in epoch milliseconds, not an id taken from the form.
        val productId: Long = DateTime.now().toEpochMillis()

        // The picker returns null when the user backs out, and then no upload job is queued.
        if (uri == null) return@rememberLauncherForActivityResult
        viewModel.enqueueProductImageUpload(FileUploadScheduler.Job(productId, uri))
    }

    // This is false when the form has no value or no error map, and it drives both the field's
    // error state and the upload area's highlight.
    val hasError = productForm?.errorMap?.containsKey(productField) ?: false

    // This holds the image being previewed, and any non-null value shows the dialog above the
    // section.
    var uri by remember { mutableStateOf<Uri?>(null) }

    uri?.let {
        // The dismiss callback does nothing, so the dialog closes only when onSelectedChange sets
        // uri back to null.
        Dialog(onDismissRequest = {}) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(it)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    FormSection(
        title = { ImageUploadSectionTitle() },
        modifier = modifier,
        content = {
            FormField(
                description = null,
                errorMessage = {
                    Text(errorStringOf(productForm?.errorMap, productField))
                },
                labelContent = { ProductImageSectionTextLabel() },
                hasError = hasError,
                content = {
                    ProductImageUploadArea(
                        images = formState.map { state -> state.slots },
                        onAddImageClick = {
                            pickMedia.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                            )
                        },
                        onImageClick = { slot -> navController.navigate("image/${slot.key}") },
                        enabled = enabled,
                        highlighted = hasError,
                        onSelectedChange = { slot, moving ->
                            // Prefer the uploaded image's URL, falling back to the local file.
                            uri = when (moving) {
                                // For example, a moving slot whose upload succeeded previews its
                                // remote URL, while a pending or failed upload previews the local
                                // file. When moving becomes false, uri is cleared, which closes
                                // the preview.
                                true -> (slot.progression as? UploadProgression.Success)
                                    ?.url
                                    ?.let { Uri.parse(it) }
                                    ?: slot.localImageUri
                                else -> null
                            }
                        },
                    )
                },
            )
        },
    )
}

// The section's title and label: the decompiled singletons' lambdas (the upload title in capitals, its description).
@Composable
private fun ImageUploadSectionTitle() = ImageUploadSectionLambdas.lambda1(currentComposer, 0)

/**
 * Draws the field label through ImageUploadSectionLambdas.lambda2, passing the current composer.
 */
@Composable
private fun ProductImageSectionTextLabel() = ImageUploadSectionLambdas.lambda2(currentComposer, 0)
