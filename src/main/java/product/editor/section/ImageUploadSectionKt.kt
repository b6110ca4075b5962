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
import com.linecorp.renvizo.core.common.result.mapValue
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.data.product.form.ProductFormKey
import feature.product.util.errorStringOf
import time.DateTime
import ui.form.FormField
import ui.form.FormSection

@Composable
fun ImageUploadSection(
    viewModel: ProductEditorViewModel,
    navController: NavController,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val formState by viewModel.formState.collectAsState()
    val productForm = formState.valueOrNull
    val productField = ProductFormKey.FormKeys.ImageField

    // Any image error is cleared before the null check, so even a cancelled pick removes the error
    // message.
    val pickMedia = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
    ) { uri ->
        formState.valueOrNull
            ?.errorMap
            ?.remove(productField)

        // The job id is the pick time in epoch milliseconds.
        val productId: Long = DateTime.now().toEpochMillis()

        // A cancelled picker returns null, so nothing is enqueued.
        if (uri == null) return@rememberLauncherForActivityResult
        viewModel.enqueueProductImageUpload(FileUploadScheduler.Job(productId, uri))
    }

    // Until the form value is available, the field shows no error.
    val hasError = productForm?.errorMap?.containsKey(productField) ?: false

    // A non-null uri shows the full-screen preview, and null hides it.
    var uri by remember { mutableStateOf<Uri?>(null) }

    uri?.let {
        // Dismiss requests are ignored. The preview closes only when onImageSelected sets uri back
        // to null.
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
        headerContent = { ImageUploadSectionTitle() },
        modifier = modifier,
        content = {
            FormField(
                description = null,
                errorMessage = {
                    Text(errorStringOf(formErrors = productForm?.errorMap, key = productField))
                },
                labelContent = { ProductImageSectionTextLabel() },
                hasError = hasError,
                content = {
                    ProductImageUploadArea(
                        state = formState.mapValue { state -> state.slots },
                        onLaunchPhotoPicker = {
                            pickMedia.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                            )
                        },
                        onMoveUploads = { slot -> navController.navigate("image/${slot.key}") },
                        enabled = enabled,
                        hasError = hasError,
                        onImageSelected = { slot, moving ->
                            // Prefer the uploaded image's URL, falling back to the local file.
                            uri = when (moving) {
                                // A false moving flag clears uri and closes the preview. A slot
                                // that is neither uploaded nor backed by a local file also yields
                                // null, so no preview is shown.
                                true -> (slot.progression as? UploadProgression.Uploaded)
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
