/*
 * Exercises product saving against the session's backend. Products go through the API directly
 * (create, read, update, delete). The Koin-made editor view model renames a seeded product. The
 * editor's form turns edits into a Product that is then saved. Backend refusals are mapped by
 * toResult into typed errors. Every check reads the outcome back from the backend.
 */
package products

import androidx.compose.ui.text.input.TextFieldValue
import app.product.form2.ProductForm as EditorForm
import app.product.form2.toProduct
import app.repository.toResult
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorException
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.form.ProductFieldValidationException
import com.linecorp.renvizo.core.model.data.product.form.ProductForm
import com.linecorp.renvizo.core.network.model.product.toDomainModel
import com.linecorp.renvizo.core.network.model.product.toProductRequestData
import kotlinx.coroutines.runBlocking
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import app.product.viewmodel.ProductEditorViewModel
import app.product.viewmodel.ProductEditorViewModel.SubmitState
import app.seller.consent.RalnoRioFetcher
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio
import host.settle
import org.robolectric.RobolectricTestRunner
import product.variant.ProductPreorderInfo
import product.variant.ProductVariant
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ProductEditorTest {
    @Before fun setUp() = ProductSession.start("shop-editor")
    @After fun tearDown() = stopKoin()

    /**
     * A getter, so the session is read only after setUp has started it.
     */
    private val api get() = ProductSession.api
    private val channel get() = ProductSession.channel

    /**
     * Builds a product for the requests. With one price, the variant has no level name or value.
     * With several, the level is "Size" and the values are S0, S1 and so on. Each variant is
     * priced in THB, has stock 5 and an SKU of SKU-index. For example, ("x", "10.00", "0.00")
     * gives S0 at 10.00 and S1 at 0.00. The default id -1 is used for a new product.
     */
    private fun product(name: String, vararg prices: String, id: Long = -1) = Product(
        id, name, "P-NEW", "A new product", Product.Status.Sale, true, "", listOf("http://127.0.0.1/a.jpg"), listOf(Product.Category("2", "Bags")),
        GiftOption.AllowGift, emptyList(),
        Product.VariantMeta(if (prices.size > 1) "Size" else null, null, prices.mapIndexed { i, price ->
            ProductVariant(null, if (prices.size > 1) "S$i" else null, null, Money.parse("THB $price"), null, true, null, "SKU-$i", 5, null, null, 0.3f)
        }),
        null, false, "", false, null, null, ProductPreorderInfo(),
    )

    @Test
    fun aSavedProductCanBeReadBackUpdatedAndDeleted() = runBlocking {
        val new = product("Wool scarf", "290.00")
        assertEquals(Result.Success(true), api.createProduct(channel, new.toProductRequestData()).toResult(new))
        // single() also asserts that the search for "scarf" finds exactly one product.
        val id = api.getProducts(channel, "scarf", 1, 20, null, null, null, null, null, null).data.single().id
        val saved = api.getProduct(channel, id).toDomainModel()
        // The one price, 290.00, becomes minPrice, and the builder's only category is Bags.
        assertEquals(listOf("Wool scarf", Money.parse("THB 290.00"), "Bags"), listOf(saved.name, saved.minPrice, saved.firstCategory?.name))

        // Passing the saved id makes the request a rename of that product, with its price now
        // 310.00.
        val renamed = product("Wool scarf, red", "310.00", id = id)
        assertEquals(Result.Success(true), api.updateProduct(channel, id, renamed.toProductRequestData()).toResult(renamed))
        assertEquals("Wool scarf, red", api.getProduct(channel, id).toDomainModel().name)

        api.deleteProduct(channel, id)
        // After the delete, the read throws; runCatching keeps the exception so that its HTTP code
        // can be checked.
        val gone = runCatching { api.getProduct(channel, id) }.exceptionOrNull()
        assertEquals(404, (gone as HttpException).code())
    }

    @Test
    fun theEditorThatKoinMakesOnASeededProductSavesItsNewName() {
        val id = 500L // a seeded product, as the shop has it
        // The consent is fetched before the view model is made, as in the editor sheet tests.
        runBlocking { getKoin().get<RalnoRioFetcher>().fetchConsent(RalnoRio.Type.Gifting) }
        val editor = getKoin().get<ProductEditorViewModel> { parametersOf(id) }
        settle { editor.formState.value is Result.Success }
        (editor.formState.value as Result.Success).data.setNameField(TextFieldValue("Cotton T-shirt, grey"))

        editor.submit()
        // Waits past the PreorderEditDisclaimer success to reach the final submit state.
        settle { editor.submitResult.value.let { it is Result.Success && it.data != SubmitState.PreorderEditDisclaimer } }
        assertEquals(Result.Success(SubmitState.Success), editor.submitResult.value)
        assertEquals("Cotton T-shirt, grey", runBlocking { api.getProduct(channel, id).toDomainModel().name })
    }

    @Test
    fun theEditorsFormTurnsTheEditsIntoTheSavedProduct() = runBlocking {
        // EditorForm is the form2 ProductForm, seeded with product 503 as the backend returns it.
        val form = EditorForm(initialData = api.getProduct(channel, 503).toDomainModel())
        form.setNameField(TextFieldValue("Linen apron, washed"))
        // Every variant price of the gift group form becomes 420.00, which then shows as the saved
        // minPrice.
        form.getGiftGroupForm().setAllPrices(ProductForm.ProductField.PriceField, Money.parse("THB 420.00"))

        val edited = form.toProduct()
        assertEquals(Result.Success(true), api.updateProduct(channel, 503, edited.toProductRequestData()).toResult(edited))
        val saved = api.getProduct(channel, 503).toDomainModel()
        // The stock is untouched by the edits, so the single variant keeps its seeded 13.
        assertEquals(listOf("Linen apron, washed", Money.parse("THB 420.00"), 13), listOf(saved.name, saved.minPrice, saved.variantMeta.list.single().stock))
    }

    @Test
    fun theBackendsRefusalsBecomeTheEditorsErrors() = runBlocking {
        // 101 prices make 101 variants, which the backend refuses with the SKU limit code.
        val tooMany = product("Sticker set", *Array(101) { "10.00" })
        val skuLimit = api.createVariant(channel, tooMany.toProductRequestData()).toResult(tooMany) as Result.Error
        assertEquals(ErrorCode.ProductTotalProductSkuExceedsLimit, (skuLimit.throwable as CodedApiErrorException).resolveErrorType())

        // A blank name and a 0.00 price on the second variant. The name gets Required at top
        // level, and only S1 gets Required on its price, while S0 at 10.00 passes.
        val unnamed = product(" ", "10.00", "0.00")
        val refused = (api.createVariant(channel, unnamed.toProductRequestData()).toResult(unnamed) as Result.Error).throwable as ProductFieldValidationException
        assertEquals(listOf(ErrorCode.Required), refused.topLevelFieldErrors[ProductForm.KnownField.Name])
        assertEquals(listOf("S1" to mapOf(ProductForm.SimpleField.Price to listOf(ErrorCode.Required))),
            refused.variantFieldErrors.map { it.variant1Value to it.errorMap })
        // Both requests were refused, so no product named like "Sticker" exists.
        assertTrue(api.getProducts(channel, "Sticker", 1, 20, null, null, null, null, null, null).data.isEmpty())
    }
}
