/*
 * Holds the editable, Compose-observable state of one product, seeded from a Product at
 * construction. Identity and snapshot values such as id, status, sku, parent and group ids and the
 * preorder option and status are fixed copies. Text fields, visibility, price, image slots,
 * categories, gift data and preorder inputs are snapshot state, changed through setters and read
 * through getters. Upload progress reaches image slots by key, and image edits clear the images
 * error in the ProductFormErrors that the variant form also receives. isModified and
 * isStatusChanged compare the original product with toProduct, which rebuilds a Product from these
 * getters.
 */
package app.product.form2

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.common2.FileUploadScheduler
import app.common2.UploadProgression
import app.product.form.ProductFormErrors
import app.product.form.ProductImageUploadSlot
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.ProductFormRestriction
import com.linecorp.renvizo.core.model.data.product.ProductPreorderStatus
import com.linecorp.renvizo.core.model.data.product.form.ProductFormField
import org.threeten.bp.ZonedDateTime

class ProductForm(
  initialData: Product,
) {

  enum class FormMode {
    Create,
    Edit
  }


  /**
   * This is the untouched initial product that isModified and isStatusChanged compare against.
   */
  private val product = initialData
  /**
   * Derived once from the initial status, so later edits never change it.
   */
  private val productKind = ProductFormRestriction.fromStatus(initialData.status)
  private val productId = initialData.id
  private val productStatus = initialData.status
  /**
   * isPreorderable returns this, and toProduct writes it back as isCurrentlyInPromotion.
   */
  private val preorderable = initialData.isCurrentlyInPromotion
  private val sku = initialData.liffProductUrl
  private val parentId = initialData.inventoryId
  private val groupId = initialData.transactionId

  // Snapshot fields
  private val preorderOption = initialData.preorder.option
  /**
   * These are fixed snapshots that getPreorderOption and getPreorderStatus return; the editable
   * choice is kept in preorderOptionState.
   */
  private val preorderStatus = initialData.preorder.status

  // Forms
  private val optionValidator = ProductFormErrors(initialData)
  /**
   * Receives the same ProductFormErrors instance that getOptionValidator returns.
   */
  private val giftGroupForm = ProductVariantForm(initialData.variantMeta, optionValidator)

  // Info Fields
  private val nameField = mutableStateOf(
    TextFieldValue(initialData.name)
  )
  private val brandField = mutableStateOf(
    TextFieldValue(initialData.brand)
  )
  private val codeField = mutableStateOf(
    TextFieldValue(initialData.code)
  )
  private val descriptionField = mutableStateOf(
    TextFieldValue(initialData.description)
  )

  // Visibility
  private val visibleState = mutableStateOf(initialData.isVisibleAtStorefront)

  // Price Info Field
  private val priceField = mutableStateOf(
    (initialData.instantDiscount?.amount?.toString() ?: "").let { amount ->
      TextFieldValue(amount, TextRange(amount.length))
    }
  )
  /**
   * Seeded from isInstantDiscountEnabled, and toProduct writes it back as instantDiscountEnabled.
   */
  private val selling = mutableStateOf(
    initialData.isInstantDiscountEnabled
  )

  // List Fields
  private val slots = mutableStateListOf(
    *initialData.imageUrls.map { ProductImageUploadSlot(value = it) }.toTypedArray()
  )

  /**
   * Keys are category levels counted from 0. For example, three initial categories give keys 0, 1
   * and 2.
   */
  private val categories = mutableStateMapOf<Int, Product.Category>().also { map ->
    initialData.categories.forEachIndexed { index, category ->
      map[index] = category
    }
  }

  // Attributes
  private val giftOption = mutableStateOf(
    product.giftOption
  )

  /**
   * This is a snapshot-list copy of the groups, and getGiftGroups hands out this same list, so
   * callers change it directly.
   */
  private val giftGroups = product.giftGroups.toMutableStateList()

  // Promotion Preorder Info
  private val preorderStatusValue = product.preorder.status

  private val preorderOptionState = mutableStateOf(
    product.preorder.option
  )

  private val availableDate = mutableStateOf(
    product.preorder.timeDue
  )

  /**
   * Seeded from preorder.period. toProduct reads it back with toIntOrNull, so empty or non-numeric
   * text becomes a null period.
   */
  private val stockField = mutableStateOf(
    TextFieldValue(product.preorder.period?.toString() ?: "", TextRange(2))
  )

  // Form State
  fun getMode(): FormMode {
    // Only -1 marks an unsaved product; any other id, including 0, gives Edit.
    return if (product.id == -1L) {
      FormMode.Create
    } else {
      FormMode.Edit
    }
  }

  fun isValid(): Boolean {
    return when (getMode()) {
      FormMode.Create -> true
      // In Edit the form is valid only when the variant form has an option-1 name, while Create
      // always passes this check.
      FormMode.Edit -> giftGroupForm.hasOption1Name()
    }
  }

  fun getGiftGroupForm(): ProductVariantForm = giftGroupForm

  fun isVisible(): Boolean = visibleState.value

  fun isPreorderable(): Boolean = preorderable

  /**
   * A key that is not in the list (e.g. a repeated delete) is ignored. Any images error is
   * cleared first.
   */
  fun removeSlot(key: Long) {
    optionValidator.remove(ProductFormField.TopLevel.Images)
    val index = slots.indexOfFirst { it.key == key }
    if (index != -1) slots.removeAt(index)
  }

  fun updateSlotProgress(job: FileUploadScheduler.Job<Long>, progress: UploadProgression) {
    val slotKey = job.metadata

    val index = slots.indexOfFirst { it.key == slotKey }
    // The job's metadata is the slot key. If the slot is removed while its upload runs, check
    // throws IllegalStateException.
    check(index != -1) { "Slot:$slotKey has become unavailable somehow..." }

    val current = slots[index]
    // Writing a new copy into the list is what records the change in the snapshot list for its
    // readers.
    slots[index] = current.copy(progression = progress)
  }

  // Setters
  fun setBrandField(value: TextFieldValue) {
    brandField.value = value
  }

  fun setCodeField(value: TextFieldValue) {
    codeField.value = value
  }

  fun setDescriptionField(value: TextFieldValue) {
    descriptionField.value = value
  }

  fun setGiftOption(option: GiftOption) {
    giftOption.value = option
  }

  /**
   * The key must exist, because indexOfFirst gives -1 otherwise and removeAt then throws. The
   * other slots keep their relative order.
   */
  fun moveSlotToFront(key: Long) {
    optionValidator.remove(ProductFormField.TopLevel.Images)
    val index = slots.indexOfFirst { it.key == key }
    // For slot keys [a, b, c], moving c gives [c, a, b].
    val item = slots.removeAt(index = index)
    slots.add(index = 0, element = item)
  }

  fun setPriceField(value: TextFieldValue) {
    priceField.value = value
  }

  fun setSelling(brief: Boolean) {
    selling.value = brief
  }


  fun setNameField(value: TextFieldValue) {
    nameField.value = value
  }

  fun setStockField(value: TextFieldValue) {
    stockField.value = value
  }

  fun setAvailableDate(date: ZonedDateTime?) {
    this.availableDate.value = date
  }

  fun setPreorderOption(option: PreorderOption) {
    preorderOptionState.value = option
  }

  fun setVisible(brief: Boolean) {
    visibleState.value = brief
  }

  fun setCategory(name: Int, value: Product.Category) {
    // Setting a level drops every deeper level. For example, keys {0, 1, 2} followed by
    // setCategory(1, x) leave {0: old, 1: x}.
    categories.keys.filter { it > name }.forEach { categories.remove(it) }
    categories[name] = value
  }

  // Getters
  fun getNameField(): TextFieldValue = nameField.value

  fun getBrandField(): TextFieldValue = brandField.value

  fun getCategories(): List<Product.Category> = categories.values.toList()

  /**
   * Names are joined with " > ", and an empty map gives an empty string.
   */
  fun getCategoryPath(): String = getCategories().joinToString(" > ") { it.name }

  fun getCodeField(): TextFieldValue = codeField.value

  fun getDescriptionField(): TextFieldValue = descriptionField.value

  fun getGiftGroups(): SnapshotStateList<GiftGroup> = giftGroups

  fun getGiftOption(): GiftOption = giftOption.value

  /**
   * Builds a Product through toProduct and compares it by equality. toProduct keeps only images
   * whose upload succeeded and turns an unparsable price into null, so slots still uploading or a
   * bad price can make the form count as modified.
   */
  fun isModified(): Boolean = product != toProduct()

  fun getId(): Long = productId

  fun getSlots(): SnapshotStateList<ProductImageUploadSlot> = slots

  fun getPriceField(): TextFieldValue = priceField.value

  fun isSelling(): Boolean = selling.value

  fun getParentId(): Long? = parentId

  fun getSku(): String = sku

  // Promotion Preorder Info
  fun getPreorderOption(): PreorderOption = preorderOption

  fun getPreorderStatus(): ProductPreorderStatus = preorderStatus

  fun getStockField(): TextFieldValue = stockField.value

  fun getAvailableDate(): ZonedDateTime? = availableDate.value

  /**
   * Compares the original preorder info with the one toProduct builds from the current inputs,
   * using equalsByOption.
   */
  fun isStatusChanged(): Boolean = !product.preorder.equalsByOption(toProduct().preorder)

  fun getPreorderOptionState(): PreorderOption = preorderOptionState.value

  fun getPreorderStatusValue(): ProductPreorderStatus = preorderStatusValue

  fun getProductKind(): ProductFormRestriction = productKind

  fun getProductStatus(): Product.Status = productStatus

  fun getGroupId(): Long? = groupId

  fun getOptionValidator(): ProductFormErrors = optionValidator

  companion object {
    /** The form of a product, as the product editor's view model creates it. */
    operator fun invoke(product: Product) = ProductForm(initialData = product)

    /**
     * Built once on first access from Product.EMPTY and then shared by every reader, so changes to
     * its state are seen wherever it is used.
     */
    val default by lazy { ProductForm(initialData = Product.EMPTY) }
  }
}
