package shopinfo.editor

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import androidx.compose.ui.focus.FocusState

internal class FocusChangeHandler(
    private val districtOpen: MutableState<Boolean>,
) : Function1<FocusState, Unit> {

    override fun invoke(focusState: FocusState) {
        onFocusChanged(focusState)
    }

    private fun onFocusChanged(focusState: FocusState) {
        // On every focus change event, the district flag is set from focusState.isFocused.
        setDistrictFlag(districtOpen, focusState.isFocused)
    }

}
