/*
 * Provides the address editor event map to a composition, and reading it where no value is
 * provided throws from the default factory.
 */
package address.tracking

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

private val ADDRESS_EVENT_MAP_LOCAL:
    ProvidableCompositionLocal<AddressEditorEventMap> =
    staticCompositionLocalOf {
      error("CompositionLocal AddressEditorTrackingEventMap not present")
    }

public val addressEditorEventMap: ProvidableCompositionLocal<AddressEditorEventMap>
  get() = ADDRESS_EVENT_MAP_LOCAL
