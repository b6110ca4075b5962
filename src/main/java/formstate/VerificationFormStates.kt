package formstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.mypayment.verification2.VerificationFormState2
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.StateFlow

/** The MyPayment form's state as the form screen reads it: the latest result of the view model's form. */
@Composable
fun StateFlow<Result<VerificationFormState2>>.rememberFormState(): Result<VerificationFormState2> = collectAsState().value
