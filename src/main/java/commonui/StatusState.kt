package commonui

import androidx.compose.runtime.State
import app.result.ResultStatus

/** The form of a collected (form, status) pair: the MyPayment form's scroll-to-error effect reads the form's fields. */
fun <T> State<Pair<T, ResultStatus>>.collectAsStatusState(): T = value.first
