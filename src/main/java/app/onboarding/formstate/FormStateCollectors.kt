package app.onboarding.formstate

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.common.result.Result
import formstate.SellerVerificationFormState
import kotlinx.coroutines.flow.StateFlow
import formstate.collectAsNonNullableFormState as collectOfFormstate

/** The seller verification's form state with its status (formstate's), as the OTP step collects it. */
@Composable
fun StateFlow<Result<SellerVerificationFormState>>.collectAsNonNullableFormState() = collectOfFormstate()
