package formstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.StateFlow

/** The seller verification's form state (the default form's until the loaded one arrives), as the mobile number step reads it. */
@Composable
fun StateFlow<Result<SellerVerificationFormState>>.collectAsFormState(): State<SellerVerificationFormState> {
    val state = collectAsNonNullableFormState()
    return remember(state) { derivedStateOf { state.value.first } }
}
