/*
 * Composes single editor pieces in a bare ComponentActivity, on the editor view model that Koin
 * makes for product 503. Each test fetches the gifting consent first and waits for formState to
 * become a Success. The first test types into the stock sheet: an empty value is refused, 42 is
 * kept, and a submit stores 42 at the backend. The second test puts a required error on the images
 * entry of the form's errorMap and expects the image section to show it.
 */
package products

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.product.form2.errorMap
import app.product.viewmodel.ProductEditorViewModel
import app.product.viewmodel.ProductEditorViewModel.SubmitState
import app.seller.consent.RalnoRioFetcher
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.KnownField
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio
import com.linecorp.renvizo.core.network.model.product.toDomainModel
import editor.main.bottomsheet.NoVariantValueEditorBottomSheetContent
import error.AdhocError
import error.ErrorCode
import host.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import product.editor.section.ImageUploadSection
import start.StartRun

/** The editor's sheets on the view model that Koin makes (the editor's graph is reached only through the product screen). */
@RunWith(RobolectricTestRunner::class)
class ProductEditorSheetsTest {
    @Before fun setUp() = ProductSession.start("shop-editor-sheets")
    @After fun tearDown() = stopKoin()

    @Test
    fun theStockTypedInTheNoVariantSheetIsSetAndSaved() {
        // Done before the view model is created, in both tests.
        runBlocking { getKoin().get<RalnoRioFetcher>().fetchConsent(RalnoRio.Type.Gifting) }
        val editor = getKoin().get<ProductEditorViewModel> { parametersOf(503L) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { NoVariantValueEditorBottomSheetContent(ProductField.STOCK, editor, rememberNavController()) }
        // StartRun is used here only for its semantics, click and visible-text helpers.
        val run = StartRun()
        val screen = activity.window.decorView
        settle { editor.formState.value is Result.Success }
        // single() requires product 503 to have exactly one variant state. The state is read once,
        // and its stock value is read live afterwards.
        val variant = (editor.formState.value as Result.Success).data.getGiftGroupForm().variantStates.single()

        // An emptied stock is refused: the field is required.
        settle { run.semanticsNodes(screen).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val field = { run.semanticsNodes(screen).first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString(""))
        run.click(screen, "Save")
        // The emptied field is refused, so the stock keeps its seeded 13.
        assertEquals(13, variant.stock.value)

        field().config[SemanticsActions.SetText].action!!(AnnotatedString("42"))
        run.click(screen, "Save")
        assertEquals(42, variant.stock.value)

        editor.submit()
        // submitResult can also be a Success carrying PreorderEditDisclaimer; the wait skips that
        // value so the final state is asserted.
        settle { editor.submitResult.value.let { it is Result.Success && it.data != SubmitState.PreorderEditDisclaimer } }
        assertEquals(Result.Success(SubmitState.Success), editor.submitResult.value)
        // The stored value is read back through the API, not from the form.
        assertEquals(42, runBlocking { ProductSession.api.getProduct(ProductSession.channel, 503).toDomainModel() }.variantMeta.list.single().stock)
    }

    @Test
    fun theImageSectionShowsTheImagesError() {
        runBlocking { getKoin().get<RalnoRioFetcher>().fetchConsent(RalnoRio.Type.Gifting) }
        val editor = getKoin().get<ProductEditorViewModel> { parametersOf(503L) }
        settle { editor.formState.value is Result.Success }
        (editor.formState.value as Result.Success).data.errorMap[KnownField.Images] = listOf(AdhocError(ErrorCode("required")))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ImageUploadSection(editor, rememberNavController()) }
        // A new StartRun is made on each call, only to read the visible texts.
        settle { "Required." in StartRun().visibleTexts(activity.window.decorView) }
        assertTrue("Required." in StartRun().visibleTexts(activity.window.decorView))
    }
}
