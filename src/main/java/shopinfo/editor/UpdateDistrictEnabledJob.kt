/*
 * Sets districtEnabled through setBangkokFlag to true only when getBangkokItems finds items and
 * isSubdistrictOpen reports the flag open; with no items the second check is not called.
 */
package shopinfo.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.ThailandAddress

private fun updateDistrictEnabledJob(
  items: State<List<ThailandAddress>>,
  subDistrictOpen: MutableState<Boolean>,
  districtEnabled: MutableState<Boolean>
) {
  val bangkokItems = AddressFieldsContent.getBangkokItems(items)
  AddressFieldsContent.setBangkokFlag(
    districtEnabled,
    bangkokItems.isNotEmpty() && AddressFieldsContent.isSubdistrictOpen(subDistrictOpen)
  )
}
