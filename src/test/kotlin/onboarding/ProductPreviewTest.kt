/*
 * Drives the product preview view model against the backend routes after a real sign-in. Submit
 * results are gathered into a list by a collector started first. The category search is kept
 * collected, and the form is filled with the found category. A first submit must fail validation
 * on images. After one picture upload succeeds, a second submit saves the product, and the test
 * checks what the backend received and its done topics.
 */
package onboarding

import android.graphics.Bitmap
import android.net.Uri
import app.common2.FileUploadScheduler
import app.common2.UploadProgression
import app.form2.ProductField
import app.onboarding.ProductPreviewViewModel
import app.onboarding.ProductPreviewViewModel.ProductPreviewAction
import backend.OnboardingRoutes
import backend.StartRoutes
import com.linecorp.renvizo.core.common.result.Result
import formstate.requireFormState
import host.settle
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import text.fromString

/**
 * The onboarding wizard's product preview, signed in from the launcher: the view model that the app's Koin module makes
 * finds the category searched for; a form without a picture is refused on the images, and with an uploaded picture the
 * example product is saved at the backend, which marks the product step done.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPreviewTest {
    @Test
    fun theSearchedCategoryAndAnUploadedPictureSaveTheExampleProduct() {
        val main = signedInForOnboarding()
        val channel = StartRoutes.TEST_CHANNEL

        val preview = getKoin().get<ProductPreviewViewModel>()
        val results = mutableListOf<Result<ProductPreviewAction>>()
        // This collector starts before either submit, so each result emitted afterwards is
        // appended to results in order.
        CoroutineScope(Dispatchers.Main).launch { preview.submitResultsFlow.collect { results += it } }
        settle { preview.formState.value is Result.Success }
        // The form is taken only after formState is Success, since requireFormState reads that
        // state.
        val form = preview.formState.requireFormState()

        // The category screen collects the searched categories while it shows.
        CoroutineScope(Dispatchers.Main).launch { preview.searchedCategories.collect {} }
        preview.updateSearchQuery("bag")
        // Waits for a non-empty Success. The single() below then fails if more than one category
        // matches "bag".
        settle { (preview.searchedCategories.value as? Result.Success)?.data?.isNotEmpty() == true }
        val category = (preview.searchedCategories.value as Result.Success).data.single()
        assertEquals("Bags", category.name)
        // The category's id goes into title and the product name into extraField. The backend
        // assertions below check these as categoryId and productName.
        form.title = category.id
        form.extraField = "Linen tote".fromString()
        form.price = "250".fromString()

        preview.submit()
        settle { results.lastOrNull() is Result.Success }
        // The submit is refused as a field validation error, with the error recorded against
        // Images, because no picture has been uploaded yet.
        assertEquals(ProductPreviewAction.FieldValidationError, (results.last() as Result.Success).data)
        assertTrue(preview.fieldErrors[ProductField.Images].orEmpty().isNotEmpty())

        // Writes a real 4×4 ARGB bitmap as a PNG, at quality 100, into the activity's cache
        // directory, so the upload has an actual file behind its Uri.
        val picture = File(main.cacheDir, "tote.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        preview.enqueueProductImageUpload(FileUploadScheduler.Job(1L, Uri.fromFile(picture)))
        // The form must hold exactly one item, and that item's upload must have reached Success.
        settle { form.items.singleOrNull()?.progression is UploadProgression.Success }

        preview.submit()
        // Results still holds the earlier FieldValidationError, so the wait checks that the last
        // entry's data is the Success action, not merely a Success result.
        settle { (results.last() as? Result.Success)?.data is ProductPreviewAction.Success }
        // getValue throws if no product was saved for the test channel.
        val saved = OnboardingRoutes.products.getValue(channel).jsonObject
        assertEquals("Linen tote", saved.getValue("productName").jsonPrimitive.content)
        assertEquals(category.id, saved.getValue("categoryId").jsonPrimitive.content)
        // Saving the product marks topic T003 done for the channel at the backend.
        assertTrue("T003" in OnboardingRoutes.done(channel))
    }
}
