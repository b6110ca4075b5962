/*
 * Defines the dashboard's named screens, each holding a string resource for its display name.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds

sealed class Screens(
    private val nameRes: Int,
) {
    /**
     * Defaults to the runtime class's simple name, for example Listing for the Listing object.
     */
    open val simpleName: String = this::class.java.simpleName

    @get:Composable
    val fullName: String get() = stringResource(nameRes)

    data object Listing : Screens(ResourceIds.sort)

    data object ListReordering : Screens(ResourceIds.sort)
}
