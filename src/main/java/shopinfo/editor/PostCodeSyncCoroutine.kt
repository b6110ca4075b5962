/*
 * Suspend block, run with a coroutine scope, that opens the postal dropdown only when the district
 * list yields country items and the country dropdown is open.
 */
package shopinfo.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.ThailandAddress
import kotlinx.coroutines.CoroutineScope

internal class PostCodeSyncCoroutine(
    private val districts: State<List<ThailandAddress>>,
    private val countryOpen: MutableState<Boolean>,
    private val postalOpen: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // When getCountryItems returns an empty list, the flag is set to false whatever
        // countryOpen holds.
        setPostalFlag(
            postalOpen,
            !getCountryItems(districts).isEmpty() && isCountryOpen(countryOpen)
        )
    }

}
