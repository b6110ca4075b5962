package formstate

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.StateFlow

// The wizard's steps' form states collected as collectAsNonNullableFormState does, under the names its screen calls.

@Composable
fun StateFlow<Result<SellerVerificationFormState>>.collectAsSellerVerificationFormState() = collectAsNonNullableFormState()

@Composable
fun StateFlow<Result<ProductPreviewFormState>>.collectAsProductPreviewFormState() = collectAsNonNullableFormState()
