/*
 * Sets shopTypeEnabled through setShopTypeFlag to true only if getShopTypeItems returns items and
 * isPostalOpen holds for postalOpen; an empty list skips that check.
 */
package shopinfo.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.ThailandAddress

private fun updateProvinceEnabledJob(
  items: State<List<ThailandAddress>>,
  postalOpen: MutableState<Boolean>,
  shopTypeEnabled: MutableState<Boolean>
) {
  val shopTypeItems = AddressFieldsContent.getShopTypeItems(items)
  AddressFieldsContent.setShopTypeFlag(
    shopTypeEnabled,
    shopTypeItems.isNotEmpty() && AddressFieldsContent.isPostalOpen(postalOpen)
  )
}
