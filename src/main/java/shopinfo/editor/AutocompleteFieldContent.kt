/*
 * Composable content slot that shows the current field errors as one full-width line of text,
 * built by errorMessages from the error list.
 */
package shopinfo.editor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import error.Error
import error.errorMessages
import kotlin.jvm.functions.Function3
import androidx.compose.material3.Text
import t.e_2

internal class AutocompleteFieldContent(
    private val errors: State<List<Error>>,
) : Function3<e_2, Composer, Int, Unit> {

    override fun invoke(scope: e_2, composer: Composer, i: Int) {
        val modifier = Modifier.fillMaxWidth()

        // Reading errors.value inside the composition subscribes this content to the state, so the
        // text is redrawn whenever the error list is replaced.
        val currentErrors = errors.value

        composer.call { Text(
            text = currentErrors.toMessages(),
            modifier = modifier,
        ) }
    }

    @androidx.compose.runtime.Composable
    private fun List<Error>.toMessages(): String {
        return errorMessages(this)
    }

}
