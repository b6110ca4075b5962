package app.ui.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.product.form2.ProductForm
import app.result.ResultStatus
import com.linecorp.renvizo.core.common.result.Result
import feature.product.util.collectAsNonNullableFormState
import kotlinx.coroutines.flow.StateFlow

// The product editor's form state (feature.product.util's) in the call form that its screen uses: the form and its status.

@Composable
fun collectAsNonNullableFormState(flow: StateFlow<Result<ProductForm>>): State<Pair<ProductForm, ResultStatus>> =
    flow.collectAsNonNullableFormState()

val <F> State<Pair<F, ResultStatus>>.form: F get() = value.first

val <F> State<Pair<F, ResultStatus>>.status: ResultStatus get() = value.second
