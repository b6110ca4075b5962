/*
 * Wraps a RowScope and forwards every RowScope member to the instance it is given.
 */
package picker.listing.state

import androidx.compose.foundation.layout.RowScope

class RowScopeDelegate(rowScope: RowScope) : RowScope by rowScope
