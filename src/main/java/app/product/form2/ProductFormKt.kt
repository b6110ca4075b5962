package app.product.form2

import app.common2.UploadProgression
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.FileUploadSlot
import com.linecorp.renvizo.core.model.data.product.Product
import org.joda.money.Money
import kotlinx.coroutines.flow.StateFlow
import product.listing2.UserSelectedProduct
import product.variant.ProductPreorderInfo

/**
 * True while any slot is still loading. False for an empty list.
 */
fun List<FileUploadSlot>.hasUploadingSlot(): Boolean {
  return any { it.progression is UploadProgression.Loading }
}

/** The variant form's names and variants in the getter form that toProduct reads them in. */
fun ProductVariantForm.getVariantOption1Name() = variantOption1Name
fun ProductVariantForm.getVariantOption2Name() = variantOption2Name
fun ProductVariantForm.getVariantStates() = variantStates

// Reverse conversion - from Form to Product
fun ProductForm.toProduct(): Product {
  val id = getId()

  val nameField = getNameField().text
  val productCode = getCodeField().text
  val descriptionField = getDescriptionField().text

  val productStatus = getProductStatus()
  val isVisible = isVisible()

  val brandField = getBrandField().text

  val slots = getSlots()
  // Only slots whose upload succeeded contribute a URL. Loading or failed slots are dropped.
  val images = slots.mapNotNull {
    if (it.progression is UploadProgression.Success) {
      (it.progression as UploadProgression.Success).url
    } else {
      null
    }
  }

  val categories = getCategories()

  val stateForm = getGiftGroupForm()
  val giftOption = getGiftOption()

  val giftGroups = getGiftGroups()

  val option1Name = stateForm.getVariantOption1Name()
  val option2Name = stateForm.getVariantOption2Name()

  // Without a first option name, only the first variant state is kept. first() throws if there are
  // none.
  val variantList = if (stateForm.hasOption1Name()) {
    stateForm.getVariantStates()
  } else {
    // Only the first variant is kept, with its three leading values reset to null
    listOf(
      stateForm.getVariantStates().first().copy(null, null, null)
    )
  }

  val variants = variantList.map { state ->
    state.toVariant()
  }

  val meta = Product.VariantMeta(option1Name, option2Name, variants)

  // Empty text means no discount.
  val priceFieldString = getPriceField().text.ifEmpty { null }
  val priceValue = priceFieldString?.let {
    try {
      // Parsed as Thai baht, e.g. "150.5" gives THB 150.50. Text that fails to parse, such as
      // "1.234" with too many decimals, yields null.
      Money.parse("THB $it")
    } catch (e: Exception) {
      null
    }
  }

  val isSelling = isSelling()
  val isPreorderable = isPreorderable()

  val codeField = getSku()
  val parentId = getParentId()
  val groupId = getGroupId()

  val preorderOption = getPreorderOptionState()
  val instant = getStockField().text
  // Non-integer text, such as "" or "12a", becomes null.
  val parseLong = instant.toIntOrNull()
  val availableDate = getAvailableDate()
  val preorderStatus = getPreorderStatusValue()

  val preorder = ProductPreorderInfo(preorderOption, parseLong, availableDate, preorderStatus)

  return Product(
    id = id,
    name = nameField,
    code = productCode,
    description = descriptionField,
    status = productStatus,
    visibleAtStorefront = isVisible,
    brand = brandField,
    imageUrls = images,
    categories = categories,
    giftOption = giftOption,
    giftGroups = giftGroups,
    variantMeta = meta,
    instantDiscount = priceValue,
    instantDiscountEnabled = isSelling,
    liffProductUrl = codeField,
    isCurrentlyInPromotion = isPreorderable,
    inventoryId = parentId,
    transactionId = groupId,
    preorder = preorder,
  )
}

fun ProductForm.toPreorderForm(): UserSelectedProduct {
  val id = getId()
  val nameField = getNameField().text
  val giftOption = getGiftOption()
  val preorderOption = getPreorderOptionState()
  // Only the gift group ids are passed on.
  val groupIds = getGiftGroups().map { it.id }
  val visible = isVisible()
  val status = getProductStatus()

  return UserSelectedProduct(
    id,
    nameField,
    giftOption,
    preorderOption,
    groupIds,
    visible,
    status,
  )
}

/**
 * Throws IllegalStateException when valueOrNull gives null for this result.
 */
fun Result<ProductForm>.requireForm(): ProductForm {
  return valueOrNull(value = this) ?: error("Form is not yet initialized for this FormState")
}

/** requireForm in the call form that the editor's image sheet calls it in. */
@JvmName("requireFormOf")
fun requireForm(result: Result<ProductForm>): ProductForm = result.requireForm()

/** requireFormValue in the call form that the product editor's view model calls it in. */
fun StateFlow<Result<ProductForm>>.requireForm(): ProductForm = requireFormValue()

/**
 * Same rule, applied to the flow's current value.
 */
fun StateFlow<Result<ProductForm>>.requireFormValue(): ProductForm {
  return valueOrNull(value = this.value) ?: error("Form is not yet initialized for this SharedFlow")
}

/** The editor's form and its variants' form under the names that the editor's no-variant sheet reads them by. */
typealias ProductFormState = ProductForm
typealias VariantForm = ProductVariantForm

/** The form's field errors under the name that the editor's sections read them by. */
val ProductForm.errorMap: app.product.form.ProductFormErrors get() = getOptionValidator()
