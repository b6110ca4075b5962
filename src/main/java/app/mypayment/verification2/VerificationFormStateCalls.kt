package app.mypayment.verification2

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.StateFlow

/** The MyPayment form's state collected as collectAsNonNullableFormState does, as the onboarding wizard's screen calls it. */
@Composable
fun StateFlow<Result<VerificationFormState2>>.collectAsVerificationFormState() = collectAsNonNullableFormState()
