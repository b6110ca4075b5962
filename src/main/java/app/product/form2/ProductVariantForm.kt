/*
 * Holds a product's two-level variant setup as Compose snapshot state: a name and a list of value
 * entries for each level, plus the VariantState rows built from those values. The
 * Product.VariantMeta the form starts from is kept unchanged, and isModified and getAllValueNames
 * compare against it. Editing methods change the value lists and upload callbacks feed image
 * progress in through updateVariantProgress. Rows are rebuilt only when updateVariants runs, and
 * it refuses to run while a level-1 image upload is still in progress. The validate methods clear
 * and then re-record per-row errors in the shared ProductFormErrors.
 */
package app.product.form2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.common2.FileUploadScheduler
import app.common2.UploadProgression
import app.product.form.ProductFormErrors
import app.product.form.ProductPageTab
import app.product.variant.findVariant
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.form.ProductForm
import org.joda.money.Money

class ProductVariantForm(
    initialData: Product.VariantMeta,
    private val errorManager: ProductFormErrors,
) {

    /**
     * Never reassigned, not even by copyFrom, so isModified always compares against the data this
     * form was built with.
     */
    private val productData = initialData

    /**
     * The parent variant name.
     */
    var variantOption1Name by mutableStateOf(productData.option1Name ?: "")

    /**
     * The variant name for level 2. It is null while the second level is not engaged.
     */
    var variantOption2Name by mutableStateOf(productData.option2Name)

    /**
     * Level-1 value entries that toFormStates derives from the initial options for the Main tab;
     * each entry carries its own upload progression.
     */
    val variantOption1Values: SnapshotStateList<VariantLevelMetaFormState> =
        toFormStates(productData.options, ProductPageTab.Main).toMutableStateList()

    val variantOption2Values: SnapshotStateList<VariantLevelMetaFormState> =
        toFormStates(productData.options, ProductPageTab.Sub).toMutableStateList()

    /**
     * Row order follows the initial level-1 value order through orderByValues.
     */
    private val _variantStates = orderByValues(
        productData.options,
        productData.option1Values
    )
        .map { VariantState(it) }
        .toMutableStateList()

    /**
     * A read-only view of the same live list, so readers see later rebuilds and copies made to it.
     */
    val variantStates: List<VariantState>
        get() = _variantStates

    /** The variant names, as the variant section's row sums them up ("Size, Colour"); empty while none is named. */
    val variantOptionSummary: String
        get() = listOfNotNull(variantOption1Name, variantOption2Name).filter { it.isNotBlank() }.joinToString(", ")

    // This list keeps the uploading state for newly added variants.
    private val newVariants: MutableList<VariantLevelMetaFormState> = mutableListOf()

    /**
     * The copy's baseline is the other form's current names and rows, not that form's original
     * data, so isModified on the copy starts from those.
     */
    constructor(form: ProductVariantForm, errorManager: ProductFormErrors) : this(
        Product.VariantMeta(
            option1Name = form.variantOption1Name,
            option2Name = form.variantOption2Name,
            options = form.variantStates.map(VariantState::toVariant)
        ),
        errorManager
    )

    /**
     * Clearing first removes errors from rows fixed since the last run. Only a null weight is
     * flagged; a weight of 0 passes.
     */
    fun validateWeights() {
        val field = ProductForm.ProductField.WeightField.Weight
        errorManager.clearErrorsForField(field)
        for (state in variantStates) {
            if (state.weight.value == null) {
                errorManager.setVariantErrors(
                    state,
                    mapOf(
                        field to listOf(ErrorCode.ProductWeightBlank)
                    )
                )
            }
        }
    }

    /**
     * True even when the name is "", as it is after ensureOption2Name or clearLevel(Sub).
     */
    fun hasOption2Name() = variantOption2Name != null

    enum class SaveStatus {
        SomeVariantHasImageUploadInProgress,
        Success,
    }

    /**
     * Update the variants based on the options selected. Note that the new image URL should also be
     * resolved from [variantOption1Values].
     */
    fun updateVariants(): SaveStatus {
        // Returns before touching any rows, so no half-rebuilt list is ever published.
        if (variantOption1Values.hasUploadingSlot()) {
            return SaveStatus.SomeVariantHasImageUploadInProgress
        }
        // Copied because _variantStates is cleared below while the old rows are still needed for
        // lookups.
        val oldStates = _variantStates.toList()
        // Blank level-2 entries are ignored; if every entry is blank, one row is built per level-1
        // value.
        val modifiedOption2 = variantOption2Values.filter { it.value.isNotEmpty() }
        val newStates = mutableListOf<VariantState>()
        // Builds the cross product: level-1 values Red and Blue with level-2 values S, M and L
        // give 6 rows. An existing row is reused through findVariant, so its price, stock and
        // weight survive.
        if (modifiedOption2.isNotEmpty()) {
            for (option1 in variantOption1Values) {
                newStates.addAll(
                    modifiedOption2.map { option2 ->
                        (
                            oldStates.findVariant(option1.value, option2.value)
                                ?: VariantState(option1Value = option1.value, option2Value = option2.value)
                            )
                            .apply {
                                // The image belongs to the level-1 value, so every row sharing it
                                // gets the same URL. A progression that is not Success sets null
                                // and clears the row's earlier image.
                                imageUrl.value = (option1.progression as? UploadProgression.Success)?.url
                            }
                    }
                )
            }
        } else {
            // Matches on the level-1 value only; if the old rows were split by level 2, the first
            // match keeps its data and the rest are dropped.
            for (option1 in variantOption1Values) {
                (
                    oldStates.find { it.option1Value == option1.value }
                        ?: VariantState(option1Value = option1.value)
                    )
                    .apply {
                        imageUrl.value = (option1.progression as? UploadProgression.Success)?.url
                    }
                    .let(newStates::add)
            }
        }
        // Changed in place rather than replaced, so observers of this SnapshotStateList see the
        // rebuild.
        _variantStates.clear()
        _variantStates.addAll(
            orderByValues(newStates, variantOption1Values.map(VariantLevelMetaFormState::value))
        )
        return SaveStatus.Success
    }

    /**
     * Ensure the variant will be engaged by setting some value to [variantOption2Name].
     */
    fun ensureOption2Name() {
        // Only a null name is replaced, so a name that is already typed is kept.
        if (variantOption2Name == null) {
            variantOption2Name = ""
        }
    }

    /**
     * Value lists are compared in order, so reordering counts as a change. Level-2 values are
     * compared only when at least one is non-empty. Images are compared per level-1 value against
     * the first initial option of each distinct non-null variant1Value.
     */
    fun isModified(): Boolean {
        return variantOption1Name != (productData.option1Name ?: "") ||
            variantOption2Name != productData.option2Name ||
            !(
                variantOption1Values.map(VariantLevelMetaFormState::value).toTypedArray() contentEquals
                    productData.option1Values.toTypedArray()
                ) ||
            (
                (
                    variantOption2Values.any { it.value.isNotEmpty() } &&
                        !(
                            variantOption2Values.map(VariantLevelMetaFormState::value).toTypedArray() contentEquals
                                productData.option2Values.toTypedArray()
                            )
                    ) ||
                    !(
                        variantOption1Values.map { (it.progression as? UploadProgression.Success)?.url }
                            .toTypedArray() contentEquals
                            productData.options.distinctBy { it.variant1Value }
                                .filter { it.variant1Value != null }
                                .map { it.imageUrl }
                                .toTypedArray()
                        ) ||
                    !(
                        _variantStates.map(
                            VariantState::toVariant
                        ).toTypedArray() contentEquals productData.options.toTypedArray()
                        )
                )
    }

    /**
     * Both a non-blank name and at least one value are required; a null level-2 name counts as not
     * filled.
     */
    fun isLevelFilled(level: ProductPageTab) = when (level) {
        ProductPageTab.Main ->
            !variantOption1Name.isBlank() && variantOption1Values.isNotEmpty()
        ProductPageTab.Sub ->
            variantOption2Name?.isBlank() == false && variantOption2Values.isNotEmpty()
    }

    /**
     * Whether the corresponding level has some content.
     *
     * For level 0, it should have some name or at least one value.
     * For level 1, it should have a non-blank [variantOption2Name] or at least one
     * [variantOption2Values].
     */
    fun hasLevelContent(level: ProductPageTab) = when (level) {
        ProductPageTab.Main ->
            !variantOption1Name.isBlank() || variantOption1Values.isNotEmpty()
        ProductPageTab.Sub ->
            variantOption2Name?.isBlank() == false || variantOption2Values.isNotEmpty()
    }

    fun hasOption1Name() = !variantOption1Name.isBlank()

    /**
     * Returns the index of the first row that has at least one error recorded for the field, or -1
     * if no row does.
     */
    fun indexOfFirstVariantWithoutErrors(field: ProductForm.ProductField) = variantStates.indexOfFirst { state ->
        !errorManager.getVariantErrorMap(state)
            ?.get(field)
            .isNullOrEmpty()
    }

    /**
     * Returns form values that no initial option uses at this level. Example: form values Red,
     * Blue, Green against initial Red and Blue give [Green]. Initial options with no value add "",
     * which hides an empty form entry.
     */
    fun getAllValueNames(level: ProductPageTab): List<String> {
        // Values of the form at this level that the initial variants don't contain.
        val formValues = when (level) {
            ProductPageTab.Main -> variantOption1Values
            ProductPageTab.Sub -> variantOption2Values
        }.map {
            it.value
        }.toSet()
        val valuesFromStates = productData.options.map {
            when (level) {
                ProductPageTab.Main -> it.variant1Value ?: ""
                ProductPageTab.Sub -> it.variant2Value ?: ""
            }
        }.toSet()
        return (formValues - valuesFromStates).toList()
    }

    fun updateVariantProgress(
        job: FileUploadScheduler.Job<VariantLevelMetaFormState>,
        progress: UploadProgression,
    ) {
        // Matches the job by value text, not identity. When no level-1 entry matches, it checks
        // newVariants instead and the return leaves the whole function.
        val i = variantOption1Values.indexOfFirst { option ->
            option.value == job.metadata.value
        }.also { index ->
            if (index == -1) {
                val j = newVariants.indexOfFirst { option ->
                    option.value == job.metadata.value
                }
                if (j != -1) {
                    newVariants[j] = newVariants[j].copy(progression = progress)
                }

                return
            }
        }
        // Replacing the element, rather than mutating it, is what lets the snapshot list report
        // the change and trigger recomposition.
        variantOption1Values[i] = variantOption1Values[i].copy(progression = progress)
    }

    /**
     * Rows and value entries are added by reference, so both forms share the same VariantState
     * objects afterwards. productData and newVariants stay unchanged.
     */
    fun copyFrom(replacement: ProductVariantForm) {
        _variantStates.clear()
        _variantStates.addAll(replacement.variantStates)
        variantOption1Name = replacement.variantOption1Name
        variantOption2Name = replacement.variantOption2Name
        variantOption1Values.clear()
        variantOption1Values.addAll(replacement.variantOption1Values)
        variantOption2Values.clear()
        variantOption2Values.addAll(replacement.variantOption2Values)
    }

    /**
     * For Main, each matching level-1 entry is moved into newVariants with its upload progression,
     * where setVariantValues can find it again. For Sub, matching entries are simply dropped.
     */
    fun addVariantValue(level: ProductPageTab, value: String) {
        when (level) {
            ProductPageTab.Main -> {
                val addedOptions = mutableListOf<VariantLevelMetaFormState>()
                variantOption1Values.removeAll {
                    if (it.value == value) {
                        addedOptions.add(it)
                        true
                    } else {
                        false
                    }
                }
                newVariants.addAll(addedOptions)
            }

            ProductPageTab.Sub -> {
                variantOption2Values.removeAll {
                    it.value == value
                }
            }
        }
    }

    /**
     * Only the first entry with that value is updated; nothing happens when none matches.
     */
    fun updateVariant(
        variantLevel: ProductPageTab,
        value: String,
        update: (VariantLevelMetaFormState) -> VariantLevelMetaFormState,
    ) {
        val targetedVariants = when (variantLevel) {
            ProductPageTab.Main -> variantOption1Values
            ProductPageTab.Sub -> variantOption2Values
        }
        targetedVariants.indexOfFirst {
            it.value == value
        }.takeIf { it >= 0 }?.let { index ->
            targetedVariants[index] = update(targetedVariants[index])
        }
    }

    /**
     * For Sub, the name becomes "" rather than null, so hasOption2Name stays true. Rows are not
     * touched until updateVariants.
     */
    fun clearLevel(level: ProductPageTab) {
        when (level) {
            ProductPageTab.Main -> {
                variantOption1Name = ""
                variantOption1Values.clear()
            }

            ProductPageTab.Sub -> {
                variantOption2Name = ""
                variantOption2Values.clear()
            }
        }
    }

    /**
     * For Main, each value first reuses an entry parked in newVariants, matched after trimming so
     * " Red" matches "Red". Next it builds an entry from a row whose level-1 value matches
     * exactly, and otherwise creates a fresh one. Sub entries are always fresh.
     */
    fun setVariantValues(level: ProductPageTab, variantValues: List<String>) {
        when (level) {
            ProductPageTab.Main -> {
                variantValues.map { variantValue ->
                    newVariants.find {
                        it.value.trim() == variantValue.trim()
                    } ?: _variantStates.find {
                        it.option1Value == variantValue
                    }?.let { state ->
                        VariantLevelMetaFormState(state)
                    } ?: VariantLevelMetaFormState(variantValue)
                }.let { options ->
                    variantOption1Values.clear()
                    variantOption1Values.addAll(options)
                }
            }

            ProductPageTab.Sub -> {
                variantOption2Values.clear()
                variantOption2Values.addAll(variantValues.map(::VariantLevelMetaFormState))
            }
        }
    }

    /**
     * A null or non-positive stock is flagged: 0 fails and 1 passes. The error is recorded under
     * the stock field.
     */
    fun validateStocks() {
        val field = ProductForm.ProductField.StockField.Stock
        errorManager.clearErrorsForField(field)
        for (state in variantStates) {
            val stock = state.stock.value
            if (stock == null || stock <= 0) {
                errorManager.setVariantErrors(
                    state,
                    mapOf(
                        field to listOf(ErrorCode.ProductPriceBlank)
                    )
                )
            }
        }
    }

    /**
     * Any Money value that is zero or below is flagged, for example 0.00.
     */
    fun validatePrices() {
        val field = ProductForm.ProductField.PriceField.Price
        errorManager.clearErrorsForField(field)
        for (state in variantStates) {
            if (state.price.value.isNegativeOrZero()) {
                errorManager.setVariantErrors(
                    state,
                    mapOf(
                        field to listOf(ErrorCode.ProductPriceBlank)
                    )
                )
            }
        }
    }

    /**
     * Set all prices of the variants to the same value.
     */
    fun setAllPrices(field: ProductForm.ProductField.PriceField, price: Money) {
        // Writes into each row's existing state, so rows keep their identity; old price errors
        // remain until validatePrices runs again.
        for (state in _variantStates) {
            state.price.value = price
        }
    }

    /**
     * Set all stocks of the variants to the same value.
     */
    fun setAllStocks(field: ProductForm.ProductField.StockField, stock: Int?) {
        // Passing null empties every row's stock, which validateStocks would then flag on every
        // row.
        for (state in _variantStates) {
            state.stock.value = stock
        }
    }

    /**
     * Set all weights of the variants to the same value.
     */
    fun setAllWeights(field: ProductForm.ProductField.WeightField, weight: Float) {
        for (state in _variantStates) {
            state.weight.value = weight
        }
    }

    /**
     * Lists the names and value entries but not the rows.
     */
    override fun toString(): String {
        return "ProductVariantForm(" +
            "variantOption1Name='$variantOption1Name', " +
            "variantOption2Name=$variantOption2Name, " +
            "variantOption1Values=${variantOption1Values.toList()}, " +
            "variantOption2Values=${variantOption2Values.toList()}" +
            ")"
    }
}
