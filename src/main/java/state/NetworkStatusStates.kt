package state

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.call
import app.ui.state.errorMessagesFor

/** The network status as state (network.rememberNetworkStatus), as the monthly order reports collect it. */
@Composable
fun Flow<NetworkStatus>.collectState() = network.rememberNetworkStatus(this)

/** The errors of several fields as one text (app.ui.state's errorMessagesFor) in the decompiled call form (the juristic form's document section). */
fun readErrors(
    errors: app.ui.state.ErrorMap?, keys: Array<out Any?>, stringFormatter: ((error.Error) -> CharSequence?)?,
    composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
): androidx.compose.runtime.State<String?> = composer.call { errors.errorMessagesFor(*keys, stringFormatter = stringFormatter) }
