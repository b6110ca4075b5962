/*
 * The editor sheet's Compose states, read and written through named helpers: each one only returns
 * or assigns value, so a read during composition subscribes that composable to later changes. The
 * states come in as receivers, and nothing here creates or owns them.
 */
package inventory.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import error.Error

// The editor sheet's states, read and written under the names its parts use for them.
internal fun <T> State<T>.getLoadedResult(): T = value
internal fun State<Boolean>.isSubmitting(): Boolean = value
/**
 * The JvmName is required because this Boolean property's getter would otherwise compile to
 * isSubmitting(), the same JVM signature as the function above.
 */
internal val State<Boolean>.isSubmitting: Boolean @JvmName("isSubmittingValue") get() = value
internal fun State<Boolean>.isSubmitEnabled(): Boolean = value
internal fun State<Boolean>.getFlagValue(): Boolean = value
/**
 * Both stock reads return Long?, so a null reaches the caller as it is, for example before a stock
 * figure is set.
 */
internal fun State<Long?>.getCurrentStock(): Long? = value
internal fun State<Long?>.getBaseStock(): Long? = value
internal fun State<List<Error>>.getErrorCodes(): List<Error> = value
internal fun MutableState<Boolean>.setOutOfStockSheetVisible(visible: Boolean) { value = visible }
internal fun MutableState<Boolean>.setMismatchSheetVisible(visible: Boolean) { value = visible }
internal fun MutableState<InventoryUpdateType>.getUpdateType(): InventoryUpdateType = value
internal fun MutableState<InventoryUpdateType>.setUpdateType(type: InventoryUpdateType) { value = type }
internal fun MutableState<TextFieldValue>.getAbsoluteDraft(): TextFieldValue = value
internal fun MutableState<TextFieldValue>.setAbsoluteDraft(text: TextFieldValue) { value = text }
internal fun MutableState<TextFieldValue>.getIncreaseInputValue(): TextFieldValue = value
internal fun MutableState<TextFieldValue>.setIncreaseInputValue(text: TextFieldValue) { value = text }
internal fun MutableState<TextFieldValue>.getDecreaseInputValue(): TextFieldValue = value
internal fun MutableState<TextFieldValue>.setDecreaseInputValue(text: TextFieldValue) { value = text }
