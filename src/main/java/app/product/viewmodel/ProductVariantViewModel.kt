/*
 * Holds the edit state for one product variant and uploads the images picked for it. The form is
 * built from the injected initial form and from errors built from the initial errors. A scheduler
 * running in viewModelScope sends each upload through the image use case and writes progress back
 * to the form.
 */
package app.product.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.FileUploadScheduler
import app.domain.product.UploadProductImageUseCase
import app.product.form.ProductFormErrors
import app.product.form.ProductPageTab
import app.product.form2.ProductVariantForm
import app.product.form2.VariantLevelMetaFormState
import com.linecorp.renvizo.core.model.data.product.ProductFormRestriction
import kotlinx.coroutines.launch

class ProductVariantViewModel(
    private val uploadProductImageUseCase: UploadProductImageUseCase,
    private val initialState: ProductVariantForm,
    private val restriction: ProductFormRestriction,
    initialErrors: ProductFormErrors,
) : ViewModel() {
    /**
     * Declared before form, which receives it. Reversing the two lines would hand the form an
     * uninitialised errors.
     */
    val errors = ProductFormErrors(initialErrors)
    val form = ProductVariantForm(initialState, errors)
    private val imageUploadScheduler: FileUploadScheduler<VariantLevelMetaFormState> =
        FileUploadScheduler(
            scope = viewModelScope,
            uploader = { job ->
                uploadProductImageUseCase.uploadProductImage(job.fileUri)
            },
            onProgressUpdated = { job, progression ->
                form.updateVariantProgress(job, progression)
            },
        )
    // Shows the picked image on the variant first, then queues its upload.
    fun uploadImage(job: FileUploadScheduler.Job<VariantLevelMetaFormState>) {
        viewModelScope.launch {
            form.updateVariant(
                tab = ProductPageTab.Main,
                variantId = job.metadata.value,
                transform = { it.copy(localImageUri = job.fileUri) },
            )
            // Submission follows the local image update in the same coroutine. So the preview is
            // set before any progress from this job reaches the form.
            imageUploadScheduler.submit(job)
        }
    }
}
